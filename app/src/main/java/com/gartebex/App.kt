package com.gartebex

import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl
import com.gartebex.di.AppComponentImpl
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

/** Builds the app's component, which injects the App with the injectors of MainActivity and the messaging service; */
class App : DaggerApplication() {

    @Inject
    lateinit var preferencesDataSource: ClientPreferencesDataSourceImpl

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
            AppComponentImpl.builder().application(this).build()
}
