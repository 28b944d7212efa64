/*
 * Holds a feed card's feed, subtitle, filter name and poll stats as bindable properties on top of
 * ArticleCard, and supplies static helpers that fill views from a feed. Setters store a value and
 * then call notifyPropertyChanged with a fixed id so bound layouts refresh. The static helpers
 * keep no state and take the views to fill as arguments. bindChannelFilters and bindStats empty
 * their containers before adding children, so binding a recycled view again does not stack
 * duplicates.
 */
package app.feed2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import app.databinding.CountCardBinding;
import app.likes.OverflowMenuBottomSheet;
import app.photo.adapters.ArticleCard;
import app.assistant.model.PollOption;
import app.profile.SessionState;

import com.weldatra.advodroid.api.model.feed.SolsaRelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

public class FeedBinder extends ArticleCard {
  public Feed feed2;
  public String subtitle2;
  public String filterName;
  public List<PollOption> stats;

  @Override
  public Feed getFeed() {
    return this.feed2;
  }

  public String getSubtitle2() {
    return this.subtitle2;
  }

  public String getFilterName() {
    return this.filterName;
  }

  /**
   * False whenever the feed has no attributes; the null check comes first, so the editable flag is
   * only read when attributes exist.
   */
  public boolean isFeedEditable() {
    return feed2.getAttributes() != null && feed2.getAttributes().isEditable();
  }

  public List<PollOption> getStats() {
    return stats;
  }

  /**
   * Picks one of three label states by session. Guest and registering users see a lock-icon label
   * whose text depends on the topics feature flag. Other users get the label hidden and, when a
   * filter name is set, a row of clickable chips built from the feed's relation info.
   */
  public static void bindChannelFilters(ChipGroup chipGroup, final FeedBinder feedBinder, final TextView filterLabel, HorizontalScrollView horizontalScrollView, final OverflowMenuBottomSheet overflowMenuBottomSheet) {
    Drawable drawable = ContextCompat.getDrawable(filterLabel.getContext(), R.drawable.lock);
    int drawablePadding = (int) filterLabel.getContext().getResources().getDimension(R.dimen.mini_half_padding);
    Context context = chipGroup.getContext();

    if (SessionState.isGuest(filterLabel.getContext())) {
      if (CacheManager.instance.getFeatureFlagCacheManager().isChannelsToTopicsEnabled()) {
        filterLabel.setText(R.string.guest_mode_topics_list);
      } else {
        filterLabel.setText(R.string.guest_mode_channels_list);
      }
      filterLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      filterLabel.setCompoundDrawablePadding(drawablePadding);

    } else if (SessionState.isRegistering(filterLabel.getContext())) {
      if (CacheManager.instance.getFeatureFlagCacheManager().isChannelsToTopicsEnabled()) {
        filterLabel.setText(R.string.registering_mode_topic_list);
      } else {
        filterLabel.setText(R.string.registering_mode_channels_list);
      }

      filterLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
      filterLabel.setCompoundDrawablePadding(drawablePadding);
    } else {

      filterLabel.setVisibility(View.GONE);
      // With an empty or null filter name, the chip group and scroll view keep whatever visibility
      // they already had.
      if (StringUtils.isNotEmpty(feedBinder.getFilterName())) {
        chipGroup.setVisibility(View.VISIBLE);
        horizontalScrollView.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;

        // Old chips are removed before the attributes check, so a feed without attributes leaves
        // the group visible but empty.
        chipGroup.removeAllViews();
        if (feedBinder.feed2.getAttributes() == null) return;
        List<SolsaRelInfo> solsaRelInfoList = feedBinder.feed2.getAttributes().getSolsaRelInfo();
        int filterItemTextColor = ContextCompat.getColor(context, R.color.user_profile_see_all);

        // Each chip carries the item's id as its tag and passes the whole item to the bottom sheet
        // on click.
        for (SolsaRelInfo channelInfo : solsaRelInfoList) {
          Chip filterItemChip = (Chip) inflater.inflate(R.layout.cat_chip_group_item_filter, chipGroup, false);
          filterItemChip.setText(channelInfo.getName());
          filterItemChip.setTextColor(filterItemTextColor);
          filterItemChip.setTag(channelInfo.getId());
          filterItemChip.setOnClickListener(v -> overflowMenuBottomSheet.onChannelClicked(chipGroup.getContext(), channelInfo));
          chipGroup.addView(filterItemChip);
        }
      }
    }
  }

  /**
   * Shows the wrapper only when stats is non-null and non-empty, and always empties itemsLayout
   * first so rows from an earlier binding never remain. Each option gets its own inflated
   * stats_item row, bound through setItemState; the feed argument is not read.
   */
  public static void bindStats(LinearLayout itemsLayout, List<PollOption> stats, Feed feed, ConstraintLayout pollLayoutWrapper) {
    boolean visible = hasStats(stats);
    pollLayoutWrapper.setVisibility(visible? View.VISIBLE:View.GONE);
    itemsLayout.removeAllViews();
    if (visible) {
      CountCardBinding itemBinding;
      for (PollOption pollOption : stats) {
        itemBinding = DataBindingUtil.inflate(LayoutInflater.from(itemsLayout.getContext()), R.layout.stats_item, itemsLayout, false);
        itemBinding.setItemState(pollOption);
        itemsLayout.addView(itemBinding.getRoot());
      }
    }
  }

  public static boolean hasStats(List<PollOption> stats) {
    return stats != null && !stats.isEmpty();
  }

  /**
   * An empty or null source name falls back to the program name held by the cache manager.
   */
  public static void bindSourceName(final TextView textView, final Feed feed) {
    if (StringUtils.isNotEmpty(feed.getSourceName())) {
      textView.setText(feed.getSourceName());
    } else {
      String programName = CacheManager.instance.getProgramDataCacheManager().getProgramName();
      textView.setText(programName);
    }
  }

  /**
   * Shortens long hosts so the shown text is exactly maxLength characters including the dots: with
   * maxLength 20, a 25-character host keeps its first 17 characters plus "...". Hosts at or under
   * the limit, and empty or null ones, are set unchanged.
   */
  public static void bindPublisherName(final TextView textView, final Feed feed) {
    int maxLength = textView.getContext().getResources().getInteger(R.integer.max_publisher_size_overflow);
    String publisherName = feed.getContentHost();
    if (StringUtils.isNotEmpty(publisherName) && publisherName.length() > maxLength) {
      StringBuilder builder = new StringBuilder();
      builder.append(StringUtils.substring(publisherName, 0, maxLength - 3)).append("...");
      publisherName = builder.toString();
    }
    textView.setText(publisherName);
  }

  public void setSeeAllEnabled(boolean seeAllEnabled) {
    notifyPropertyChanged(99);
  }

  /**
   * Each of these setters stores its value before notifying, so observers that read the getter see
   * the new value.
   */
  public void setFilterName(String filterName) {
    this.filterName = filterName;
    notifyPropertyChanged(32);
  }

  public void setSubtitle2(String subtitle) {
    this.subtitle2 = subtitle;
    notifyPropertyChanged(145);
  }

  public void setEditMode(boolean isEditMode) {
    notifyPropertyChanged(103);
  }

  public void setStats(List<PollOption> stats) {
    this.stats = stats;
    notifyPropertyChanged(166);
  }



}
