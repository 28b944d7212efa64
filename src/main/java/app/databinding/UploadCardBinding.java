/*
 * Holds a LinearLayout container and an included UploadContentShortListBinding as actions, plus an
 * UploadContentShortListCardModel card variable. The constructor passes binding setup to
 * ViewDataBinding and keeps both as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public abstract class UploadCardBinding extends ViewDataBinding {

    public UploadContentShortListCardModel card;

    public final LinearLayout container;

    public final UploadContentShortListBinding actions;

    public UploadCardBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout container, UploadContentShortListBinding actions) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.actions = actions;
    }
}
