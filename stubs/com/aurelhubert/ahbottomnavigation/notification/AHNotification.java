// Stand-in for AHBottomNavigation's badge (see AHBottomNavigation.java): the text and colours of a tab's badge.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {
  private String text;
  private int textColor = 0xFFFFFFFF;
  private int backgroundColor = 0xFFF44336;

  /** A badge with no text is not shown. */
  public boolean isEmpty() {
    return text == null || text.isEmpty();
  }

  public String getText() {
    return text;
  }

  public int getTextColor() {
    return textColor;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public static class Builder {
    private final AHNotification notification = new AHNotification();

    public Builder setText(String text) {
      notification.text = text;
      return this;
    }

    public Builder setTextColor(int color) {
      notification.textColor = color;
      return this;
    }

    public Builder setBackgroundColor(int color) {
      notification.backgroundColor = color;
      return this;
    }

    public AHNotification build() {
      return notification;
    }
  }
}
