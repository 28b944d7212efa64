// Stand-in for Flipboard's BottomSheetLayout (com.flipboard:bottomsheet-core, not served): the layout that holds the
// screen's content. advodroid only uses it as the container in a binding.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {

  public BottomSheetLayout(Context context) {
    super(context);
  }

  public BottomSheetLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
