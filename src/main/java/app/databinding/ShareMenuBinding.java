package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.viewmodel.ProgramCardViewModel;

public abstract class ShareMenuBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final AppCompatTextView labelLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final AppCompatTextView labelRight;

  public AssistantActionListener<ProgramCardViewModel> mShare;

  public ProgramCardViewModel mMenu;

  public ShareMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, AppCompatTextView labelLeft, ImageView iconRight, AppCompatTextView labelRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.labelLeft = labelLeft;
    this.iconRight = iconRight;
    this.labelRight = labelRight;
  }

  public abstract void setShare(@Nullable AssistantActionListener<ProgramCardViewModel> share);

  public abstract void setMenu(@Nullable ProgramCardViewModel menu);
}
