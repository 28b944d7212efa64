/*
 * Abstract holder for a program header layout. It keeps the title, the header layout, the info
 * layout (from the detailsLinearLayout argument), the subtitle (from descriptionText), two icons,
 * the action button and the toolbar. The actions layout, points, types and task completion date
 * views are received but not stored. setProgram is left to a subclass to accept the Program behind
 * mProgram.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.model.Program;

public abstract class ProgramHeaderBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ConstraintLayout headerLayout;

  public final LinearLayout infoLayout;

  public final TextView subtitleText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final Button actionButton;

  public final Toolbar toolbar;

  public Program mProgram;

  public ProgramHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout headerLayout, LinearLayout actionsLayout, TextView points,
      LinearLayout detailsLinearLayout, AppCompatTextView types, TextView descriptionText,
      ImageView leftIcon, ImageView rightIcon, Button actionButton, TextView taskCompletionDate,
      Toolbar toolbar) {
    // The base class is built before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.infoLayout = detailsLinearLayout;
    this.subtitleText = descriptionText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  public abstract void setProgram(Program program);
}
