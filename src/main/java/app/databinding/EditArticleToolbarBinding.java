package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

public abstract class EditArticleToolbarBinding extends ViewDataBinding {
  public final ImageButton boldButton;

  public final ImageButton italicButton;

  public final ImageButton underlineButton;

  public final ImageButton bulletButton;

  public final ImageButton linkButton;

  public final ImageButton imageButton;

  public final ImageButton videoButton;

  public final View divider;

  public ActivityEditArticle mActivity;

  public EditArticleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bold, ImageButton italic, ImageButton underline, ImageButton bullets,
      ImageButton link, ImageButton image, ImageButton video, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boldButton = bold;
    this.italicButton = italic;
    this.underlineButton = underline;
    this.bulletButton = bullets;
    this.linkButton = link;
    this.imageButton = image;
    this.videoButton = video;
    this.divider = divider;
  }
}
