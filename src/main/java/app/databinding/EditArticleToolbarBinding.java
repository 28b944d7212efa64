/*
 * Abstract holder for an article editing toolbar. The constructor keeps seven ImageButtons, for
 * text size, quote, add, unordered list, link, image insertion and done, plus a divider view, as
 * final fields. mActivity is a mutable slot for the ActivityEditArticle, and nothing in this class
 * sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

public abstract class EditArticleToolbarBinding extends ViewDataBinding {
  public final ImageButton actionTextSize;

  public final ImageButton actionQuote;

  public final ImageButton actionAdd;

  public final ImageButton actionListUnordered;

  public final ImageButton actionLink;

  public final ImageButton actionInsertImage;

  public final ImageButton actionDone;

  public final View divider;

  public ActivityEditArticle mActivity;

  public EditArticleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionTextSize, ImageButton actionQuote, ImageButton actionAdd, ImageButton actionListUnordered,
      ImageButton actionLink, ImageButton actionInsertImage, ImageButton actionDone, View divider) {
    // The base class is given the component, root and observed-field count before the buttons are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTextSize = actionTextSize;
    this.actionQuote = actionQuote;
    this.actionAdd = actionAdd;
    this.actionListUnordered = actionListUnordered;
    this.actionLink = actionLink;
    this.actionInsertImage = actionInsertImage;
    this.actionDone = actionDone;
    this.divider = divider;
  }
}
