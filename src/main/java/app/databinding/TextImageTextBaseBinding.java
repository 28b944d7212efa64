/*
 * Abstract data-binding base for a row of title text, an image and subtitle text. It carries an
 * assistant item and an action listener as public references, which are left null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class TextImageTextBaseBinding extends ViewDataBinding {
  
  public final ImageView image;

  public final TextView subtitleText;

  public final TextView titleText;

  public AssistantActionListener mListener;

  public AssistantItem mItemModel;

  /**
   * Views are positional: the first TextView becomes titleText, the ImageView becomes image, and
   * the second TextView becomes subtitleText.
   */
  public TextImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, ImageView image, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = text;
    this.image = image;
    this.subtitleText = text2;
  }
}
