/*
 * Builds a card that takes a single-line text answer, with a text field that announces its title
 * to accessibility services when focused. CardContent keeps two saveable flags, hasError and
 * submitting, and passes setters for them to its child composables as Consumer callbacks.
 * AnnouncedTextField uses submitting as its read-only switch and hasError to pick its border
 * color, and it clears the error on each accepted edit. The field's text is stored through the
 * model's setRefreshToken, and getAccessToken supplies the hint shown while the field is empty.
 */
package activityfeed.likebutton

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import callbacks.Consumer
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.cgdb.android.googleplay.R
import app.photo.adapters.TextQuestionCard
import app.feature.dimenResource
import util.UiUtils

/**
 * Single-line text field for a card's text response. When the field gains focus, [title]
 * is announced to the accessibility system.
 */
@Composable
fun AnnouncedTextField(
    title: String?,
    model: TokenStore?,
    readOnly: Boolean,
    isError: Boolean,
    onErrorChange: Consumer<Boolean>? = null,
) {
    // The initializer runs only once, so later changes to the model do not reset the text. The
    // text is saved across configuration changes, and it starts empty when the model or its value
    // is null.
    var contentText by rememberSaveable {
        mutableStateOf(model?.getRefreshToken() ?: "")
    }

    val textStyle = LocalTextStyle.current.copy(fontSize = MaterialTheme.typography.body1.fontSize)
    val baseModifier = Modifier
        .fillMaxWidth()
        .padding(vertical = dimenResource(R.dimen.medium_padding))
    // The border uses the failure color only while isError is true and the neutral color
    // otherwise.
    val borderColor = if (isError) {
        colorResource(R.color.post_submission_failure)
    } else {
        colorResource(R.color.attribution_color)
    }
    val modifier = baseModifier
        .border(1.dp, borderColor, RoundedCornerShape(2.dp))
        .onFocusChanged {
            // The callback runs on both gaining and losing focus, and only gaining focus sends an
            // announcement.
            if (it.isFocused) {
                // Announces the title for accessibility
                val event = AccessibilityEvent.obtain()
                event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                event.text.add(title)
                // The service comes from the application instance and is cast to a nullable type,
                // so the event is sent only when the manager exists and accessibility is enabled.
                val accessibilityManager = WeldaTraApplication.getInstance()
                    .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
                if (accessibilityManager != null && accessibilityManager.isEnabled) {
                    accessibilityManager.sendAccessibilityEvent(event)
                }
            }
        }

    // Each accepted edit is cut to 255 characters, so a 300-character paste keeps only its first
    // 255. The text is written with setRefreshToken, setAccessToken is set to an empty string, and
    // the error flag is cleared through onErrorChange.
    BasicTextField(
        value = contentText,
        onValueChange = { msg ->
            if (readOnly) {
                // Edits are dropped while readOnly is true, so contentText and the model stay
                // unchanged.
                return@BasicTextField
            }
            contentText = msg.take(255)
            model?.setRefreshToken(contentText)
            model?.setAccessToken("")
            onErrorChange?.accept(false)
        },
        modifier = modifier,
        enabled = !readOnly,
        readOnly = readOnly,
        textStyle = textStyle,
        singleLine = true,
        maxLines = 1,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.padding(dimenResource(R.dimen.medium_padding))) {
                // Hint is shown while the field is empty
                if (contentText.isEmpty()) {
                    // A null hint shows nothing. After any edit the hint is an empty string, so an
                    // emptied field shows empty hint text.
                    val hint = model?.getAccessToken()
                    if (hint != null) {
                        Text(hint, color = colorResource(R.color.attribution_color))
                    }
                }
                // The inner field is drawn after the hint, so typed text sits above it in the same
                // padded Box.
                innerTextField()
            }
        },
    )
}


/**
 * Card with a title, body text, a text response field and a submit button.
 * A progress indicator is shown over the card while it is submitting.
 *
 * @param index Position of the card; only the first card gets the larger top padding
 */
@Composable
fun CardContent(
    cardDataModel: TextQuestionCard?,
    index: Int,
) {
    val context = LocalContext.current
    var hasError by rememberSaveable { mutableStateOf(false) }
    // The flag starts from the model's isPlaying() and is false when there is no model.
    var submitting by rememberSaveable {
        mutableStateOf(cardDataModel?.isPlaying() ?: false)
    }

    val shape = RoundedCornerShape(dimenResource(R.dimen.half_padding))
    // Only index 0 gets the larger top padding, and every other card gets zero_padding.
    val modifier = Modifier
        .padding(horizontal = dimenResource(R.dimen.standard_padding))
        .padding(
            top = dimenResource(
                if (index == 0) R.dimen.medium_upper_over_padding else R.dimen.zero_padding
            )
        )
    // Setting indication to null means tapping the card shows no ripple while still handling the
    // click.
    val interactionSource = remember { MutableInteractionSource() }

    Card(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) {
            // A tap on the card area outside the field hides the soft keyboard.
            UiUtils.hideKeyboard(context)
        },
        shape = shape,
        elevation = 0.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(dimenResource(R.dimen.standard_padding))) {
                Text(
                    text = cardDataModel?.title ?: "",
                    fontSize = MaterialTheme.typography.subtitle1.fontSize,
                    fontWeight = FontWeight.Bold,
                )
                // ErrorBanner receives a callback that sets the submitting flag.
                ErrorBanner(cardDataModel?.errorMessage, hasError, Consumer<Boolean> { submitting = it })
                // Submitting is passed as readOnly, so the field is locked and disabled while the
                // card submits.
                AnnouncedTextField(
                    cardDataModel?.title,
                    cardDataModel,
                    submitting,
                    hasError,
                    Consumer<Boolean> { hasError = it },
                )
                SubmitButtons(
                    cardDataModel,
                    submitting,
                    Consumer<Boolean> { hasError = it },
                    Consumer<Boolean> { submitting = it },
                )
            }
            // Because the Box centers its content, the progress indicator is drawn over the middle
            // of the column.
            if (submitting) {
                CircularProgressIndicator()
            }
        }
    }
}
