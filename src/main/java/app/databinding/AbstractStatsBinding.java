/*
 * Holds a single count text view and a SubmissionStatsCardDataModel field, null until assigned,
 * for a subclass to read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

public abstract class AbstractStatsBinding extends ViewDataBinding {

    public final AppCompatTextView countText;

    public SubmissionStatsCardDataModel model;

    /**
     * Initializes the base binding, then stores the count view.
     */
    public AbstractStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
    }
}
