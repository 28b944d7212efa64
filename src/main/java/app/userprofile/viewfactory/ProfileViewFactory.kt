/*
 * Calls flow from bindSection through createGroupView and createGroupLayout to
 * GroupViewFactory.buildGroupView. That function then calls back getViewByType once per field.
 * getViewByType picks a text, switcher or text-area factory from the field's type string. A new
 * factory object is created on every call, and none of them keeps state between calls.
 */
package app.userprofile.viewfactory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.profile.UserProfileActions
import app.userprofile.UserProfileListener
import data.EditViewModel
import app.submit2.EditProfileState

/**
 * Builds field views by type. Group container building lives in [GroupViewFactory].
 *
 */
class ProfileViewFactory {

    companion object {
        /** Shows the profile group [group] in [container]; taps on it go to [profileActions]. */
        @JvmStatic
        fun bindSection(container: LinearLayout, group: EditProfileState?, profileActions: UserProfileActions?) {
            // Clearing first means a null group leaves the container empty rather than showing the
            // previous group.
            container.removeAllViews()
            group ?: return
            // Always read-only with no listener, so groups other than main_info get the tappable
            // ProfileGroupBinding layout.
            container.addView(ProfileViewFactory().createGroupView(group, container.context, false, null, profileActions))
        }
    }

    fun createGroupView(
        viewGroup: EditProfileState,
        context: Context,
        isEdit: Boolean = false,
        listener: UserProfileListener? = null,
        profileActions: UserProfileActions? = null
    ): View {
        return createGroupLayout(viewGroup, isEdit, listener, profileActions, context)
    }

    fun createGroupLayout(
        group: EditProfileState,
        isEdit: Boolean,
        listener: UserProfileListener?,
        profileActions: UserProfileActions?,
        context: Context
    ): ViewGroup {
        // Passes this instance's getViewByType as the builder that GroupViewFactory calls for each
        // field.
        return GroupViewFactory().buildGroupView(
            group,
            isEdit,
            listener,
            profileActions,
            context,
            ::getViewByType
        )
    }

    fun getViewByType(
        viewField: EditViewModel,
        groupKey: String?,
        context: Context,
        isEdit: Boolean,
        listener: UserProfileListener?,
        profileActions: UserProfileActions?
    ): View? {
        // An exact string match decides the factory. The "pronouns" type, an unknown type or a
        // null type reaches else and returns null, so that field is not shown.
        val fieldType = viewField.type
        return when {
            (fieldType == ProfileFieldType.TELEPHONE.key ||
                    fieldType == ProfileFieldType.EMAIL.key ||
                    fieldType == ProfileFieldType.DATE.key ||
                    fieldType == ProfileFieldType.TEXT.key) ->
                TextViewFactory().createFieldView(viewField, groupKey, context, isEdit, listener, profileActions)

            // Switcher and text-area views receive only the listener; profileActions is not passed
            // to them.
            fieldType == ProfileFieldType.SWITCHER.key ->
                SwitcherViewFactory().createSwitcherView(viewField, groupKey, context, isEdit, listener)

            // Select fields use the same text factory as text, tel, email and date fields.
            fieldType == ProfileFieldType.SELECT.key ->
                TextViewFactory().createFieldView(viewField, groupKey, context, isEdit, listener, profileActions)

            fieldType == ProfileFieldType.TEXT_AREA.key ->
                TextAreaViewFactory().createTextAreaView(viewField, groupKey, context, isEdit, listener)

            else -> null
        }
    }
}
