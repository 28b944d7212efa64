/*
 * Declares a binding base for a banner layout. Of the views its constructor receives, it exposes
 * only bulletImage as a final field for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class BannerBinding extends ViewDataBinding {

  public final ImageView bulletImage;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, Guideline guidelineLine, LinearLayout layout,
      SCMultiStateView multiStateLayout, HorizontalScrollView scrollView, TextView text,
      ImageView bulletImage, TextView label) {
    // The component, root and observed-field count are passed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletImage = bulletImage;
  }
}
