/*
 * Abstract holder pairing a RichEditorView, stored as article from the editor argument, with the
 * nested toolbar binding of its editing buttons.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichEditorView;

public abstract class RichEditorBinding extends ViewDataBinding {
  public final RichEditorView article;

  public final EditArticleToolbarBinding toolbarBinding;

  public RichEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichEditorView editor, EditArticleToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.article = editor;
    this.toolbarBinding = toolbarBinding;
  }
}
