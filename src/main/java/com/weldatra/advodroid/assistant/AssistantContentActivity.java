package com.weldatra.advodroid.assistant;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.actions.AssistantSearchFragment;
import app.assistant.listener.AssistantDetailsFragment;
import app.assistant5.AssistantContentActivityBase;
import dagger.hilt.android.AndroidEntryPoint;
import text.StringUtils;

import javax.inject.Inject;

/**
 * Screen of the assistant deep links (sc://notifications, todos, search, resources, answered_polls, polls,
 * service): shows the search screen or the details list that the extra "assistant_list_type" names.
 */
@AndroidEntryPoint
public class AssistantContentActivity extends AssistantContentActivityBase {

    @Inject
    public CacheManager cacheManager;

    @Override
    public int getLayoutResId() {
        return R.layout.assistant_content_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            final Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_container, createFragment(extras))
                    .commit();
        }
    }

    private static AppConstants.ActionType listType(String value) {
        if (StringUtils.isEmpty(value)) {
            return AppConstants.ActionType.SEARCH;
        }
        try {
            return AppConstants.ActionType.values()[Integer.parseInt(value)];
        } catch (NumberFormatException e) {
            try {
                return AppConstants.ActionType.valueOf(value);
            } catch (IllegalArgumentException ignored) {
                return AppConstants.ActionType.SEARCH;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return AppConstants.ActionType.SEARCH;
        }
    }

    private static Fragment createFragment(Bundle extras) {
        final AppConstants.ActionType type = listType(extras.getString("assistant_list_type"));
        final String title = extras.getString("title", "");
        switch (type) {
            case NOTIFICATIONS:
                return AssistantDetailsFragment.create(AppConstants.ActionType.NOTIFICATIONS, title,
                        extras.getString("ids", ""));
            case TODO:
                return AssistantDetailsFragment.create(AppConstants.ActionType.TODO, title,
                        extras.getString("item_id", ""));
            case RESOURCES:
                return AssistantDetailsFragment.create(AppConstants.ActionType.RESOURCES, title, "");
            case SERVICE:
                return AssistantDetailsFragment.create(AppConstants.ActionType.SERVICE, title,
                        extras.getString("service_id", ""));
            case ANSWERED_POLLS:
                return AssistantDetailsFragment.create(AppConstants.ActionType.ANSWERED_POLLS, title, "");
            case POLL:
                return AssistantDetailsFragment.create(AppConstants.ActionType.POLL, title,
                        extras.getString("item_id", ""));
            default:
                return AssistantSearchFragment.newInstance(title,
                        extras.getString("assistant_search_type", "search"),
                        extras.getString("endpoint", ""),
                        extras.getString("api_verb", ""),
                        extras.getString("payload"),
                        false,
                        "true".equals(extras.getString("hide_search_bar")));
        }
    }
}
