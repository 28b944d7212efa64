/*
 * Abstract base for an icon-and-label binding; its constructor forwards only the tag, root view
 * and observable count to ViewDataBinding and keeps neither view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBindingBase extends ViewDataBinding
{
    public IconTextBindingBase(final Object o, final View view, final int n, final AppCompatImageView iconImage, final TextView iconLabel) {
        super(o, view, n);
    }
}
