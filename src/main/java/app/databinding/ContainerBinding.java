package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feedcard.GroupCard;

public abstract class ContainerBinding extends ViewDataBinding {

    public final TextView cardTitle;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout titleContainer;

    public final ImageView titleIcon;

    public GroupCard containerViewModel;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView cardTitle, LinearLayout leftPanel, LinearLayout rightPanel,
                            ConstraintLayout titleContainer, ImageView titleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTitle = cardTitle;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleContainer = titleContainer;
        this.titleIcon = titleIcon;
    }
}
