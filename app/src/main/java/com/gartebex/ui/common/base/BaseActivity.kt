/*
 * Abstract activity that combines Dagger injection, ViewPump context wrapping and Cicerone
 * navigation. onCreate injects, applies the stored or device-derived language, then inflates the
 * subclass layout. A back press goes first to the subclass, then to back-enabled BaseFragments,
 * then to the default handling. The Navigator is attached only from onResumeFragments until
 * onPause.
 */
package com.gartebex.ui.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.ironz.binaryprefs.BinaryPreferencesBuilder

import com.gartebex.AppConstants

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import moxy.MvpAppCompatActivity

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder

import java.util.Locale

import javax.inject.Inject

abstract class BaseActivity : MvpAppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * When canHandleBackPress returns true, handleBackPress runs and no fragment is asked.
     */
    abstract fun canHandleBackPress(): Boolean
    abstract fun handleBackPress()

    protected abstract val layoutResId: Int

    protected abstract fun getNavigator(): Navigator

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun attachBaseContext(newBase: Context) = ViewPumpContextWrapper.wrap(newBase).run {
        super.attachBaseContext(this)
    }

    override fun onBackPressed() {
        when {
            canHandleBackPress() -> handleBackPress()
            else -> {
                var consumed = false
                // Each answer overwrites consumed, so the last back-enabled fragment decides:
                // answers of true then false leave it false, and the default handling runs.
                supportFragmentManager.fragments.forEach {
                    if (it is BaseFragment && it.getBackEnabled()) {
                        consumed = it.consumesBackPress()
                    }
                }
                if (!consumed) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        // The locale is applied on every creation, a recreation from saved state included.
        run {
            val prefs = BinaryPreferencesBuilder(this).build()
            val languageCode = prefs.getString("language acronyme", null)

            // With no saved code, the last entry of AppConstants.languageCodes found in the device
            // locale string wins, else "en". For example, "ru_RU" picks "ru" if it is listed. The
            // result is saved so later launches skip this detection.
            val locale = if (languageCode == null) {
                val deviceLocaleString = resources.configuration.locale.toString()
                var savedLanguageCode = "en"
                for (languageCodeAvailable in AppConstants.languageCodes) {
                    if (deviceLocaleString.contains(languageCodeAvailable)) {
                        savedLanguageCode = languageCodeAvailable
                    }
                }

                prefs.edit().putString("language acronyme", savedLanguageCode).apply()

                Locale(savedLanguageCode)
            } else {
                Locale(languageCode)
            }
            // Configuration.setLocale needs API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val config = Configuration()
                config.setLocale(locale)
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }

        // The locale is set before super.onCreate and setContentView, so the layout inflates with
        // the chosen language's resources.
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
    }

    override fun onPause() {
        navigatorHolder.removeNavigator()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Attached only once fragments have resumed, and removed again in onPause.
        navigatorHolder.setNavigator(getNavigator())
    }
}
