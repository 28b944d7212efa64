/*
 * Abstract holder pairing a RecyclerView with an SCMultiStateView under an ObservableBoolean
 * loading flag. The ProgressBar argument is not stored, and setLoading is left to a subclass to
 * accept the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class RecyclerStateBinding2 extends ViewDataBinding {
  public ObservableBoolean mLoading;

  public final RecyclerView recyclerView;

  public final SCMultiStateView multiStateView;

  public RecyclerStateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ProgressBar progressBar, SCMultiStateView multiStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.multiStateView = multiStateView;
  }

  public abstract void setLoading(ObservableBoolean loading);
}
