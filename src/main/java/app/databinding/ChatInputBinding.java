/*
 * Abstract binding for a chat-style input row that exposes two image buttons, a container and two
 * text fields as final references; it declares no bindable variables, so callers work with the
 * views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChatInputBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final ImageButton attachButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final EditText titleInput;

  public ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton sendButton, ImageButton attachButton, LinearLayout container,
      EditText messageInput, EditText titleInput) {
    // The superclass is built first, and then each view is stored under the field of the same
    // name.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.attachButton = attachButton;
    this.container = container;
    this.messageInput = messageInput;
    this.titleInput = titleInput;
  }
}
