/*
 * Callbacks through which a profile screen reports badge, follow, item and date-picker events,
 * profile updates and refresh requests, mostly passing a nullable edit view model.
 */
package app.userprofile

import android.view.View
import events.DatePickerResult
import app.dialog.DatePickerFragment
import data.EditViewModel

interface UserProfileListener {
    fun onBadgeClicked(view: View, z: Boolean, editProfileViewModel: EditViewModel?)

    fun onFollowClicked(viewModel: EditViewModel?)

    fun onItemClicked(
        evm: EditViewModel?,
        pos: Int,
        datePickedListener: DatePickerFragment.DatePickedListener?
    )

    fun onPostAction(dateResult: DatePickerResult?, evm: EditViewModel?)

    fun onProfileUpdated(viewModel: EditViewModel?)

    fun onRefresh()
}
