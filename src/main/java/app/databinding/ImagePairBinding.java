package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.cards.click.ArticleCardClickHandler;
import app.feedcard.ShortListItem;

public abstract class ImagePairBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public int mPosition;

    public ArticleCardClickHandler mPresenter;

    public ShortListItem mModel;

    public ImagePairBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon,
                            ImageView rightIcon) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
