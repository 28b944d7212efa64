/*
 * Abstract binding that pairs a text label with an image, with a linked card as the state for both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.LinkedCard;

public abstract class TextImageBinding extends ViewDataBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  /**
   * The linked card that supplies the label text and the image when a subclass binds; it has no
   * setter here.
   */
  public LinkedCard mTextImageState;

  public TextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.image = image;
  }
}
