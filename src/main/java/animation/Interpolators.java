package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import interpolator.PrimaryInterpolator;
import interpolator.SecondaryInterpolator;
import interpolator.TertiaryInterpolator;

public class Interpolators {

  public static final TimeInterpolator primaryInterpolator;

  public static final TimeInterpolator secondaryInterpolator;

  public static final TimeInterpolator tertiaryInterpolator;

  static {
    new LinearInterpolator();
    primaryInterpolator = new PrimaryInterpolator();
    secondaryInterpolator = new SecondaryInterpolator();
    tertiaryInterpolator = new TertiaryInterpolator();
    new DecelerateInterpolator();
  }
}
