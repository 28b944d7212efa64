/*
 * Default theme colors: one primary color and a copy of it at 40% alpha.
 */
package ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The default lambda runs only when the local is read without a provider.
 */
private val LocalThemeColors = compositionLocalOf { defaultColors }

private val PrimaryColor = Color(0xFF4286F4)

private val defaultColors = ThemeColors(
    primaryLight = PrimaryColor,
    primaryDark = PrimaryColor.copy(alpha = 0.4f)
)

fun getDefaultColors() = defaultColors

fun getLocalThemeColors(): ProvidableCompositionLocal<ThemeColors> = LocalThemeColors
