/*
 * Holds settings sections keyed by Int plus a search flag, and maps them to SectionSettings UI
 * state.
 */
package app.settings

data class SettingsViewModelState(
    val sections: Map<Int, List<SettingsItem>> = mapOf(),
    val isSearchEnabled: Boolean = true
){
    fun toSectionSettings(): SettingsUiState {
        return SettingsUiState.SectionSettings(sections, isSearchEnabled)
    }
}
