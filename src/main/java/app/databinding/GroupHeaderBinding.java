/*
 * Abstract binding for a group header that combines a nested integer-value binding, a title and a
 * container; its bound state is an assistant message and a badge count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.assistant.model2.AssistantMessage;

public abstract class GroupHeaderBinding extends ViewDataBinding {

  @NonNull
  public final IntegerValueBinding header;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  public AssistantMessage mViewModel;

  /**
   * A boxed Integer, so the count can be null as well as any int value.
   */
  public Integer mBadgeCount;

  public GroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IntegerValueBinding header, TextView title, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.title = title;
    this.container = container;
  }
}
