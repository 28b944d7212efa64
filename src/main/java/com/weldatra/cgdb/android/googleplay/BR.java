package com.weldatra.cgdb.android.googleplay;

/**
 * Data binding variable ids of the app module. {@code onCarouselItemClicked} is the listener variable of
 * carousel_full_screen_item, which {@code ShareableImageBinding.setVariable} knows as id 35.
 */
public class BR {
  public static final int _all = 0;

  public static final int onCarouselItemClicked = 35;
}
