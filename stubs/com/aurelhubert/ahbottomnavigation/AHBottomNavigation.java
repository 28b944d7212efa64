// Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation), whose AndroidX build the registry does not
// serve. Only the members that advodroid calls: a bar of tabs (icon, title, badge) that reports taps to a listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

  /** When the titles of the tabs are shown. */
  public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

  /** Told when a tab is tapped; returns whether the tap is taken. */
  public interface OnTabSelectedListener {
    boolean onTabSelected(int position, boolean wasSelected);
  }

  private final LinearLayout row;
  private final List<AHBottomNavigationItem> items = new ArrayList<>();
  private final List<AHNotification> notifications = new ArrayList<>();
  private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
  private OnTabSelectedListener listener;
  private int currentItem;
  private int accentColor = 0xFF000000;
  private int inactiveColor = 0xFF757575;
  private boolean behaviorTranslationEnabled;

  public AHBottomNavigation(Context context) {
    this(context, null);
  }

  public AHBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void addItems(List<AHBottomNavigationItem> newItems) {
    items.addAll(newItems);
    while (notifications.size() < items.size()) notifications.add(new AHNotification());
    refresh();
  }

  public void removeAllItems() {
    items.clear();
    notifications.clear();
    currentItem = 0;
    refresh();
  }

  public TitleState getTitleState() {
    return titleState;
  }

  public void setTitleState(TitleState titleState) {
    this.titleState = titleState;
    refresh();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  /** Selects a tab and tells the listener, as a tap would. */
  public void setCurrentItem(int position) {
    select(position);
  }

  public View getItemView(int position) {
    return position >= 0 && position < row.getChildCount() ? row.getChildAt(position) : null;
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }

  public void setNotification(AHNotification notification, int position) {
    if (position < 0 || position >= notifications.size()) return;
    notifications.set(position, notification);
    refresh();
  }

  public void setAccentColor(int color) {
    accentColor = color;
    refresh();
  }

  public void setInactiveColor(int color) {
    inactiveColor = color;
    refresh();
  }

  public void setDefaultBackgroundResource(int resId) {
    setBackgroundResource(resId);
  }

  /** Whether the bar slides away while the content scrolls. */
  public void setBehaviorTranslationEnabled(boolean enabled) {
    behaviorTranslationEnabled = enabled;
    if (!enabled) restoreBottomNavigation(false);
  }

  public boolean isBehaviorTranslationEnabled() {
    return behaviorTranslationEnabled;
  }

  public void hideBottomNavigation(boolean withAnimation) {
    if (withAnimation) animate().translationY(getHeight()).withEndAction(() -> setVisibility(GONE)).start();
    else setVisibility(GONE);
  }

  public void restoreBottomNavigation(boolean withAnimation) {
    setVisibility(VISIBLE);
    if (withAnimation) animate().translationY(0).start();
    else setTranslationY(0);
  }

  /** Rebuilds the tab views from the items, selection, colours and badges. */
  public void refresh() {
    row.removeAllViews();
    for (int i = 0; i < items.size(); i++) {
      final int position = i;
      AHBottomNavigationItem item = items.get(i);
      boolean selected = i == currentItem;
      int color = selected ? accentColor : inactiveColor;

      FrameLayout tab = new FrameLayout(getContext());
      LinearLayout content = new LinearLayout(getContext());
      content.setOrientation(LinearLayout.VERTICAL);
      content.setGravity(Gravity.CENTER);
      ImageView icon = new ImageView(getContext());
      if (item.getDrawableRes() != 0) icon.setImageResource(item.getDrawableRes());
      icon.setImageTintList(ColorStateList.valueOf(color));
      content.addView(icon);
      boolean showTitle = titleState == TitleState.ALWAYS_SHOW
          || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
      if (showTitle) {
        TextView title = new TextView(getContext());
        title.setText(item.getTitle(getContext()));
        title.setTextColor(color);
        content.addView(title);
      }
      tab.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

      AHNotification notification = notifications.get(i);
      if (!notification.isEmpty()) {
        TextView badge = new TextView(getContext());
        badge.setText(notification.getText());
        badge.setTextColor(notification.getTextColor());
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100f);
        background.setColor(notification.getBackgroundColor());
        badge.setBackground(background);
        tab.addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
      }
      tab.setOnClickListener(v -> select(position));
      row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
  }

  private void select(int position) {
    if (position < 0 || position >= items.size()) return;
    boolean wasSelected = position == currentItem;
    if (listener != null && !listener.onTabSelected(position, wasSelected)) return;
    currentItem = position;
    refresh();
  }
}
