package app.ui

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.material.ripple
import androidx.compose.ui.Modifier

/** Makes the element clickable with the given indication (a ripple unless told otherwise; null shows none). */
fun Modifier.appClickable(
    indication: Indication? = ripple(),
    onClick: () -> Unit,
): Modifier = clickable(
    interactionSource = null,
    indication = indication,
    onClick = onClick,
)
