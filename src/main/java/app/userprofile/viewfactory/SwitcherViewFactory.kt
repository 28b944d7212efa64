/*
 * Inflates a switch field layout and sets the field model and the listener as its binding
 * variables.
 */
package app.userprofile.viewfactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.databinding.SwitchFieldBinding
import app.userprofile.UserProfileListener
import data.EditViewModel

internal class SwitcherViewFactory {

    fun createSwitcherView(
        viewField: EditViewModel,
        groupKey: String?,
        context: Context,
        isEdit: Boolean,
        listener: UserProfileListener?
    ): View {
        val binding = SwitchFieldBinding.inflate(LayoutInflater.from(context))
        binding.setSwitchViewModel(viewField)
        // The listener may be null; how taps reach it is decided by the layout's bindings.
        binding.setSwitchFieldViewModel(listener)
        return binding.root
    }
}
