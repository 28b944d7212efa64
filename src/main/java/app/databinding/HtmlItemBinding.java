/*
 * Holds the icon and HTML text view of a message item plus the AssistantMessage it shows; the
 * constructor also takes a guideline but stores only the icon and description.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class HtmlItemBinding extends ViewDataBinding {
    public AssistantMessage mPresenter;
    public final HtmlTextView description;
    public final ImageView icon;

    public HtmlItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , HtmlTextView description
        , Guideline iconGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.description = description;
    }
}
