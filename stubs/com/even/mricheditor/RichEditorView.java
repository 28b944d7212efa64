// Stand-in for MRichEditor's RichEditorView (Even201314/MRichEditor, never published to a registry; the original is a
// WebView editor). Here a WebView that keeps its styled text and selection itself (in place of the editor page's
// script), read and written as HTML with the platform's Html classes.
package com.even.mricheditor;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.webkit.WebView;
import androidx.core.text.HtmlCompat;
import java.util.ArrayList;
import java.util.List;

public class RichEditorView extends WebView {

  public interface OnLinkDialogListener {
    /** The user wants to add a link (editing false) or change the link under the cursor (editing true). */
    void onLinkDialog(String title, String url, boolean editing);
  }

  public interface OnPageLoadedListener {
    void onPageLoaded();
  }

  public interface OnTextChangeListener {
    /** The content changed; {@code html} is the new content as HTML. */
    void onTextChange(String html);
  }

  public interface OnFeatureChangeListener {
    /** The features that apply at the cursor. */
    void onFeatureChange(List<ActionType> features);
  }

  private static final float LARGE_TEXT = 1.5f;
  private final RichEditorAction action = new RichEditorAction(this);
  private OnLinkDialogListener linkDialogListener;
  private OnFeatureChangeListener featureChangeListener;
  private final List<OnTextChangeListener> textChangeListeners = new ArrayList<>();
  private final SpannableStringBuilder content = new SpannableStringBuilder();
  private CharSequence hint;
  private int savedStart;
  private int savedEnd;
  private int selectionStart;
  private int selectionEnd;

  public RichEditorView(Context context) {
    super(context);
  }

  public RichEditorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setOnLinkDialogListener(OnLinkDialogListener listener) {
    linkDialogListener = listener;
  }

  /** The editor is ready at once; the listener is called as soon as the view can take text. */
  public void setOnPageLoadedListener(OnPageLoadedListener listener) {
    post(listener::onPageLoaded);
  }

  /** Tells {@code listener} the content, as HTML, after every edit. */
  public void setOnTextChangeListener(OnTextChangeListener listener) {
    textChangeListeners.add(listener);
  }

  /** The text the editor shows while it is empty. */
  public void setHint(CharSequence hint) {
    this.hint = hint;
  }

  public CharSequence getHint() {
    return hint;
  }

  /** The styled content. */
  public Editable getText() {
    return content;
  }

  public int getSelectionStart() {
    return selectionStart;
  }

  public int getSelectionEnd() {
    return selectionEnd;
  }

  public void setSelection(int index) {
    setSelection(index, index);
  }

  public void setSelection(int start, int end) {
    selectionStart = start;
    selectionEnd = end;
    notifyFeatures();
  }

  /** Replaces the content with the given styled text, the cursor at its end. */
  public void setText(CharSequence text) {
    content.replace(0, content.length(), text == null ? "" : text);
    setSelection(content.length());
    notifyTextChange();
  }

  public void setFocusChangeListener(OnFocusChangeListener listener) {
    setOnFocusChangeListener(listener);
  }

  public void setFeatureChangeListener(OnFeatureChangeListener listener) {
    featureChangeListener = listener;
  }

  public RichEditorAction getAction() {
    return action;
  }

  /** The content as HTML. */
  public String getHtml() {
    Editable text = getText();
    return text == null ? "" : HtmlCompat.toHtml(text, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
  }

  /** Replaces the content with the given HTML. */
  public void setText(String html) {
    setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT));
  }

  /** Turns a feature on for the selection, or off where it already applies. */
  public void setFeature(ActionType feature) {
    if (feature == ActionType.LINK) {
      requestLink();
      return;
    }
    Editable text = getText();
    if (text == null) return;
    int start = Math.min(getSelectionStart(), getSelectionEnd());
    int end = Math.max(getSelectionStart(), getSelectionEnd());
    Class<?> kind = spanClass(feature);
    if (kind == null) return;
    Object[] existing = spansOf(text, start, end, feature);
    if (existing.length > 0) {
      for (Object span : existing) text.removeSpan(span);
    } else if (start < end) {
      text.setSpan(newSpan(feature), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    notifyFeatures();
  }

  /** Asks, through the link dialog listener, for the link to add or to change at the selection. */
  public void requestLink() {
    saveSelection();
    Editable text = getText();
    int start = Math.min(getSelectionStart(), getSelectionEnd());
    int end = Math.max(getSelectionStart(), getSelectionEnd());
    URLSpan[] links = text == null ? new URLSpan[0] : text.getSpans(start, end, URLSpan.class);
    if (linkDialogListener == null) return;
    if (links.length > 0) {
      int linkStart = text.getSpanStart(links[0]);
      int linkEnd = text.getSpanEnd(links[0]);
      savedStart = linkStart;
      savedEnd = linkEnd;
      linkDialogListener.onLinkDialog(text.subSequence(linkStart, linkEnd).toString(), links[0].getURL(), true);
    } else {
      linkDialogListener.onLinkDialog(text == null ? "" : text.subSequence(start, end).toString(), null, false);
    }
  }

  /** Inserts a new link with its title at the selection saved by requestLink. */
  public void insertLink(String title, String url) {
    replaceWithLink(title, url);
  }

  /** Changes the link that requestLink found. */
  public void updateLink(String title, String url) {
    replaceWithLink(title, url);
  }

  /** Gives the editor the cursor back, where it was before the link dialog. */
  public void restoreSelection() {
    requestFocus();
    int length = getText() == null ? 0 : getText().length();
    setSelection(Math.min(savedStart, length), Math.min(savedEnd, length));
  }

  void insertImage(String url) {
    Editable text = getText();
    if (text == null) return;
    int at = Math.max(getSelectionStart(), 0);
    Drawable placeholder = new ColorDrawable(0x00000000);
    placeholder.setBounds(0, 0, 1, 1);
    text.insert(at, "\uFFFC");
    text.setSpan(new ImageSpan(placeholder, url), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    setSelection(at + 1);
    notifyTextChange();
  }

  private void notifyTextChange() {
    for (OnTextChangeListener listener : textChangeListeners) listener.onTextChange(getHtml());
  }

  private void replaceWithLink(String title, String url) {
    Editable text = getText();
    if (text == null) return;
    int length = text.length();
    int start = Math.min(savedStart, length);
    int end = Math.min(savedEnd, length);
    for (URLSpan old : text.getSpans(start, end, URLSpan.class)) text.removeSpan(old);
    String shown = title == null || title.isEmpty() ? url : title;
    text.replace(start, end, shown);
    text.setSpan(new URLSpan(url), start, start + shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    setSelection(start + shown.length());
    notifyTextChange();
  }

  private void saveSelection() {
    savedStart = Math.min(getSelectionStart(), getSelectionEnd());
    savedEnd = Math.max(getSelectionStart(), getSelectionEnd());
  }

  private void notifyFeatures() {
    if (featureChangeListener == null || getText() == null) return;
    int start = Math.min(getSelectionStart(), getSelectionEnd());
    int end = Math.max(getSelectionStart(), getSelectionEnd());
    List<ActionType> active = new ArrayList<>();
    for (ActionType feature : ActionType.values()) {
      if (spansOf(getText(), start, end, feature).length > 0) active.add(feature);
    }
    featureChangeListener.onFeatureChange(active);
  }

  private static Class<?> spanClass(ActionType feature) {
    switch (feature) {
      case BOLD:
      case ITALIC:
        return StyleSpan.class;
      case TEXT_SIZE:
        return RelativeSizeSpan.class;
      case LIST_UNORDERED:
        return BulletSpan.class;
      case QUOTE:
        return QuoteSpan.class;
      case LINK:
        return URLSpan.class;
      default:
        return null;
    }
  }

  private static Object newSpan(ActionType feature) {
    switch (feature) {
      case BOLD:
        return new StyleSpan(Typeface.BOLD);
      case ITALIC:
        return new StyleSpan(Typeface.ITALIC);
      case TEXT_SIZE:
        return new RelativeSizeSpan(LARGE_TEXT);
      case LIST_UNORDERED:
        return new BulletSpan();
      case QUOTE:
        return new QuoteSpan();
      default:
        throw new IllegalArgumentException("no span for " + feature);
    }
  }

  /** The spans of the feature over [start, end]; for bold and italic only the StyleSpans of that style. */
  private static Object[] spansOf(Spanned text, int start, int end, ActionType feature) {
    Class<?> kind = spanClass(feature);
    if (kind == null) return new Object[0];
    List<Object> out = new ArrayList<>();
    for (Object span : text.getSpans(start, end, kind)) {
      if (span instanceof StyleSpan) {
        int style = ((StyleSpan) span).getStyle();
        if (feature == ActionType.BOLD && style != Typeface.BOLD) continue;
        if (feature == ActionType.ITALIC && style != Typeface.ITALIC) continue;
      }
      out.add(span);
    }
    return out.toArray();
  }
}
