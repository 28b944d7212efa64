/*
 * Playback state kept for a feed item: whether it is currently playing, the position to resume
 * from, and the list of watched video segments, each read and replaced through plain accessors.
 */
package com.weldatra.advodroid.api.model.feed;

import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import java.util.ArrayList;

public class FeedCacheParams {

    private boolean isCurrentlyPlaying = false;

    private long resumeVideoPosition;

    /**
     * Starts as an empty list, so the getter returns non-null unless a caller passes null to the
     * setter; the getter hands out this same list, so changes made through it alter the stored
     * state.
     */
    private ArrayList<VideoPlayerActivity.ViewedVideoSegment> watchedSegments = new ArrayList<VideoPlayerActivity.ViewedVideoSegment>();

    public long getResumeVideoPosition() {
        return  resumeVideoPosition;
    }

    public ArrayList<VideoPlayerActivity.ViewedVideoSegment> getViewedVideoSegments() {
        return  watchedSegments;
    }

    public boolean isCurrentlyPlaying() {
        return  isCurrentlyPlaying;
    }

    public void setCurrentlyPlaying(boolean isCurrentlyPlaying) {
        this.isCurrentlyPlaying = isCurrentlyPlaying;
    }


    public void setResumeVideoPosition(long resumeVideoPosition) {
        this.resumeVideoPosition = resumeVideoPosition;
    }

    public void setViewedVideoSegments(ArrayList<VideoPlayerActivity.ViewedVideoSegment> watchedSegments) {
        this.watchedSegments = watchedSegments;
    }


}
