// Stand-in for MRichEditor (see RichEditorView.java): actions that insert content into the editor.
package com.even.mricheditor;

public class RichEditorAction {
  private final RichEditorView editor;

  RichEditorAction(RichEditorView editor) {
    this.editor = editor;
  }

  /** Inserts the image at {@code url} at the cursor; it is written out as an img tag. */
  public void insertImageUrl(String url) {
    editor.insertImage(url);
  }
}
