// Stand-in for snappysmoothscroller (see SnappySmoothScroller.java): the scroll direction of a LinearLayoutManager.
package com.nshmura.snappysmoothscroller;

import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerScrollVectorDetector implements SnappySmoothScroller.ScrollVectorDetector {
  private final LinearLayoutManager layoutManager;

  public LinearLayoutManagerScrollVectorDetector(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public PointF getScrollVector(int targetPosition) {
    return layoutManager.computeScrollVectorForPosition(targetPosition);
  }
}
