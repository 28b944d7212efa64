/*
 * Abstract binding whose constructor accepts an icon and a text view but passes only the
 * component, root and local field count to ViewDataBinding, keeping no view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public IconTextBinding2(@Nullable Object bindingComponent, @NonNull View root,
                               int localFieldCount, @Nullable AppCompatImageView mIcon, @Nullable TextView mText) {
        super(bindingComponent, root, localFieldCount);
    }
}
