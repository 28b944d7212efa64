/*
 * Abstract binding base holding the sticker image view and the current sticker model, which a
 * subclass writes before rebinding.
 */
package stickers;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel;

public abstract class StickerBindingBase extends ViewDataBinding {
  public final ImageView stickerImage;

  /**
   * Null until a sticker is set.
   */
  public StickerModel mSticker;

  public StickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImage = stickerImage;
  }

}
