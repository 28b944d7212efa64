package adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.cgdb.android.googleplay.R;

/**
 * Binding adapters for text views and text fields, called from the generated bindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /**
     * Called on each text change with the arguments of {@link TextWatcher#onTextChanged}.
     */
    public interface TextChangeCallback {
        void onTextChanged(CharSequence text, int start, int before, int count);
    }

    /**
     * Sets the text of the view; leaves it untouched when it already shows the same characters, so that the
     * cursor of an edited field does not jump.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Returns the text of the view as a String, for two-way bindings.
     */
    @InverseBindingAdapter(attribute = "android:text", event = "android:textAttrChanged")
    public static String getText(TextView view) {
        return view.getText().toString();
    }

    /**
     * Returns the text of the view as a String, for two-way bindings.
     */
    public static String getTextString(TextView view) {
        return getText(view);
    }

    /**
     * Shows the view when {@code visible}, else hides it ({@link View#GONE}).
     */
    @BindingAdapter("visible")
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Limits the number of characters the view accepts.
     */
    @BindingAdapter("maxLength")
    public static void setMaxLength(TextView view, int maxLength) {
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Replaces the text watcher of the view by one that calls the given callbacks and notifies
     * {@code textAttrChanged} after each change. Any argument may be null.
     */
    @BindingAdapter(value = {"android:beforeTextChanged", "android:onTextChanged", "android:afterTextChanged",
            "android:textAttrChanged"}, requireAll = false)
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                      TextChangeCallback on, TextViewBindingAdapter.AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        TextWatcher newWatcher;
        if (before == null && after == null && on == null && textAttrChanged == null) {
            newWatcher = null;
        } else {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after1) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after1);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before1, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before1, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object oldWatcher = view.getTag(R.id.textWatcher);
        view.setTag(R.id.textWatcher, newWatcher);
        if (oldWatcher instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    /**
     * Same as {@link #setTextWatcher}: installs the watcher that notifies {@code textAttrChanged}.
     */
    public static void setTextAttrChanged(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                          TextChangeCallback on, TextViewBindingAdapter.AfterTextChanged after,
                                          InverseBindingListener textAttrChanged) {
        setTextWatcher(view, before, on, after, textAttrChanged);
    }
}
