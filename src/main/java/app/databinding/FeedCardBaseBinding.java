/*
 * Abstract data-binding base for a feed card that pairs classic views with a ComposeView content
 * area. It binds one Feed through setFeed, and mFeed is the slot that holds it for the concrete
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.feed.Feed;

public abstract class FeedCardBaseBinding extends ViewDataBinding {
  
  public final CardView card;

  public final ComposeView contentView;

  public final AppCompatTextView descriptionText;

  public final View divider;

  public final AppCompatImageView thumbnail;

  public final AppCompatTextView titleText;

  public Feed mFeed;

  /**
   * Argument names differ from field names: image becomes thumbnail, composeView becomes
   * contentView, cardFeed becomes card, feedTitle becomes titleText and feedText becomes
   * descriptionText. Arguments must therefore be passed by position.
   */
  public FeedCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, ComposeView composeView, View divider, CardView cardFeed,
      AppCompatTextView feedTitle, AppCompatTextView feedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = image;
    this.contentView = composeView;
    this.divider = divider;
    this.card = cardFeed;
    this.titleText = feedTitle;
    this.descriptionText = feedText;
  }

  public abstract void setFeed(Feed feed);
}
