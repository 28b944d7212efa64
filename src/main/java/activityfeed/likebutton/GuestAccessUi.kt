/*
 * Compose UI for a card of onboarding questions: a header with a flag icon and two texts, one
 * input per question, an error banner and a save button. AlmostDoneScreen owns two saveable
 * states, isLoading and canSave. It hands isLoading down to every question, where true disables
 * editing, and hands both state holders to SubmitAction. Each question goes QuestionItem →
 * QuestionCard, which picks the field by the question's type. DatePickerField reads its starting
 * text and error flag from a PreferenceStore and writes each edit back to it.
 */
@file:JvmName("GuestAccessUi")

package activityfeed.likebutton

import android.content.Context

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.weldatra.cgdb.android.googleplay.R

import app.photo.adapters.OnboardingQuestionsCard
import app.ui.appClickable
import questions.ui.BaseQuestion
import questions.ui.DatePickerQuestion
import questions.ui.DropdownQuestion
import androidx.compose.ui.res.dimensionResource

/**
 * Displays the guest access card with its questions, the error message and the save button.
 *
 * @param card card holding the questions.
 * @param positionType position of the card, the first position (0) gets extra top padding.
 */
@Composable
fun AlmostDoneScreen(
    card: OnboardingQuestionsCard?,
    positionType: Int
) {
    val ctx: Context = LocalContext.current
    // rememberSaveable keeps the flag across recreation, so a spinner shown before a rotation is
    // still shown after it.
    val isLoading = rememberSaveable {
        mutableStateOf(false)
    }
    // Starts true only when the card has a non-empty error message; a null card gives false. The
    // initial value is computed once, so later changes to the card's message do not reset it.
    val canSave = rememberSaveable {
        mutableStateOf(!card?.getErrorMessage().isNullOrEmpty())
    }

    val cardPadding = dimensionResource(R.dimen.half_padding)

    // For example, positionType 0 uses medium_upper_over_padding, while 1, -1 or any other value
    // uses zero_padding.
    val paddingTop = when (positionType) {
        0 -> {
            R.dimen.medium_upper_over_padding
        }
        else -> {
            R.dimen.zero_padding
        }
    }

    // The card cannot take focus while a save is loading.
    val cardModifier = Modifier
        .padding(horizontal = dimensionResource(R.dimen.standard_padding))
        .padding(top = dimensionResource(paddingTop))
        .fillMaxWidth()
        .focusable(enabled = !isLoading.value)

    val interactionSource = remember { MutableInteractionSource() }

    Card(
        // clicks on the card itself do nothing and show no indication
        modifier = cardModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {}
        ),
        shape = RoundedCornerShape(cardPadding),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(dimensionResource(R.dimen.standard_padding))
                .fillMaxWidth()
        ) {
            Row {
                Icon(
                    painter = painterResource(R.drawable.ic_flag),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            top = dimensionResource(R.dimen.mini_half_padding),
                            end = dimensionResource(R.dimen.double_padding),
                            bottom = dimensionResource(R.dimen.standard_padding)
                        )
                )
                Column {
                    Text(
                        stringResource(R.string.almost_done),
                        fontSize = MaterialTheme.typography.h5.fontSize
                    )
                    Text(
                        stringResource(R.string.guest_access_validate_question),
                        fontSize = MaterialTheme.typography.body2.fontSize
                    )
                }
            }

            // The index is ignored; a null card or a null question list renders no questions.
            card?.questionItems?.forEachIndexed { _, item ->
                QuestionItem(item, isLoading.value)
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.medium_padding)))
            // A null card passes a null message to the banner.
            ErrorBanner(card?.getErrorMessage(), canSave.value, null)

            // Box draws its children in order, so while loading the spinner sits centred on top of
            // the button.
            Box(contentAlignment = Alignment.Center) {
                // SubmitAction gets the state holders themselves rather than their values, so it
                // can write isLoading and canSave and trigger recomposition here.
                ActionButton(
                    stringResource(R.string.save),
                    SubmitAction(card, ctx, isLoading, canSave),
                    isLoading.value
                )

                if (isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = Color.White,
                        strokeWidth = 3.dp
                    )
                }
            }
        }
    }
}

/**
 * Single line date field; typing clears the error and hands the text to [datePickerViewInterface].
 */
@Composable
fun DatePickerField(datePickerViewInterface: PreferenceStore, isLoading: Boolean) {
    val ctx = LocalContext.current
    // A null value from getUserId starts the field empty. rememberSaveable keeps the typed text
    // across recreation instead of re-reading the store.
    val textField = rememberSaveable {
        mutableStateOf(datePickerViewInterface.getUserId() ?: "")
    }
    // True when getRegion is non-blank; it only picks the border colour below.
    val isVisible = rememberSaveable {
        mutableStateOf(!datePickerViewInterface.getRegion().isNullOrBlank())
    }

    val textStyle = LocalTextStyle.current.copy(fontSize = MaterialTheme.typography.body2.fontSize)

    BasicTextField(
        value = textField.value,
        onValueChange = { it ->
            if (!isLoading) {
                textField.value = it
                // The store is updated with each keystroke, then the access token is set to an
                // empty string and the error border is cleared. After the first edit the border
                // stays neutral until the composable is recreated with fresh state.
                datePickerViewInterface.setUserId(textField.value)
                datePickerViewInterface.setAccessToken("")
                isVisible.value = false
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.medium_padding))
            .border(
                1.dp,
                if (isVisible.value) {
                    // Failure colour while the error flag is set, attribution colour otherwise.
                    colorResource(id = R.color.post_submission_failure)
                } else {
                    colorResource(id = R.color.attribution_color)
                },
                RoundedCornerShape(2.dp)
            )
            .focusable(enabled = !isLoading),
        enabled = !isLoading,
        readOnly = isLoading,
        textStyle = textStyle,
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.medium_padding))
                    .appClickable(onClick = LoadTextAction(isLoading, datePickerViewInterface, ctx, textField))
            ) {
                // The hint shows only while the text is empty, and only when getAccessToken
                // returns non-null.
                if (textField.value.isEmpty()) {
                    datePickerViewInterface.getAccessToken()?.let {
                        Text(
                            it,
                            color = colorResource(id = R.color.attribution_color)
                        )
                    }
                }
                // The real input is placed after the hint in the same Row, so the two sit side by
                // side rather than overlaid.
                innerTextField()
            }
        }
    )
}

/**
 * Shows the input matching the type of [itemModel].
 */
@Composable
fun QuestionCard(itemModel: BaseQuestion, isLoading: Boolean) {
    // Branches are tested in order, so a question that is both a DropdownQuestion and a
    // DatePickerQuestion gets the dropdown. Any other type falls through to AnnouncedTextField.
    when (itemModel) {
        is DropdownQuestion -> {
            val region = itemModel.getRegion()
            DropdownField(
                itemModel,
                isLoading,
                !region.isNullOrBlank()
            )
        }

        is DatePickerQuestion -> {
            // The cast throws ClassCastException if the date question does not implement
            // PreferenceStore.
            DatePickerField(
                itemModel as PreferenceStore,
                isLoading
            )
        }

        else -> {
            val title = itemModel.getTitle()
            // The last argument is true only for a non-blank region, e.g. null or a string of
            // spaces gives false.
            val region = itemModel.getRegion()
            AnnouncedTextField(
                title,
                itemModel,
                isLoading,
                !region.isNullOrBlank()
            )
        }
    }
}

/**
 * Title, error message and input of a single question.
 */
@Composable
fun QuestionItem(itemModel: BaseQuestion, isLoading: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The title row is skipped when getTitle returns null.
        itemModel.getTitle()?.let { title ->
            Text(
                title,
                fontSize = MaterialTheme.typography.subtitle1.fontSize,
                fontWeight = FontWeight.Bold
            )
        }

        // getRegion is read twice here: once as the banner text and once for whether it is
        // non-blank.
        ErrorBanner(itemModel.getRegion(), !itemModel.getRegion().isNullOrBlank(), null)

        QuestionCard(itemModel, isLoading)
    }
}
