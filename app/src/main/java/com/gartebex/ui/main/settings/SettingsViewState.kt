/*
 * Sits between SettingsPresenter and any attached SettingsView. Each view method wraps its
 * arguments in a command and hands it to run, which records it in Moxy's command buffer by the
 * command's strategy and then applies it to every attached view. The three toggles and the
 * selected language use AddToEndSingleStrategy, so only the latest of each is kept and replayed to
 * a view that attaches later. The language dialog and applyLanguage use SkipStrategy, so they are
 * never kept.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.Language
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class SettingsViewState : MvpViewState<SettingsView>(), SettingsView {
    private fun run(command: ViewCommand<SettingsView>) {
        // beforeApply comes before the no-view check, so a buffered command survives while no view
        // is attached and is replayed on attach instead of being applied now.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun setSmsDisabled(smsDisabled: Boolean) = run(SetSmsDisabledCommand(smsDisabled))
    override fun setVoiceDisabled(voiceDisabled: Boolean) = run(SetVoiceDisabledCommand(voiceDisabled))
    override fun setLocationEnabled(locationEnabled: Boolean) = run(SetLocationEnabledCommand(locationEnabled))
    override fun showSelectedLanguage(language: String) = run(ShowSelectedLanguageCommand(language))
    override fun showLanguageDialog(languageList: List<Language>) = run(ShowLanguageDialogCommand(languageList))
    override fun applyLanguage(selectedLanguage: String) = run(ApplyLanguageCommand(selectedLanguage))

    class SetSmsDisabledCommand(val smsDisabled: Boolean) : ViewCommand<SettingsView>("setSmsDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) = view.setSmsDisabled(smsDisabled)
    }
    class SetVoiceDisabledCommand(val voiceDisabled: Boolean) : ViewCommand<SettingsView>("setVoiceDisabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) = view.setVoiceDisabled(voiceDisabled)
    }
    class SetLocationEnabledCommand(val locationEnabled: Boolean) : ViewCommand<SettingsView>("setLocationEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) = view.setLocationEnabled(locationEnabled)
    }
    class ShowSelectedLanguageCommand(val language: String) : ViewCommand<SettingsView>("showSelectedLanguage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) = view.showSelectedLanguage(language)
    }
    /**
     * If no view is attached when this is called, the dialog request is dropped and never shown
     * later.
     */
    class ShowLanguageDialogCommand(val languageList: List<Language>) : ViewCommand<SettingsView>("showLanguageDialog", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) = view.showLanguageDialog(languageList)
    }
    class ApplyLanguageCommand(val selectedLanguage: String) : ViewCommand<SettingsView>("applyLanguage", SkipStrategy::class.java) {
        override fun apply(view: SettingsView) = view.applyLanguage(selectedLanguage)
    }
}
