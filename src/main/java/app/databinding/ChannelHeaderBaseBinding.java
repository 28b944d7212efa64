/*
 * Abstract data-binding base for a collapsing channel header. It keeps references to the app bar,
 * both toolbars, the header image, the text views, the follow button and the top layout, and
 * declares setters for a ChannelState view model and the activity. Concrete bindings implement
 * those two setters, and mViewModel and mActivity are public slots for the values they bind. The
 * constructor receives the layout's views in layout order, which differs from the order of the
 * fields, so each argument is matched by position and not by field name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import channelui.ChannelState;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;

public abstract class ChannelHeaderBaseBinding extends ViewDataBinding {
  
  public final AppBarLayout appBar;

  public final AppCompatImageView backButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final AppCompatTextView countView;

  public final AppCompatTextView descriptionView;

  public final AppCompatButton followButton;

  public final ImageView headerImage;

  public final AppCompatTextView subtitleView;

  public final TextView statusText;

  public final AppCompatTextView titleView;

  public final Toolbar toolbar;

  public final Toolbar toolbarDefault;

  public final ConstraintLayout topLayout;

  public ChannelState mViewModel;

  public ZenmeLinActivity mActivity;

  /**
   * Arguments are matched by position. Several views are stored in fields whose names differ from
   * their parameter names, so reordering parameters silently rewires the header.
   */
  public ChannelHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout appImageFrame, AppCompatTextView channelType,
      AppCompatImageView backButton, ImageView headerImage, AppCompatTextView alternativeTitleView,
      CollapsingToolbarLayout collapsingToolbar, Guideline endGuideline, Guideline separatorBottom,
      Guideline separatorTop, Guideline startGuideline, AppCompatButton followButton,
      TextView statusText, AppCompatTextView subtitleView, Toolbar toolbar,
      Toolbar toolbarDefault, ConstraintLayout topLayout, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.headerImage = headerImage;
    this.followButton = followButton;
    this.statusText = statusText;
    this.subtitleView = subtitleView;
    // countView is filled from the channelType argument, and on the next line descriptionView is
    // filled from alternativeTitleView. Renaming either the parameter or the field must keep this
    // pairing.
    this.countView = channelType;
    this.descriptionView = alternativeTitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarDefault = toolbarDefault;
    this.topLayout = topLayout;
  }

  /**
   * The concrete binding implements this setter and the activity setter below. mViewModel and
   * mActivity are the public slots for the two values.
   */
  public abstract void setViewModel(ChannelState viewModel);

  public abstract void setActivity(ZenmeLinActivity listener);
}
