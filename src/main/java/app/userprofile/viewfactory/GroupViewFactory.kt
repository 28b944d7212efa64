/*
 * Turns one EditProfileState group into a container view and fills it with field views from a
 * caller-supplied builder function; ProfileViewFactory passes its getViewByType. Any field for
 * which the builder returns null is left out. The layout depends on the group key first and on
 * edit mode second. Only the read-only layout forwards taps to UserProfileActions.
 */
package app.userprofile.viewfactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.EditProfileGroupBinding
import app.databinding.ProfileGroupBinding
import app.profile.UserProfileActions
import app.userprofile.UserProfileListener
import com.weldatra.cgdb.android.googleplay.R
import data.EditViewModel
import app.submit2.EditProfileState
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Builds a profile group container view.
 */
internal class GroupViewFactory {

    /**
     * The branches are tested in order, so the main_info key wins over isEdit. For example, key
     * "main_info" with isEdit true still gets a bare LinearLayout with no group binding and no
     * click handling.
     */
    fun buildGroupView(
        group: EditProfileState,
        isEdit: Boolean,
        listener: UserProfileListener?,
        profileActions: UserProfileActions?,
        context: Context,
        getChildByType: (EditViewModel, String?, Context, Boolean, UserProfileListener?, UserProfileActions?) -> View?
    ): ViewGroup {
        return when {
            (group.key == ProfileSection.MAIN_INFO.key) -> {
                // Building the LinearLayout from a themed context lets that style's theme
                // attributes reach it.
                val wrapperLayout = LinearLayout(ContextThemeWrapper(context, R.style.VerticalFullWidthContainer))
                // A null fields list leaves the container empty.
                group.fields?.forEach { fieldData ->
                    getChildByType(fieldData, group.key, context, isEdit, listener, profileActions)
                        ?.let { wrapperLayout.addView(it) }
                }
                wrapperLayout
            }
            // Read-only mode binds the group to the layout and puts each field view in
            // fieldContainer.
            !isEdit -> {
                ProfileGroupBinding.inflate(LayoutInflater.from(context)).apply {
                    groupViewModel = group
                    group.fields?.forEach { fieldData ->
                        getChildByType(
                            fieldData,
                            group.key,
                            context,
                            isEdit,
                            listener,
                            profileActions
                        )?.let { fieldContainer.addView(it) }
                    }
                    // The tapped view and this group are handed on; with null profileActions a tap
                    // does nothing.
                    groupContainer.setOnClickListener {
                        onGroupClick(profileActions, group, it)
                    }
                }.root as ViewGroup
            }
            else -> {
                val root = EditProfileGroupBinding.inflate(LayoutInflater.from(context))
                // The edit layout gets the group and the possibly null listener as binding
                // variables, and each field view goes into its container.
                root.setProfileState(group)
                root.setGroupState(listener)
                group.fields?.forEach { fieldData ->
                    getChildByType(
                        fieldData,
                        group.key,
                        context,
                        isEdit,
                        listener,
                        profileActions
                    )?.let { root.container.addView(it) }
                }
                root.root as ViewGroup
            }
        }
    }

    private fun onGroupClick(
        profileActions: UserProfileActions?,
        group: EditProfileState,
        it: View
    ) {
        profileActions?.onGroupClick(it, group)
    }
}
