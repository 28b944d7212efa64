/*
 * Exposes one icon view and holds an UploadCardListener presenter and an
 * UploadContentShortListCardDataModel model, both public fields left null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.meldalix.UploadCardListener;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public abstract class AbstractShortListBinding extends ViewDataBinding {

    public final ImageView icon;

    public UploadCardListener presenter;

    public UploadContentShortListCardDataModel model;

    /**
     * Hands the base arguments to ViewDataBinding, then stores the icon.
     */
    public AbstractShortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
