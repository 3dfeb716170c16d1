/*
 * Commands the presenter sends to the settings screen: state setters are replayed to a recreated
 * view, and one-off actions are not.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.Language
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With AddToEndSingleStrategy, Moxy keeps only the latest call of each method and replays it when
 * the view attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsView : MvpView {

    fun setSmsDisabled(smsDisabled: Boolean)

    fun setVoiceDisabled(voiceDisabled: Boolean)

    fun setLocationEnabled(locationEnabled: Boolean)

    fun showSelectedLanguage(language: String)

    /**
     * SkipStrategy delivers a call only to a view that is attached now and never replays it, so
     * recreating the view does not reopen the dialog or restart the activity.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLanguageDialog(languageList: List<Language>)

    @StateStrategyType(SkipStrategy::class)
    fun applyLanguage(selectedLanguage: String)
}
