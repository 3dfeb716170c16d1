/*
 * Dagger root component: built through its Builder with the Application, it injects App from the
 * listed modules, and its @Singleton bindings, such as RouterModule's Router, last as long as the
 * component.
 */
package com.gartebex.di

import android.app.Application
import com.gartebex.App
import com.gartebex.di.modules.ApiModule
import com.gartebex.di.modules.AppModule
import com.gartebex.di.modules.DataSourceModule
import com.gartebex.di.modules.DatabaseModule
import com.gartebex.di.modules.NetworkModule
import com.gartebex.di.modules.PresenterModule
import com.gartebex.di.modules.RouterModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, NetworkModule::class, RouterModule::class,
    ApiModule::class, DataSourceModule::class, DatabaseModule::class, PresenterModule::class])
interface AppComponent : AndroidInjector<App> {

    override fun inject(app: App)

    @Component.Builder
    interface Builder {
        // The Application passed here becomes injectable in every module; build() fails if it was
        // never set.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
