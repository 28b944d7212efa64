// Stand-in for AHBottomNavigation's tab item (see AHBottomNavigation.java): a title and an icon resource.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;

public class AHBottomNavigationItem {
  private final int titleRes;
  private final int drawableRes;
  private final int colorRes;

  public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
    this.titleRes = titleRes;
    this.drawableRes = drawableRes;
    this.colorRes = colorRes;
  }

  public String getTitle(Context context) {
    return titleRes == 0 ? "" : context.getString(titleRes);
  }

  public int getDrawableRes() {
    return drawableRes;
  }

  public int getColorRes() {
    return colorRes;
  }
}
