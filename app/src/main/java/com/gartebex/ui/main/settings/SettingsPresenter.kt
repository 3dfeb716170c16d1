/*
 * Holds the settings screen's state in memory. It loads that state from PreferencesStore when the
 * first view attaches and writes it back only on exit or on a language change. The toggle methods
 * flip a cached flag and push it to the view, so the switches mirror these fields. The language
 * list is built once and shared with the dialog. selectLanguage moves the selected mark, persists
 * everything, resets service data and tells the view to apply the locale.
 */
package com.gartebex.ui.main.settings

import com.gartebex.models.ui.Language
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState
import java.util.Locale

@InjectViewState
class SettingsPresenter(
    private val appSettingsUseCase: PreferencesStore,
    private val serviceUseCase: ServiceUseCase,
    private val orderUseCase: UserSessionStore,
    private val router: Router
) : BasePresenter<SettingsView>() {

    /**
     * These defaults hold only until onFirstViewAttach overwrites them from the store.
     */
    private var voiceDisabled: Boolean = false
    private var smsDisabled: Boolean = false
    private var locationEnabled: Boolean = false
    private var language = "en"
    /**
     * The list is changed in place, so the list object handed to the dialog shows the current
     * selection marks.
     */
    private val languages = mutableListOf<Language>()

    fun toggleLocationEnabled() {
        locationEnabled = !locationEnabled

        viewState.setLocationEnabled(locationEnabled)
    }

    fun saveSettingsAndExit() {
        appSettingsUseCase.setDoNotCallMe(voiceDisabled)
        appSettingsUseCase.setDoNotSendSmsMe(smsDisabled)
        appSettingsUseCase.setLocationActivated(locationEnabled)
        appSettingsUseCase.setLanguage(language)

        router.exit()
    }

    fun toggleVoiceDisabled() {
        voiceDisabled = !voiceDisabled

        viewState.setVoiceDisabled(voiceDisabled)
    }

    fun toggleSmsDisabled() {
        smsDisabled = !smsDisabled

        viewState.setSmsDisabled(smsDisabled)
    }

    fun showLanguageDialog() {
        viewState.showLanguageDialog(languages)
    }

    fun selectLanguage(languageAcronym: String) {
        language = languageAcronym

        // The old mark is cleared first. If the acronym matches no entry, language still changes,
        // but no entry is marked and the shown name stays as it was.
        languages.firstOrNull { it.isSelected }?.isSelected = false

        languages.firstOrNull { it.acronym == languageAcronym }?.let { item ->
            item.isSelected = true

            viewState.showSelectedLanguage(item.name)
        }

        // Settings are written here as well as on exit, so they survive the activity restart that
        // applyLanguage triggers.
        appSettingsUseCase.setDoNotCallMe(voiceDisabled)
        appSettingsUseCase.setDoNotSendSmsMe(smsDisabled)
        appSettingsUseCase.setLocationActivated(locationEnabled)
        appSettingsUseCase.setLanguage(language)

        orderUseCase.clearFavorites()

        // The injected use case must be a ServiceRepositoryImpl, or the cast throws
        // ClassCastException. The previous service id is cleared and a new request is sent, with
        // both outcomes ignored.
        with(serviceUseCase as ServiceRepositoryImpl) {
            clearPreviousServiceId()

            subscribe(requestServiceWithPayment(),
                OnSuccessNoOp, OnErrorNoOp)
        }

        viewState.applyLanguage(languageAcronym)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        voiceDisabled = appSettingsUseCase.isDoNotCallMe()
        smsDisabled = appSettingsUseCase.isDoNotSendSmsMe()
        locationEnabled = appSettingsUseCase.isLocationActivated()
        language = appSettingsUseCase.getLanguageAcronym()
        val loc = Locale(language)
        // The name is shown in its own language. For example, "en" gives "English", and "fr" gives
        // "français", which capitalize turns into "Français".
        val selectedLanguageName = loc.getDisplayName(Locale(language))

        val languageList = appSettingsUseCase.getAvailableLanguages()
        for (l in languageList) {
            val loc = Locale(l)
            val name = loc.getDisplayName(Locale(l))

            languages.add(
                Language(
                    l,
                    name.capitalize(),
                    l.contentEquals(language)
                )
            )

            // The list is sorted by display name after each add; a single entry needs no sort.
            if (languages.size > 1) {
                languages.sortWith(LanguageNameComparator())
            }
        }

        // The loaded state is pushed so the switches and the language label start in step with the
        // cached fields.
        viewState.setVoiceDisabled(voiceDisabled)
        viewState.setSmsDisabled(smsDisabled)
        viewState.setLocationEnabled(locationEnabled)
        viewState.showSelectedLanguage(selectedLanguageName.capitalize())
    }
}
