// Stand-in for Flipboard's BottomSheetLayout (com.flipboard:bottomsheet-core, not served): the layout that holds the
// screen's content (its first child); any further child is a sheet shown over it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

  public BottomSheetLayout(Context context) {
    super(context);
  }

  public BottomSheetLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** True while a sheet is shown over the content. */
  public boolean isSheetShowing() {
    return getChildCount() > 1;
  }

  /** Shows the view as a sheet over the content. */
  public void showWithSheetView(View sheetView) {
    addView(sheetView);
  }

  /** Removes the sheets shown over the content. */
  public void dismissSheet() {
    if (isSheetShowing()) {
      removeViews(1, getChildCount() - 1);
    }
  }
}
