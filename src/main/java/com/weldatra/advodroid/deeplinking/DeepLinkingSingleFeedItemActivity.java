package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.cgdb.android.googleplay.R;

import app.deeplink.HiltDeepLinkingSingleFeedItemActivity;
import app.feeds.FilteredFeedsFragment;
import dagger.hilt.android.AndroidEntryPoint;
import json.JsonUtils;

/**
 * Shows one message post (a feed item of type {@code content_message}) opened from a feed card, an assistant
 * resource or a content deep link: hosts the feed list in its deep-link mode, which holds only that item. It
 * slides up over the screen that opened it and a swipe down closes it.
 */
@AndroidEntryPoint
public class DeepLinkingSingleFeedItemActivity extends HiltDeepLinkingSingleFeedItemActivity {

    private static final String EXTRA_FEED_ITEM = "feed_item";
    private static final String EXTRA_SOURCE_LOCATION = "source_location";

    public static Intent createIntent(Context context, Feed feedItem, String sourceLocation) {
        Intent intent = new Intent(context, DeepLinkingSingleFeedItemActivity.class);
        intent.putExtra(EXTRA_FEED_ITEM, JsonUtils.toJson(feedItem));
        intent.putExtra(EXTRA_SOURCE_LOCATION, sourceLocation);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_feed_item);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, FilteredFeedsFragment.newDeepLinkInstance(
                            getIntent().getStringExtra(EXTRA_FEED_ITEM),
                            getIntent().getStringExtra(EXTRA_SOURCE_LOCATION)))
                    .commit();
        }
    }

    @Override
    public SwipeDirection getSwipeDirection() {
        return SwipeDirection.DOWN;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_down);
    }
}
