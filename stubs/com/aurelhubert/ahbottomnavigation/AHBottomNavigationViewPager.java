// Stand-in for AHBottomNavigation's view pager (see AHBottomNavigation.java): a ViewPager whose pages change only
// through the bottom bar, never by swiping.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.viewpager.widget.ViewPager;

public class AHBottomNavigationViewPager extends ViewPager {

  public AHBottomNavigationViewPager(Context context) {
    super(context);
  }

  public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }
}
