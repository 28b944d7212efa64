/*
 * Abstract data-binding base that exposes a single PhotoView. The constructor hands its first
 * three arguments to ViewDataBinding unchanged and keeps the view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoBaseBinding extends ViewDataBinding {
  
  public final PhotoView photoView;

  public PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
