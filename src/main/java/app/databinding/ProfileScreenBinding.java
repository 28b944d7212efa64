/*
 * Abstract holder for a profile screen layout. It keeps the root view, a ComposeView, a
 * MotionLayout, a RecyclerView, an SCMultiStateView, an image, a SwipeRefreshLayout and a Toolbar
 * as final fields. The title TextView argument is not stored, and the class declares no bindable
 * variables, so the screen's code drives these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class ProfileScreenBinding extends ViewDataBinding {
  public final View rootView;

  public final ComposeView composeView;

  public final MotionLayout motionLayout;

  public final RecyclerView recyclerView;

  public final SCMultiStateView multiStateView;

  public final ImageView imageView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TextView titleText, ComposeView composeView, MotionLayout motionLayout,
      RecyclerView recyclerView, SCMultiStateView multiStateView, ImageView imageView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    // The base class receives the component, root and observed-field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.composeView = composeView;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
    this.multiStateView = multiStateView;
    this.imageView = imageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }
}
