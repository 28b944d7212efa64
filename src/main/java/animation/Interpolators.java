/*
 * Three shared time interpolators are built once when the class loads so that animations can reuse
 * a single instance: a fast-out-slow-in, a fast-out-linear-in and a linear-out-slow-in curve,
 * exposed as primary, secondary and tertiary.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {

  public static final TimeInterpolator primaryInterpolator;

  public static final TimeInterpolator secondaryInterpolator;

  public static final TimeInterpolator tertiaryInterpolator;

  static {
    new LinearInterpolator();
    primaryInterpolator = new FastOutSlowInInterpolator();
    secondaryInterpolator = new FastOutLinearInInterpolator();
    tertiaryInterpolator = new LinearOutSlowInInterpolator();
    new DecelerateInterpolator();
  }
}
