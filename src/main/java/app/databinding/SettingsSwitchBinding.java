/*
 * Collects the views of a settings group inside the ConstraintLayout named front. These are header
 * and subheader texts, three switches, three labels, a value text and a separator. The
 * EditProfileViewModel variable is set through the abstract setSettingsModel, so a subclass
 * decides which switch or text each model value reaches.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.submit2.EditProfileViewModel;

public abstract class SettingsSwitchBinding extends ViewDataBinding {

  /**
   * This type never assigns this field; it holds whatever a subclass's setSettingsModel stores.
   */
  public EditProfileViewModel mSettingsModel;
  public final TextView accountHeader;
  public final ConstraintLayout front;
  public final TextView accountSubheader;
  public final Switch switch0;
  public final View switchSeparator;
  public final TextView textLabel0;
  public final TextView textLabel1;
  public final TextView textLabel2;
  public final Switch switch1;
  public final TextView textValue;
  public final Switch switch2;

  public SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountHeader, ConstraintLayout front, TextView accountSubheader, Switch switch0,
      View switchSeparator, TextView textLabel0, TextView textLabel1, TextView textLabel2,
      Switch switch1, TextView textValue, Switch switch2) {
    // All eleven view parameters are kept in final fields, so they are fixed for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountHeader = accountHeader;
    this.front = front;
    this.accountSubheader = accountSubheader;
    this.switch0 = switch0;
    this.switchSeparator = switchSeparator;
    this.textLabel0 = textLabel0;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.switch1 = switch1;
    this.textValue = textValue;
    this.switch2 = switch2;
  }

  public abstract void setSettingsModel(EditProfileViewModel settingsModel);

}
