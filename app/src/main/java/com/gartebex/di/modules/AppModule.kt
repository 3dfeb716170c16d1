/*
 * Empty Dagger module that AppComponent includes; it declares no bindings.
 */
package com.gartebex.di.modules

import dagger.Module

@Module
class AppModule
