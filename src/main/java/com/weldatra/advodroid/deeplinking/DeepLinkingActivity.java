package com.weldatra.advodroid.deeplinking;

import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.events.CustomTabStartedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.deeplink.ContentDeepLinkDialogFragment;
import app.deeplink.HiltDeepLinkingActivity;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Transparent host of a content deep link ({@code sc://contents/{content_id}},
 * {@code sc://post/{feed_id}}, {@code sc://approval/{content_id}} and the https {@code sc4} feed
 * link): shows the dialog that loads the item and opens it. The dialog finishes this activity when
 * it goes away, unless the item was opened in a custom tab; then it finishes on return.
 */
@AndroidEntryPoint
public class DeepLinkingActivity extends HiltDeepLinkingActivity {

    private static final String DIALOG_TAG = "ContentDeepLinkDialogFragment";

    private boolean customTabOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        String link = getIntent().getStringExtra(DeepLink.URI);
        if (link == null && getIntent().getData() != null) {
            link = getIntent().getData().toString();
        }
        if (link == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Uri uri = Uri.parse(link);
            ContentDeepLinkDialogFragment.newInstance(link, null, uri.getQueryParameter("loc"),
                            uri.getQueryParameter("deep_link_origin"), false)
                    .show(getSupportFragmentManager(), DIALOG_TAG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the custom tab that showed the item
        if (customTabOpened) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomTabStartedEvent event) {
        customTabOpened = true;
    }

    public boolean getCustomTabOpened() {
        return customTabOpened;
    }
}
