package app.list.items;

import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.weldatra.advodroid.api.model.AvatarInfo;

import app.core.LandingAssets;

/**
 * One person row of the org chart (org_chart_profile_item): the person's avatar, name and title, indented by
 * their level in the chart; the viewed profile is highlighted and members not active are shown with a divider
 * instead of the accent bar.
 */
public class ListItemViewModel {

    private final String title;
    private final String subtitle;
    private final AvatarInfo avatarInfo;
    private final float offset;
    private final boolean highlighted;
    private final boolean active;

    public ListItemViewModel(String title, String subtitle, AvatarInfo avatarInfo, float offset, boolean highlighted,
                         boolean active) {
        this.title = title;
        this.subtitle = subtitle;
        this.avatarInfo = avatarInfo;
        this.offset = offset;
        this.highlighted = highlighted;
        this.active = active;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public AvatarInfo getAvatarInfo() {
        return avatarInfo;
    }

    /** Indent of the row, in pixels, for the person's level in the chart. */
    public float getOffset() {
        return offset;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isActive() {
        return active;
    }

    public static void setOffset(View view, float offset) {
        view.setPaddingRelative((int) offset, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
    }

    public static void setHighlighted(View view, boolean highlighted) {
        view.setBackgroundColor(highlighted
                ? ColorUtils.setAlphaComponent(LandingAssets.getAccentColor(view.getContext()), 26)
                : android.graphics.Color.TRANSPARENT);
    }
}
