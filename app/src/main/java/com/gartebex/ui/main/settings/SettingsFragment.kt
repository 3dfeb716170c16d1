/*
 * Settings screen that shows three switches and the current language, sends every tap to
 * SettingsPresenter and draws whatever state the presenter pushes back through SettingsView. The
 * switches are not toggled directly. The label over each one takes the tap, the presenter flips
 * its cached flag, and it then calls the matching set method, which checks the switch. Choosing a
 * language goes through a dialog built from the presenter's list. The presenter then saves the
 * settings and calls applyLanguage, which swaps the locale and restarts MainActivity.
 */
package com.gartebex.ui.main.settings

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.Language
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.MainActivity
import com.gartebex.util.onClick
import com.suke.widget.SwitchButton
import moxy.presenter.InjectPresenter
import java.util.Locale

class SettingsFragment : BaseFragment(), SettingsView {

    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    override val layoutResId = R.layout.fragment_settings

    override fun setVoiceDisabled(voiceDisabled: Boolean) {
        requireView().findViewById<SwitchButton>(R.id.settingsDisableVoiceSwitchButton).isChecked = voiceDisabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's back action saves all four settings before leaving, so toggles changed on
        // this screen are persisted on exit.
        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) { presenter.saveSettingsAndExit() }

        // bringToFront raises the label above its siblings, so where it overlaps the switch the
        // tap reaches the label and the change goes through the presenter.
        requireView().findViewById<TextView>(R.id.settingsDisableSmsTextView).bringToFront()
        requireView().findViewById<View>(R.id.settingsDisableSmsTextView).onClick { presenter.toggleSmsDisabled() }

        requireView().findViewById<TextView>(R.id.settingsDisableVoiceTextView).bringToFront()
        requireView().findViewById<View>(R.id.settingsDisableVoiceTextView).onClick { presenter.toggleVoiceDisabled() }

        requireView().findViewById<TextView>(R.id.settingsActivateMyLocationTextView).bringToFront()
        requireView().findViewById<View>(R.id.settingsActivateMyLocationTextView).onClick { presenter.toggleLocationEnabled() }

        requireView().findViewById<TextView>(R.id.settingsLanguageTextView).bringToFront()
        requireView().findViewById<View>(R.id.settingsLanguageTextView).onClick { presenter.showLanguageDialog() }
    }

    override fun showLanguageDialog(languageList: List<Language>) {
        activity?.let {
            // No parent is given because the view is handed to the dialog, not to a layout.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_set_language, null)
            val builder = AlertDialog.Builder(it).setView(view).create()

            // Choosing a row tells the presenter and then closes the dialog. The dialog is created
            // before the adapter, so the lambda can dismiss it.
            view.findViewById<RecyclerView>(R.id.dialogSetLanguageRecyclerView).adapter = LanguageListAdapter(languageList) {
                presenter.selectLanguage(it)
                builder.dismiss()
            }

            builder.show()
        }
    }

    override fun setSmsDisabled(smsDisabled: Boolean) {
        requireView().findViewById<SwitchButton>(R.id.settingsDisableSmsSwitchButton).isChecked = smsDisabled
    }

    override fun showSelectedLanguage(language: String) {
        requireView().findViewById<TextView>(R.id.settingsSetLanguageTextView).text = language
    }

    override fun applyLanguage(selectedLanguage: String) {
        // For example, "ru" gives a locale with language ru and no country. Below API 17 the
        // method changes nothing.
        val locale = Locale(selectedLanguage)

        if (Build.VERSION.SDK_INT >= 17) {
            val conf = Configuration()
            conf.setLocale(locale)

            // Apply the locale and restart the main screen so it takes effect
            activity?.let {
                // Both the application resources and this fragment's resources get the new
                // configuration, so strings loaded from either use the locale. The activity is
                // then finished and a fresh MainActivity is started, and it inflates its views
                // with that configuration.
                it.applicationContext?.resources?.updateConfiguration(conf, resources.displayMetrics)
                resources.updateConfiguration(conf, resources.displayMetrics)
                it.finish()
                startActivity(Intent(it, MainActivity::class.java))
            }
        }
    }

    override fun setLocationEnabled(locationEnabled: Boolean) {
        requireView().findViewById<SwitchButton>(R.id.settingActivateMyLocationSwitchButton).isChecked = locationEnabled
    }
}
