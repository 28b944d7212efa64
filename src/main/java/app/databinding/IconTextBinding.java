package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.share.click.ShareTargetHandler;
import app.share.target.ShareTarget;

public abstract class IconTextBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView iconLabel;

    public ShareTarget iconViewModel;

    public ShareTargetHandler iconState;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView iconImage, TextView iconLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.iconLabel = iconLabel;
    }

    public abstract void setIconState(ShareTargetHandler iconState);

    public abstract void setIconViewModel(ShareTarget iconViewModel);
}
