/*
 * Describes one settings row: title, icon, visibility and click action.
 */
package app.settings

import com.weldatra.cgdb.android.googleplay.R

data class SettingsItem(
    val titleResource: Int,
    val iconResource: Int = R.drawable.ic_vector_profile,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
