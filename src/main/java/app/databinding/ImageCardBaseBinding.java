/*
 * Abstract data-binding base for a card with one image. It holds an AssistantItem model and an
 * AssistantActionListener, which the view-all card sets through its setters and reads when binding
 * and handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.model2.AssistantItem;

public abstract class ImageCardBaseBinding extends ViewDataBinding {
  
  public final ImageView image;

  public AssistantItem mModel;

  public AssistantActionListener mListener;

  public ImageCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
