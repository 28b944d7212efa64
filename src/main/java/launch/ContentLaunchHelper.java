package launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.Video;
import com.weldatra.advodroid.customviews.SliderImageActivity;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;
import com.weldatra.advodroid.videoplayer.youtubeintegration.YouTubeFullScreenActivity;

import app.cache2.FeedCache;
import logging.Logger;
import text.StringUtils;

/**
 * Opens a content item in the viewer for its type: a note in {@link NoteActivity}, an image or gallery in
 * {@link SliderImageActivity}, a YouTube video in {@link YouTubeFullScreenActivity}, a video file in
 * {@link VideoPlayerActivity}, and articles, links and other videos (Vimeo, Kaltura, embedded) in {@link FeedWebViewActivity}.
 */
public final class ContentLaunchHelper {

    private ContentLaunchHelper() {
    }

    /**
     * Opens the content item; links open their internal content only when they have no link URL.
     *
     * @return true when a viewer was started
     */
    public static boolean launch(Activity activity, String viewType, int position, Feed feed, String channel,
                                 boolean featured, String placement, String location, int rank) {
        return launch(activity, viewType, position, feed, channel, featured, placement, location,
                feed != null && StringUtils.isEmpty(feed.getLinkUrl()), rank);
    }

    /**
     * Opens the content item.
     *
     * @param viewType        the view the item is opened from, e.g. "DEEPLINK_VIEW"
     * @param position        the item's position in its list
     * @param channel         the content channel the item is shown in
     * @param featured        whether the item is currently featured
     * @param placement       the profile or source the item is shown for
     * @param location        the screen location, for the viewer's analytics
     * @param internalContent true to show the item's internal content instead of its link URL
     * @param rank            the selected image of a gallery
     * @return true when a viewer was started
     */
    public static boolean launch(Activity activity, String viewType, int position, Feed feed, String channel,
                                 boolean featured, String placement, String location, boolean internalContent,
                                 int rank) {
        if (activity == null || activity.isFinishing() || feed == null || feed.getAttributes() == null) {
            return false;
        }
        String feedId = feed.getAttributes().getId();
        // The viewers read the item from the feed cache by its id
        FeedCache.getInstance().getCache().put(feedId, feed);

        SubmissionType contentType = feed.getAttributes().getContentType();
        Video video = contentType == SubmissionType.VIDEO ? feed.getAttributes().getVideo() : null;
        String videoSource = video == null || StringUtils.isEmpty(video.getUrl()) ? null : video.getSource_type();
        boolean youtube = "youtube".equalsIgnoreCase(videoSource);
        boolean playable = video != null && !StringUtils.isEmpty(video.getUrl()) && !youtube
                && !"vimeo".equalsIgnoreCase(videoSource) && !"kaltura".equalsIgnoreCase(videoSource);
        Intent intent;
        if (contentType == SubmissionType.NOTE || playable) {
            intent = new Intent(activity, playable ? VideoPlayerActivity.class : NoteActivity.class);
            intent.putExtra("feed_id", feedId);
            intent.putExtra("channel_id", channel);
            intent.putExtra("profile_id", placement);
            intent.putExtra("location", location);
        } else if (contentType == SubmissionType.IMAGE || contentType == SubmissionType.MULTIIMAGE) {
            intent = SliderImageActivity.createIntent(activity, feed, rank, placement, channel, location);
        } else if (youtube) {
            Uri url = Uri.parse(video.getUrl());
            String youtubeId = url.getQueryParameter("v") != null ? url.getQueryParameter("v") : url.getLastPathSegment();
            intent = YouTubeFullScreenActivity.createIntent(activity, youtubeId, feedId, channel, placement,
                    String.valueOf(position), location, internalContent ? feed.getInternalContent() : null,
                    feed.getTitle(), internalContent ? null : feed.getLinkUrl());
        } else {
            intent = FeedWebViewActivity.newIntent(activity, feedId, channel, placement, String.valueOf(position),
                    location, internalContent ? feed.getInternalContent() : null, feed.getTitle(),
                    internalContent ? null : feed.getLinkUrl());
        }
        Logger.debug("Opening " + contentType + " content " + feedId + " from " + viewType
                + (featured ? " (featured)" : ""));
        activity.startActivity(intent);
        return true;
    }
}
