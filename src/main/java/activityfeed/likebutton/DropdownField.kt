package activityfeed.likebutton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callbacks.Consumer
import app.photo.adapters.ChoiceQuestionCard
import com.weldatra.cgdb.android.googleplay.R
import app.feature.getDimensionDp

/**
 * Compose-based dropdown field.
 * <p>Shows a read-only text field that toggles a drop-down menu of options.</p>
 *
 * @param control   Control object providing `getLabels()`, `getPosition()`, and `isPlaying()`.
 * @param readOnly  When `true`, disables the field and prevents the menu from toggling.
 * @param hasError  When `true`, draws the border in the error color.
 * @param onDismiss Optional callback receiving `false` whenever the user toggles the menu.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropdownField(
    control: PlaybackControl?,
    readOnly: Boolean,
    hasError: Boolean,
    onDismiss: Consumer<Boolean>? = null
) {
    val options = control?.getLabels() ?: arrayOf()

    var expanded = remember { mutableStateOf(false) }
    var selectedOption = remember { mutableStateOf(options.getOrElse(control?.getPosition() ?: 0) { "" }) }

    ExposedDropdownMenuBox(
        expanded = readExpanded(expanded),
        onExpandedChange = {
            if (shouldShowError(readOnly, control)) {
                return@ExposedDropdownMenuBox
            }
            setExpanded(expanded, !readExpanded(expanded))
            onDismiss?.accept(false)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = getDimensionDp(R.dimen.medium_padding))
            .focusable(!readOnly)
    ) {
        // Anchor text field
        BasicTextField(
            value = readText(selectedOption),
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    if (hasError) colorResource(R.color.post_submission_failure)
                    else colorResource(R.color.attribution_color),
                    RoundedCornerShape(2.dp)
                ),
            enabled = !readOnly,
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(fontSize = MaterialTheme.typography.body1.fontSize),
            singleLine = true,
            maxLines = 1,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(getDimensionDp(R.dimen.medium_padding)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    innerTextField()
                    // Arrow turns upside down while the menu is open
                    val rotation by animateFloatAsState(
                        if (readExpanded(expanded)) 180f else 0f,
                        tween(300, easing = LinearEasing)
                    )
                    Icon(
                        painter = painterResource(R.drawable.baseline_arrow_drop_down),
                        contentDescription = null,
                        modifier = Modifier.rotate(rotation),
                        tint = colorResource(R.color.attribution_color)
                    )
                }
            }
        )

        // Dropdown menu
        ExposedDropdownMenu(
            expanded = readExpanded(expanded),
            onDismissRequest = {
                setExpanded(expanded, false)
            },
            content = { DropdownMenuContent(options, control, selectedOption, expanded)(this) }
        )
    }
}

/**
 * Returns whether the menu is currently expanded.
 *
 * @param state `MutableState<Boolean>` indicating expansion.
 * @return `true` if expanded; `false` otherwise.
 */
internal fun readExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * Updates the expansion state.
 *
 * @param state `MutableState<Boolean>` indicating expansion.
 * @param value New expanded value.
 */
internal fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the text shown in the anchor field.
 *
 * @param state `MutableState<String>` holding the text.
 * @return Current text value.
 */
internal fun readText(state: MutableState<String>): String = state.value

/**
 * Updates the text shown in the anchor field.
 *
 * @param state `MutableState<String>` holding the text.
 * @param value New text value.
 */
internal fun setText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Determines whether the menu must stay closed.
 *
 * @param hasError Flag passed by the caller.
 * @param control  Control whose `isPlaying()` also locks the menu.
 * @return `true` if the flag is set or the control reports playing.
 */
internal fun shouldShowError(hasError: Boolean, control: PlaybackControl?): Boolean {
    return hasError || (control?.isPlaying() == true)
}

/**
 * Card showing the title of a card model, its link buttons and dropdown field,
 * with a progress indicator on top while loading.
 *
 * @param card  Card model providing title and link.
 * @param index Position of the card; the first card (index 0) gets extra top padding.
 */
@Composable
fun DropdownCard(
    card: ChoiceQuestionCard?,
    index: Int
) {
    var expandedCard = rememberSaveable { mutableStateOf(false) }

    var inputExpanded = rememberSaveable { mutableStateOf(!card?.errorMessage.isNullOrEmpty()) }

    val cardElevation = 0.dp

    val contentPadding = RoundedCornerShape(getDimensionDp(R.dimen.half_padding))

    val margin = Modifier
        .padding(horizontal = getDimensionDp(R.dimen.half_padding))
        .padding(
            top = getDimensionDp(
                if (index == 0) R.dimen.medium_upper_over_padding
                else R.dimen.zero_padding
            )
        )
        .fillMaxWidth()

    val interactionSource = remember { MutableInteractionSource() }

    val onTap: () -> Unit = {}

    val image = margin.clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = onTap
    )

    Card(
        modifier = image,
        shape = contentPadding,
        elevation = cardElevation
    ) {
        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .padding(getDimensionDp(R.dimen.standard_padding))
                    .fillMaxWidth()
            ) {
                Text(
                    text = card?.title ?: "",
                    fontSize = MaterialTheme.typography.h6.fontSize,
                    fontWeight = FontWeight.Bold
                )

                SubmitButtons(
                    card,
                    readInputExpanded(expandedCard),
                    SelectedSetter(inputExpanded),
                    ExpandedSetter(expandedCard)
                )

                DropdownField(
                    card,
                    readInputExpanded(expandedCard),
                    isMenuExpanded(inputExpanded),
                    SelectedSetter(inputExpanded)
                )

                ErrorBanner(
                    card?.errorMessage,
                    isMenuExpanded(inputExpanded),
                    SelectedSetterAlt(inputExpanded)
                )
            }

            if (readInputExpanded(expandedCard)) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Returns the state that shows the progress indicator over the card.
 *
 * @param state `MutableState<Boolean>` of that flag.
 * @return Current value.
 */
internal fun readInputExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * Updates the state that shows the progress indicator over the card.
 *
 * @param state `MutableState<Boolean>` of that flag.
 * @param value New value.
 */
internal fun setInputExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns whether the link input of the card is shown.
 *
 * @param state `MutableState<Boolean>` of that flag.
 * @return Current value.
 */
internal fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

/**
 * Updates whether the link input of the card is shown.
 *
 * @param state `MutableState<Boolean>` of that flag.
 * @param value New value.
 */
internal fun updateMenuExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
