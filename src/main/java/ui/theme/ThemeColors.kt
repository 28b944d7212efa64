package ui.theme

import androidx.compose.ui.graphics.Color

/** The colours of the app's Compose theme: its primary colour in the light and the dark variant. */
data class ThemeColors(
    val primaryLight: Color,
    val primaryDark: Color
)
