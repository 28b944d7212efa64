/*
 * Declares a binding base holding an account name text and an accountAvatar of type
 * IntegerValueBinding, both set once by the constructor. It also has three public variable fields,
 * mAccount, mProfile and mBadgeCount, which this type neither sets nor reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.actions.SearchResultListener;
import app.assistant.model2.AssistantMessage;

public abstract class CardBinding extends ViewDataBinding {

  public AssistantMessage mAccount;
  public final IntegerValueBinding accountAvatar;
  public SearchResultListener mProfile;
  public final TextView accountName;
  public Integer mBadgeCount;

  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IntegerValueBinding accountAvatar, TextView accountName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAvatar = accountAvatar;
    this.accountName = accountName;
  }

}
