package adapters;

import android.widget.CheckedTextView;
import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

/**
 * Two-way binding adapters for the checked state of check boxes, radio buttons and switches.
 */
public final class CheckedBindingAdapter {

    private CheckedBindingAdapter() {
    }

    /**
     * Checks or unchecks the button, unless it is in that state already.
     */
    @BindingAdapter("android:checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Checks or unchecks the checked text view, unless it is in that state already.
     */
    @BindingAdapter("android:checked")
    public static void setChecked(CheckedTextView view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /**
     * Sets the checked-change listener of the button: calls {@code listener} and notifies
     * {@code attrChange} on each change. Either argument may be null.
     */
    @BindingAdapter(value = {"android:onCheckedChanged", "android:checkedAttrChanged"}, requireAll = false)
    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            });
        }
    }
}
