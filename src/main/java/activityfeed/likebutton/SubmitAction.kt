/*
 * Wraps a guest-model submission as a no-argument callback, routing its two boolean callbacks into
 * the in-progress and error states.
 */
package activityfeed.likebutton

import android.content.Context
import androidx.compose.runtime.MutableState
import app.photo.adapters.OnboardingQuestionsCard

class SubmitAction(
    private val guestModel: OnboardingQuestionsCard?,
    private val context: Context,
    private val submissionInProcess: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
) : () -> Unit {

    /**
     * With a null guestModel, the elvis operator yields Unit and neither state changes.
     */
    override fun invoke(): Unit = guestModel?.submit(
        context,
        { submissionInProcess.value = it },
        { isError.value = it },
    ) ?: Unit
}
