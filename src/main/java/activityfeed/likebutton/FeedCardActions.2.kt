package activityfeed.likebutton

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import callbacks.Consumer
import app.feed.cards.CardModel
import com.weldatra.cgdb.android.googleplay.R
import theme.ThemeColors
import submission.dimenDp

@Composable
fun SubmitButtons(
    model: CardModel?,
    isLoading: Boolean,
    showError: Consumer<Boolean>,
    showProcess: Consumer<Boolean>,
) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth()) {
        Button(
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(ThemeColors.brandColor(context)),
                contentColor = MaterialTheme.colors.n(),
            ),
            modifier = Modifier.weight(1f).height(dimenDp(R.dimen.feed_card_button_height)),
            onClick = {
                model?.submit(context, { showProcess.accept(it) }, { showError.accept(it) })
            },
            enabled = !isLoading,
        ) {
            Text(text = stringResource(R.string.submit))
        }
        // The second button is only offered when the card allows saving.
        if (model != null && !model.isSaveHidden()) {
            Button(
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.card_save_editor_background_color),
                    contentColor = MaterialTheme.colors.n(),
                ),
                modifier = Modifier
                    .weight(1f)
                    .height(dimenDp(R.dimen.feed_card_button_height))
                    .padding(start = dimenDp(R.dimen.medium_padding)),
                onClick = { model.save(context) { showProcess.accept(it) } },
                enabled = !isLoading,
            ) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}

@Composable
fun ErrorBanner(text: String?, isSuccess: Boolean, onSuccess: Consumer<Boolean>?) {
    if (isSuccess) {
        onSuccess?.accept(false)
        if (text != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(dimenDp(R.dimen.assistant_resource_icon_size_collapsed)),
                    tint = colorResource(R.color.post_submission_failure),
                )
                Text(
                    text = text,
                    modifier = Modifier.padding(dimenDp(R.dimen.mini_half_padding)),
                    color = colorResource(R.color.post_submission_failure),
                )
            }
        }
    }
}

@Composable
fun ActionButton(text: String, onClick: (() -> Unit)?, isLoading: Boolean) {
    Button(
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color(ThemeColors.brandColor(LocalContext.current)),
            contentColor = MaterialTheme.colors.n(),
        ),
        modifier = Modifier.fillMaxWidth().height(dimenDp(R.dimen.feed_card_button_height)),
        enabled = !isLoading,
        onClick = { onClick?.invoke() },
    ) {
        Text(
            text = text,
            fontSize = MaterialTheme.typography.d().j(),
            fontWeight = FontWeight.f(),
            color = colorResource(R.color.white),
        )
    }
}
