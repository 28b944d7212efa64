/*
 * Declares the table of deep link patterns the app accepts and the activity that each one opens.
 * Every entry is a deep link dispatch DeepLinkEntry of CLASS type, built once in the constructor
 * and handed to the RouteRegistry superclass as an unmodifiable list. The same constructor call
 * also passes a reader built from one string returned by emptyValue and an empty set. The class
 * keeps no state of its own beyond what it gives the superclass.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantExploreActivity;
import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.userprofile.orgChart.OrgChartActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import routing.RouteRegistry;
import routing.util.RouteDataReader;

/**
 * Final, so the route table can only be changed by editing this constructor.
 */
public final class DeepLinkRoutes extends RouteRegistry {
    /**
     * All routes are fixed here; nothing is read from outside when building the table.
     */
    public DeepLinkRoutes() {
        super(Collections.unmodifiableList(Arrays.asList(
                new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies/{reply_id}",
                        DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
                new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies",
                        DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
                new DeepLinkEntry("https://{domain}/{brand_id}/{program_id}/sc4?redirect=true#feed/{feed_id}",
                        DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
                new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}",
                        DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
                new DeepLinkEntry("sc://contents/{feed_item_id}/comments",
                        DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),
                new DeepLinkEntry("sc://services/channels/{id}",
                        DeepLinkEntry.Type.CLASS, AssistantExploreActivity.class, null),
                new DeepLinkEntry("sc://settings?program={program_id}",
                        DeepLinkEntry.Type.CLASS, SCPreferencesFragmentActivity.class, null),
                new DeepLinkEntry("sc://update_password?program={program_id}",
                        DeepLinkEntry.Type.CLASS, AuthorizationActivity.class, null),
                new DeepLinkEntry("sc://activities",
                        DeepLinkEntry.Type.CLASS, ContentListActivity.class, null),
                new DeepLinkEntry("sc://answered_polls",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://assistant",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://bookmarks",
                        DeepLinkEntry.Type.CLASS, ContentListActivity.class, null),
                new DeepLinkEntry("sc://channels",
                        DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
                new DeepLinkEntry("sc://discover",
                        DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
                new DeepLinkEntry("sc://explore",
                        DeepLinkEntry.Type.CLASS, ExploreActivity.class, null),
                new DeepLinkEntry("sc://login",
                        DeepLinkEntry.Type.CLASS, AssetsLoadingActivity.class, null),
                new DeepLinkEntry("sc://menu",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://notifications",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://post",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://profile",
                        DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
                new DeepLinkEntry("sc://resources",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://search",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://services",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://submit",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://todos",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://account/{location}",
                        DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
                new DeepLinkEntry("sc://approval/{content_id}",
                        DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
                new DeepLinkEntry("sc://channels/{id}",
                        DeepLinkEntry.Type.CLASS, ZenmeLinActivity.class, null),
                new DeepLinkEntry("sc://contents/{content_id}",
                        DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
                new DeepLinkEntry("sc://explore/{id}",
                        DeepLinkEntry.Type.CLASS, ZenmeLinActivity.class, null),
                new DeepLinkEntry("sc://feedfilter/{filter}",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://org_chart/{user_id}",
                        DeepLinkEntry.Type.CLASS, OrgChartActivity.class, null),
                new DeepLinkEntry("sc://polls/{item_id}",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://post/{feed_id}",
                        DeepLinkEntry.Type.CLASS, DeepLinkingActivity.class, null),
                new DeepLinkEntry("sc://profile/{user_id}",
                        DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
                new DeepLinkEntry("sc://profiles/{user_id}",
                        DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null),
                new DeepLinkEntry("sc://service/{service_id}",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null),
                new DeepLinkEntry("sc://submit/{filter}",
                        DeepLinkEntry.Type.CLASS, MainActivity.class, null),
                new DeepLinkEntry("sc://todos/{item_id}",
                        DeepLinkEntry.Type.CLASS, AssistantContentActivity.class, null)
        )), RouteDataReader.fromStrings(new String[]{emptyValue()}), new HashSet<String>(Arrays.asList()));
    }

    /**
     * Supplies the single string given to RouteDataReader.fromStrings in the constructor; being
     * static lets it be called inside the super(...) call.
     */
    public static String emptyValue() {
        return "";
    }
}
