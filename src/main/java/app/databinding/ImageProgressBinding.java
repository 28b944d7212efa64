/*
 * Abstract binding that holds three image views, two text views and a progress bar, with public
 * fields for a FollowButtonBinder and an ArticleCardClickHandler variable. The constructor only
 * stores the views a subclass passes in, and no setter is declared for either field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cards.click.ArticleCardClickHandler;
import app.binding.FollowButtonBinder;

abstract public class ImageProgressBinding extends ViewDataBinding {

    public FollowButtonBinder imageModel;
    public ArticleCardClickHandler progressModel;
    public final ImageView imageOne;
    public final TextView titleText;
    public final ImageView imageTwo;
    public final TextView subtitleText;
    public final ImageView imageThree;
    public final ProgressBar progressBar;

    public ImageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageOne, TextView titleText, ImageView imageTwo, TextView subtitleText,
        ImageView imageThree, ProgressBar progressBar
    ) {
        // _localFieldCount sizes the base class's table of observable slots for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.titleText = titleText;
        this.imageTwo = imageTwo;
        this.subtitleText = subtitleText;
        this.imageThree = imageThree;
        this.progressBar = progressBar;
    }

}
