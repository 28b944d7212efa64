// Stand-in for snappysmoothscroller (com.nshmura:snappysmoothscroller, not served): a smooth scroller that brings
// the target item to the start of the list.
package com.nshmura.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnappySmoothScroller extends LinearSmoothScroller {
  private final ScrollVectorDetector detector;

  SnappySmoothScroller(Context context, ScrollVectorDetector detector) {
    super(context);
    this.detector = detector;
  }

  @Override
  public PointF computeScrollVectorForPosition(int targetPosition) {
    return detector.getScrollVector(targetPosition);
  }

  @Override
  protected int getVerticalSnapPreference() {
    return SNAP_TO_START;
  }

  @Override
  protected int getHorizontalSnapPreference() {
    return SNAP_TO_START;
  }

  /** Which way the list has to move to reach a position. */
  public interface ScrollVectorDetector {
    PointF getScrollVector(int targetPosition);
  }

  public static class Builder {
    private int position;
    private ScrollVectorDetector detector;

    public Builder setPosition(int position) {
      this.position = position;
      return this;
    }

    public Builder setScrollVectorDetector(ScrollVectorDetector detector) {
      this.detector = detector;
      return this;
    }

    public SnappySmoothScroller build(Context context) {
      SnappySmoothScroller scroller = new SnappySmoothScroller(context, detector);
      scroller.setTargetPosition(position);
      return scroller;
    }
  }
}
