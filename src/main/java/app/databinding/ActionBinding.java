package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.submit2.SubmissionStatsViewModel;

/**
 * Binding of the submission stats summary row (the stats view of the Submit tab): its icon, the
 * "get started" text and the main info text.
 */
public abstract class ActionBinding extends ViewDataBinding {

    public final AppCompatImageView statsIcon;

    public final TextView actionText;

    public final TextView infoText;

    public SubmissionStatsViewModel actionViewModel;

    public ActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         AppCompatImageView statsIcon, TextView actionText, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statsIcon = statsIcon;
        this.actionText = actionText;
        this.infoText = infoText;
    }

    public abstract void setActionViewModel(SubmissionStatsViewModel actionViewModel);
}
