/*
 * Abstract base for a title row that keeps the title text, icon and subtitle as final fields, plus
 * AssistantMessage and SearchResultListener variables for subclasses. The four Guideline arguments
 * are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;
import app.assistant.actions.SearchResultListener;

public abstract class TitleBindingBase extends ViewDataBinding
{
    public AssistantMessage mItemModel;
    public SearchResultListener mUserModel;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    
    public TitleBindingBase(final Object o, final View view, final int n, final TextView title, final ImageView icon, final TextView subtitle, final Guideline guide, final Guideline barrier, final Guideline guide2, final Guideline guide3) {
        super(o, view, n);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }
}
