package app.settings

interface SettingsUiState {

    val isSearchEnabled: Boolean

    /**
     * map of Int (settings section ID) to a list of the section items
     */
    val sections: Map<Int, List<SettingsItem>>

    data class SectionSettings(
        override val sections: Map<Int, List<SettingsItem>>,
        override val isSearchEnabled: Boolean
    ) : SettingsUiState
}
