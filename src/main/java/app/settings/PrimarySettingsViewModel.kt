/*
 * Keeps the settings sections and a search flag in private mutable state and exposes them as a
 * read-only mapped StateFlow. Each call to updateSectionSettings replaces the sections and
 * re-reads SessionHelper.isNotBlocked() into the search flag.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feature.SessionHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class PrimarySettingsViewModel : ViewModel() {

    private val uiState = MutableStateFlow(SettingsViewModelState())
    /**
     * Sharing starts eagerly and the first value comes from the current state, so collectors get a
     * value before any update arrives.
     */
    val settingsState = uiState.map {
        it.toSectionSettings()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = uiState.value.toSectionSettings(),
    )

    fun updateSectionSettings(sectionSettings: Map<Int, List<SettingsItem>>) = uiState.update {
        it.copy(
            sections = sectionSettings,
            isSearchEnabled = SessionHelper.isNotBlocked(),
        )
    }
}
