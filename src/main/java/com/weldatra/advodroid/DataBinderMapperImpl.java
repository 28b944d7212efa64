/*
 * Turns a tagged root view into the matching ViewDataBinding subclass for one of 183 layouts, and
 * answers the reverse lookups that the androidx data binding runtime asks a DataBinderMapper for.
 * getDataBinder looks up the layout resource id in layoutIds to get a dense index from 1 to 183.
 * It then passes the view, by (index - 1) / 50, to one of four batch methods, whose switch checks
 * that the view's tag is exactly "layout/<name>_0" before it builds the binding. LayoutTagIds maps
 * each such tag back to its R.layout constant for getLayoutId, and InnerBrLookup maps two BR keys
 * back to their names for convertBrIdToString. layoutIds, the case labels and LayoutTagIds must
 * agree entry for entry: a layout missing from layoutIds gives null, while a known layout with a
 * wrong tag throws.
 */
package com.weldatra.advodroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.BR;
import com.weldatra.cgdb.android.googleplay.R;

import app.databinding.ActionButtonBinding;
import app.databinding.ActionCardBinding;
import app.databinding.ActionItemBinding;
import app.databinding.AnimationBinding;
import app.databinding.ApiButtonBinding;
import app.databinding.AppBarBinding2;
import app.databinding.ArrowActionBinding;
import app.databinding.ArticleBinding;
import app.databinding.ArticleEditBarBinding;
import app.databinding.AssistantDescriptionBinding;
import app.databinding.AssistantHeaderBinding;
import app.databinding.AssistantInboxItemBinding2;
import app.databinding.AssistantInboxItemBinding3;
import app.databinding.AssistantItemTextBinding;
import app.databinding.AssistantLandingBinding;
import app.databinding.AssistantLandingBinding2;
import app.databinding.AssistantLayoutBinding;
import app.databinding.AssistantLinkCardBinding;
import app.databinding.AssistantMessageBinding;
import app.databinding.AssistantMessageBinding2;
import app.databinding.AssistantMessageBinding3;
import app.databinding.AssistantMessageBinding4;
import app.databinding.AssistantPollBinding;
import app.databinding.AssistantPollResultBinding;
import app.databinding.AssistantPollResultBinding2;
import app.databinding.AssistantResultCardBinding;
import app.databinding.AssistantResultCardBinding2;
import app.databinding.AssistantResultItemBinding;
import app.databinding.AssistantSearchBinding;
import app.databinding.AssistantSearchBinding3;
import app.databinding.AttributionButtonBinding;
import app.databinding.AvatarBinding;
import app.databinding.AvatarBinding2;
import app.databinding.AvatarBinding3;
import app.databinding.ButtonBinding;
import app.databinding.ButtonItemBinding;
import app.databinding.ButtonListBinding2;
import app.databinding.ChannelCardBinding;
import app.databinding.ChannelDetailBinding;
import app.databinding.ChannelItemBinding2;
import app.databinding.ChannelItemBinding3;
import app.databinding.ChannelSelectionBinding;
import app.databinding.ChartListBinding;
import app.databinding.ChatBubbleBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.CommandSearchExamplesBinding2;
import app.databinding.ComposeBinding;
import app.databinding.ConfirmIdentityBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.ContainerBinding2;
import app.databinding.ContentListBinding2;
import app.databinding.ContentListBindingImpl;
import app.databinding.CountCardBinding;
import app.databinding.DetailsCardBinding;
import app.databinding.DiscoverMoreBinding;
import app.databinding.DotProgressBinding;
import app.databinding.EditAboutBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.ErrorStateBinding;
import app.databinding.ExpandableItemBinding;
import app.databinding.ExploreBinding;
import app.databinding.ExploreListBinding;
import app.databinding.FeedCardBinding;
import app.databinding.FeedCardBinding2;
import app.databinding.FeedDetailBinding;
import app.databinding.FeedImageBinding;
import app.databinding.FeedItemBinding;
import app.databinding.FeedListBinding;
import app.databinding.FeedListBinding2;
import app.databinding.FeedListBinding3;
import app.databinding.FeedLoadingBinding;
import app.databinding.FeedPagerBinding;
import app.databinding.FeedRefreshBinding;
import app.databinding.FeedsFragmentBinding;
import app.databinding.FingerprintBinding;
import app.databinding.FingerprintBinding2;
import app.databinding.HeaderSectionBindingImpl;
import app.databinding.HeaderTextBinding;
import app.databinding.HintEmailBinding;
import app.databinding.HorizontalOptionsBindingImpl;
import app.databinding.IconTitleBinding;
import app.databinding.ImageLabelBinding;
import app.databinding.InboxBinding;
import app.databinding.InboxEmptyStateBinding;
import app.databinding.InboxEmptyStateBinding3;
import app.databinding.InboxEmptyStateBinding4;
import app.databinding.InboxEmptyStateBindingImpl;
import app.databinding.ItemButtonBinding;
import app.databinding.ItemCardBindingImpl;
import app.databinding.ItemDetailBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemSectionBinding;
import app.databinding.LinearLayoutBinding2;
import app.databinding.LinearTextFieldBinding;
import app.databinding.LinkEditBinding;
import app.databinding.LinkEntryBinding;
import app.databinding.LoadingCardBinding;
import app.databinding.LoginFormBinding2;
import app.databinding.LoginFormBinding3;
import app.databinding.MainNavigationBinding2;
import app.databinding.MultiStateLayoutBinding;
import app.databinding.MultiStateRefreshBindingImpl;
import app.databinding.MultiStateSectionBinding;
import app.databinding.NotificationCardBinding;
import app.databinding.PasswordFieldBinding;
import app.databinding.PhotoViewerBinding;
import app.databinding.PollDetailsBinding;
import app.databinding.PollItemBinding;
import app.databinding.PollResultItemBinding;
import app.databinding.PrivacyConsentBinding;
import app.databinding.PrivacyPolicyBinding;
import app.databinding.ProfileCardBinding3;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.ProfileCountBinding;
import app.databinding.ProgramListBinding2;
import app.databinding.ProgramListBinding3;
import app.databinding.ProgramQrBinding;
import app.databinding.PromoBannerBinding;
import app.databinding.ReactionItemBinding;
import app.databinding.RelativeRecyclerBinding;
import app.databinding.ResourceItemBinding;
import app.databinding.RootContainerBindingImpl;
import app.databinding.ScrollStatusBindingImpl;
import app.databinding.ShareListBinding;
import app.databinding.ShareQrCodeBinding;
import app.databinding.ShareableImageBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerBinding3;
import app.databinding.ShimmerImageBinding2;
import app.databinding.ShimmerImageBinding3;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.ShortListBinding;
import app.databinding.ShortListCardBinding;
import app.databinding.ShortListCardBinding2;
import app.databinding.ShortlistBinding;
import app.databinding.ShortlistCardBinding;
import app.databinding.SignInPromptBinding;
import app.databinding.SimpleTextBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SingleViewBinding;
import app.databinding.SourceInfoBinding;
import app.databinding.SpinnerFieldBinding;
import app.databinding.SpinnerItemBinding;
import app.databinding.StatsCardBinding;
import app.databinding.StatusTextBinding;
import app.databinding.SubmissionStatsBinding2;
import app.databinding.SubmissionStatsBinding3;
import app.databinding.SubmissionStatsCardBinding;
import app.databinding.SubmissionTypeButtonBinding2;
import app.databinding.SubmitContentBinding;
import app.databinding.SubmitScreenBinding;
import app.databinding.SwipeItemBindingImpl;
import app.databinding.SwitchItemBinding;
import app.databinding.TextDetailsBinding;
import app.databinding.TextFieldBinding;
import app.databinding.TextInputBinding;
import app.databinding.TextInputBinding2;
import app.databinding.TextLabelBinding;
import app.databinding.TextLayoutBinding;
import app.databinding.ToggleImageBinding;
import app.databinding.ToggleSettingsBinding;
import app.databinding.ToggleStateBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarContainerBinding;
import app.databinding.ToolbarContainerBinding2;
import app.databinding.ToolbarIncludeBinding;
import app.databinding.ToolbarLayoutBinding;
import app.databinding.TopicItemBinding;
import app.databinding.UploadContentShortListCardBinding;
import app.databinding.UploadContentShortListCardBinding2;
import app.databinding.UploadShortListBinding;
import app.databinding.UserInfoBinding;
import app.databinding.UserProfileBinding;
import app.databinding.VideoPlayerBinding;
import app.databinding.VideoTrimmerBinding;
import app.databinding.ViewAllCardBinding;
import app.databinding.ViewsContainerBinding;
import app.databinding.WebViewScreenBinding2;
import app.databinding.YouTubePlayerBinding2;
import app.channelselection.ItemChannelSelectionCategoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables sit in static fields filled by static initializers, and instances carry no
 * fields of their own, so every instance reads the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout constant to a dense index from 1 to 183. That index, not the resource id,
     * picks both the batch method and the case inside it. A layout that was never put here reads
     * back as 0 from SparseIntArray.get, and getDataBinder treats 0 as unknown.
     */
    public static final SparseIntArray layoutIds;

    static {
        // The capacity 183 equals the number of puts below. The puts follow the character order of
        // the layout names (for example activity_channel_feeds before activity_channels_selection,
        // because an underscore sorts before s), and the indices follow that order. Keeping the
        // order for a new layout therefore means shifting every later index, its case label and
        // possibly its batch.
        layoutIds = new SparseIntArray(183);
        // Index 1 opens the first batch: (1 - 1) / 50 = 0 sends it to createFirstBatchBinding,
        // whose case 1 expects the tag layout/activity_article_editing_0.
        layoutIds.put(R.layout.activity_article_editing, 1);
        layoutIds.put(R.layout.activity_assets_loading, 2);
        layoutIds.put(R.layout.activity_assistant_explore, 3);
        layoutIds.put(R.layout.activity_channel_feeds, 4);
        layoutIds.put(R.layout.activity_channels_selection, 5);
        layoutIds.put(R.layout.activity_confirm_identity, 6);
        layoutIds.put(R.layout.activity_content_list, 7);
        layoutIds.put(R.layout.activity_edit_profile_about, 8);
        layoutIds.put(R.layout.activity_explore, 9);
        layoutIds.put(R.layout.activity_feed_webview, 10);
        layoutIds.put(R.layout.activity_main_bottom_nav, 11);
        layoutIds.put(R.layout.activity_note, 12);
        layoutIds.put(R.layout.activity_org_chart, 13);
        layoutIds.put(R.layout.activity_submit_content, 14);
        layoutIds.put(R.layout.alert_privacy, 15);
        layoutIds.put(R.layout.all_commands_fragment_layout, 16);
        layoutIds.put(R.layout.all_tlc_links_fragment_layout, 17);
        layoutIds.put(R.layout.assistant_card_title_view, 18);
        layoutIds.put(R.layout.assistant_command_auto_complete_item, 19);
        layoutIds.put(R.layout.assistant_command_item_view, 20);
        layoutIds.put(R.layout.assistant_commands_item_layout, 21);
        layoutIds.put(R.layout.assistant_content_activity, 22);
        layoutIds.put(R.layout.assistant_content_screen_commands_layout_item, 23);
        layoutIds.put(R.layout.assistant_content_screen_resorces_layout_item, 24);
        layoutIds.put(R.layout.assistant_details_fragment, 25);
        layoutIds.put(R.layout.assistant_discover_item_view, 26);
        layoutIds.put(R.layout.assistant_explore_fragment, 27);
        layoutIds.put(R.layout.assistant_inbox_fragment_layout, 28);
        layoutIds.put(R.layout.assistant_landing_card_app, 29);
        layoutIds.put(R.layout.assistant_landing_card_apps, 30);
        layoutIds.put(R.layout.assistant_landing_card_empty_state, 31);
        layoutIds.put(R.layout.assistant_landing_card_inbox, 32);
        layoutIds.put(R.layout.assistant_landing_card_notifications, 33);
        layoutIds.put(R.layout.assistant_landing_card_quick_actions, 34);
        layoutIds.put(R.layout.assistant_landing_card_recommended_commands, 35);
        layoutIds.put(R.layout.assistant_landing_card_services, 36);
        layoutIds.put(R.layout.assistant_landing_card_todos, 37);
        layoutIds.put(R.layout.assistant_landing_empty_notifications, 38);
        layoutIds.put(R.layout.assistant_landing_explore_empty_state, 39);
        layoutIds.put(R.layout.assistant_landing_fragment, 40);
        layoutIds.put(R.layout.assistant_landing_header, 41);
        layoutIds.put(R.layout.assistant_landing_inbox_empty_state, 42);
        layoutIds.put(R.layout.assistant_landing_inbox_error_state, 43);
        layoutIds.put(R.layout.assistant_landing_inbox_loading_state, 44);
        layoutIds.put(R.layout.assistant_landing_item_apps, 45);
        layoutIds.put(R.layout.assistant_landing_item_inbox, 46);
        layoutIds.put(R.layout.assistant_landing_item_inbox_empty, 47);
        layoutIds.put(R.layout.assistant_landing_item_notification, 48);
        layoutIds.put(R.layout.assistant_landing_item_quick_action, 49);
        // Index 50 is the last one in the first batch, since (50 - 1) / 50 = 49 / 50 = 0 in
        // integer division.
        layoutIds.put(R.layout.assistant_landing_item_services, 50);
        // Index 51 starts the second batch: (51 - 1) / 50 = 1, so createSecondBatchBinding handles
        // it even though it belongs to the same assistant_landing_item_ group as 45 to 50.
        layoutIds.put(R.layout.assistant_landing_item_todos, 51);
        layoutIds.put(R.layout.assistant_landing_loading, 52);
        layoutIds.put(R.layout.assistant_last_searches, 53);
        layoutIds.put(R.layout.assistant_notifications_fragment, 54);
        layoutIds.put(R.layout.assistant_poll, 55);
        layoutIds.put(R.layout.assistant_poll_button, 56);
        layoutIds.put(R.layout.assistant_poll_button_with_image, 57);
        layoutIds.put(R.layout.assistant_poll_response, 58);
        layoutIds.put(R.layout.assistant_poll_stars, 59);
        layoutIds.put(R.layout.assistant_quick_access_view, 60);
        layoutIds.put(R.layout.assistant_resource_item_view, 61);
        layoutIds.put(R.layout.assistant_search_fragment, 62);
        layoutIds.put(R.layout.assistant_sevices_intro_layout, 63);
        layoutIds.put(R.layout.assistant_tlc_item, 64);
        layoutIds.put(R.layout.assistant_todo_additional_info_connection_request, 65);
        layoutIds.put(R.layout.assistant_todo_additional_info_submission, 66);
        layoutIds.put(R.layout.base_feeds_list_layout, 67);
        layoutIds.put(R.layout.base_fragment_container, 68);
        layoutIds.put(R.layout.base_fragment_container_no_toolbar, 69);
        layoutIds.put(R.layout.base_fragment_toolbar_layout, 70);
        layoutIds.put(R.layout.cache_content_list_fragment, 71);
        layoutIds.put(R.layout.carousel_following_footer_card, 72);
        layoutIds.put(R.layout.carousel_full_screen_item, 73);
        layoutIds.put(R.layout.carousel_header_card, 74);
        layoutIds.put(R.layout.channel_explore_card, 75);
        layoutIds.put(R.layout.channel_footer_item, 76);
        layoutIds.put(R.layout.channel_selection_item, 77);
        layoutIds.put(R.layout.channels_feeds_fragment, 78);
        layoutIds.put(R.layout.command_search_examples, 79);
        layoutIds.put(R.layout.common_guest_state, 80);
        layoutIds.put(R.layout.common_multi_state_empty_view, 81);
        layoutIds.put(R.layout.common_multi_state_error_view, 82);
        layoutIds.put(R.layout.content_list_fragment, 83);
        layoutIds.put(R.layout.custom_share_drawer, 84);
        layoutIds.put(R.layout.edit_profile_group_container, 85);
        layoutIds.put(R.layout.edit_profile_spinner_field_item, 86);
        layoutIds.put(R.layout.edit_profile_switch_field_item, 87);
        layoutIds.put(R.layout.edit_profile_text_area_item, 88);
        layoutIds.put(R.layout.edit_profile_text_input_field_item, 89);
        layoutIds.put(R.layout.feeds_fragment, 90);
        layoutIds.put(R.layout.filtered_feeds_fragment, 91);
        layoutIds.put(R.layout.fragmen_user_profile_edit, 92);
        layoutIds.put(R.layout.fragment_dialog_url_entry, 93);
        layoutIds.put(R.layout.fragment_main_menu, 94);
        layoutIds.put(R.layout.fragment_submission_container, 95);
        layoutIds.put(R.layout.fragment_trim_video, 96);
        layoutIds.put(R.layout.fragment_user_profile, 97);
        layoutIds.put(R.layout.item_assistant_bot_items, 98);
        layoutIds.put(R.layout.item_assistant_bot_items_vertical, 99);
        // Index 100 still lands in batch 1 because 99 / 50 = 1, and it is the last case of
        // createSecondBatchBinding.
        layoutIds.put(R.layout.item_assistant_bot_message, 100);
        // Index 101 gives 100 / 50 = 2 and moves to createThirdBatchBinding.
        layoutIds.put(R.layout.item_assistant_bot_progress, 101);
        layoutIds.put(R.layout.item_assistant_carousel_channel, 102);
        layoutIds.put(R.layout.item_assistant_carousel_feed, 103);
        layoutIds.put(R.layout.item_assistant_carousel_link, 104);
        layoutIds.put(R.layout.item_assistant_carousel_poll, 105);
        layoutIds.put(R.layout.item_assistant_carousel_profile, 106);
        layoutIds.put(R.layout.item_assistant_carousel_summary, 107);
        layoutIds.put(R.layout.item_assistant_carousel_view_all, 108);
        layoutIds.put(R.layout.item_assistant_content_acknowledg, 109);
        layoutIds.put(R.layout.item_assistant_data_table, 110);
        layoutIds.put(R.layout.item_assistant_error_message, 111);
        layoutIds.put(R.layout.item_assistant_html_message, 112);
        layoutIds.put(R.layout.item_assistant_landing_empty_options, 113);
        layoutIds.put(R.layout.item_assistant_landing_services_chip, 114);
        layoutIds.put(R.layout.item_assistant_last_search, 115);
        layoutIds.put(R.layout.item_assistant_notification, 116);
        layoutIds.put(R.layout.item_assistant_summary, 117);
        layoutIds.put(R.layout.item_assistant_todo, 118);
        layoutIds.put(R.layout.item_assistant_user_message, 119);
        // Index 120 routes to createThirdBatchBinding (119 / 50 = 2), where its binding comes from
        // the app.channelselection package instead of app.databinding.
        layoutIds.put(R.layout.item_channel_selection_category, 120);
        layoutIds.put(R.layout.like_list_row, 121);
        layoutIds.put(R.layout.loading_feeds_compose, 122);
        layoutIds.put(R.layout.loading_spinner_card, 123);
        layoutIds.put(R.layout.login_bootstrap, 124);
        layoutIds.put(R.layout.login_input_collector_fragment, 125);
        layoutIds.put(R.layout.login_multi_state_view, 126);
        layoutIds.put(R.layout.login_multitenant_input_collector_view, 127);
        layoutIds.put(R.layout.login_multitenant_view, 128);
        layoutIds.put(R.layout.login_notification_fragment, 129);
        layoutIds.put(R.layout.login_pill_layout, 130);
        layoutIds.put(R.layout.login_sso_fragment, 131);
        layoutIds.put(R.layout.main_profile_group_container, 132);
        layoutIds.put(R.layout.main_profile_text_input_field_item, 133);
        layoutIds.put(R.layout.multitenant_program_list_activity, 134);
        layoutIds.put(R.layout.multitenant_program_list_row, 135);
        layoutIds.put(R.layout.org_chart_profile_item, 136);
        layoutIds.put(R.layout.overflow_menu_fragment, 137);
        layoutIds.put(R.layout.permission_dialog, 138);
        layoutIds.put(R.layout.player_activity, 139);
        layoutIds.put(R.layout.profile_group_info_short_list_card, 140);
        layoutIds.put(R.layout.profile_text_info_field_item, 141);
        layoutIds.put(R.layout.program_list_activity, 142);
        layoutIds.put(R.layout.program_list_row, 143);
        layoutIds.put(R.layout.promoted_channel_list_card, 144);
        layoutIds.put(R.layout.question_date_picker, 145);
        layoutIds.put(R.layout.question_dropdown, 146);
        layoutIds.put(R.layout.question_text, 147);
        layoutIds.put(R.layout.sc_image_view, 148);
        layoutIds.put(R.layout.session_guard_activity, 149);
        // Index 150 is the last of the third batch, since 149 / 50 = 2.
        layoutIds.put(R.layout.session_guard_fragment, 150);
        // Index 151 gives 150 / 50 = 3, the fourth and last batch the outer switch handles.
        layoutIds.put(R.layout.session_guard_password_fragment, 151);
        layoutIds.put(R.layout.share_org_code, 152);
        layoutIds.put(R.layout.share_qr_code_bottom_sheet, 153);
        layoutIds.put(R.layout.share_row, 154);
        layoutIds.put(R.layout.short_list_card, 155);
        layoutIds.put(R.layout.short_list_card_profile, 156);
        layoutIds.put(R.layout.short_list_row, 157);
        layoutIds.put(R.layout.shortlist_loading_state, 158);
        layoutIds.put(R.layout.slider_image_view, 159);
        layoutIds.put(R.layout.stats_item, 160);
        layoutIds.put(R.layout.stats_list_additional_row, 161);
        layoutIds.put(R.layout.stats_list_main_row, 162);
        layoutIds.put(R.layout.submission_no_recent_activity_view, 163);
        layoutIds.put(R.layout.submission_resent_activity_shortlist_card, 164);
        layoutIds.put(R.layout.submission_stats_loading_state, 165);
        layoutIds.put(R.layout.submission_type_item_button, 166);
        layoutIds.put(R.layout.submit_preferences_bottom_sheet, 167);
        layoutIds.put(R.layout.toolbar, 168);
        layoutIds.put(R.layout.upload_content_shortlist_card, 169);
        layoutIds.put(R.layout.uploading_short_list_card, 170);
        layoutIds.put(R.layout.uploading_short_list_row, 171);
        layoutIds.put(R.layout.user_profile_carousel_card, 172);
        layoutIds.put(R.layout.user_profile_group_info_shortlist_card, 173);
        layoutIds.put(R.layout.user_profile_loading_state, 174);
        layoutIds.put(R.layout.user_profile_shortlist_card, 175);
        layoutIds.put(R.layout.verify_fingerprint, 176);
        layoutIds.put(R.layout.view_article_actions, 177);
        layoutIds.put(R.layout.view_assistant_avatar, 178);
        layoutIds.put(R.layout.view_assistant_run_command, 179);
        layoutIds.put(R.layout.view_submission, 180);
        layoutIds.put(R.layout.view_tlc_action, 181);
        layoutIds.put(R.layout.view_tlc_item, 182);
        // Index 183 is the highest. getDataBinder would still send indices 184 to 200 to batch 3,
        // but 201 or more would reach the outer default and return null.
        layoutIds.put(R.layout.youtube_full_screen_activity, 183);
    }
  
    /**
     * Returns the other mappers the data binding runtime also consults, for layouts and BR keys
     * that are not in these tables. Each call builds a new two-element list, so a caller that
     * keeps or changes it does not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
        // The androidx base-adapters mapper goes first in the list.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This mapper has the same simple class name as the enclosing class, so it has to be
        // written fully qualified with its mediaPicker package.
        arrayList.add(new com.weldatra.advodroid.mediaPicker.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Resolves one tagged view into its binding, or null when this mapper does not know the
     * layout. The order is index lookup, then the null-tag check, then batch dispatch. A known
     * layout with a null tag therefore throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, and no stored index is 0, so
        // 0 means the layout is not in this table.
        int index = layoutIds.get(layoutId);
        // The <= test also rejects negative values, although every stored index is positive. Null
        // tells the caller that this mapper has no binding for the layout.
        if (index <= 0) {
            return null;
        }
        // The tag is read once and handed to the batch method, so the null check here and the
        // equality test there look at the same object.
        Object tag = view.getTag();
        // A known layout whose view has no tag cannot be matched to a case, so it fails with a
        // plain RuntimeException. An unknown layout never gets here because of the earlier return.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Bindings are split into groups of 50 indices each.
        switch ((index - 1) / 50) {
            // Batch 0 covers indices 1 to 50; for example, index 37 gives 36 / 50 = 0.
            case 0:
                return createFirstBatchBinding(dataBindingComponent, view, index, tag);
            // Batch 1 covers 51 to 100; index 78 gives 77 / 50 = 1.
            case 1:
                return createSecondBatchBinding(dataBindingComponent, view, index, tag);
            // Batch 2 covers 101 to 150; index 149 gives 148 / 50 = 2.
            case 2:
                return createThirdBatchBinding(dataBindingComponent, view, index, tag);
            // Batch 3 covers 151 to 200, of which only 151 to 183 exist; index 183 gives 182 / 50
            // = 3.
            case 3:
                return createFourthBatchBinding(dataBindingComponent, view, index, tag);
            // Only an index of 201 or more reaches this, and layoutIds holds none.
            default:
                return null;
        }
    }

    /**
     * Handles a layout given as an array of views and never builds a binding. It returns null, or
     * throws when the first view of a known layout has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // The || checks run left to right, so a null or empty array returns null before views[0]
        // or layoutIds is read. Only views[0] is inspected, and a non-null tag on it also returns
        // null.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only when views is non-empty, the layout is in layoutIds and views[0] has a null
        // tag.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Turns a BR id back into its field name. An id that InnerBrLookup does not hold gives null
     * from SparseArray.get.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first read of the nested class runs its static block, so both keys are present
        // before get is called.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse lookup from a tag string such as layout/toolbar_0 to its R.layout constant, giving 0
     * for anything unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id;
        // Short-circuit ||: a null tag returns 0 without touching the map. Otherwise id receives
        // the boxed lookup result, and a miss (null) also returns 0.
        if (tag == null || (id = LayoutTagIds.layoutTagIds.get(tag)) == null) {
            return 0;
        }
        // Unboxing cannot throw NullPointerException here, because the null case already returned
        // above.
        return id.intValue();
    }

    /**
     * Builds bindings for indices 1 to 50. Each case accepts exactly one tag string, compared with
     * String.equals, so a tag of any other value or type fails and throws
     * IllegalArgumentException, which names the layout and quotes the received tag. An index
     * outside 1 to 50 falls to default and gives null.
     */
    public final ViewDataBinding createFirstBatchBinding(DataBindingComponent dataBindingComponent, View view, int i, Object tag) {
        // The switch is on the dense index from layoutIds, not on the resource id, which is why
        // the case labels run 1, 2, 3 in step with the put order.
        switch (i) {
            // Index 1, the first in sorted layout order; only a view tagged exactly
            // layout/activity_article_editing_0 gets the binding below, and any other tag reaches
            // the throw.
            case 1:
                if ("layout/activity_article_editing_0".equals(tag)) {
                    return new ArticleBinding(dataBindingComponent, view);
                }
                // The message is built by string concatenation, so a non-String tag shows its
                // toString() value and a null tag shows the text null.
                throw new IllegalArgumentException("The tag for activity_article_editing is invalid. Received: " + tag);
            // Index 2, activity_assets_loading; equals is called on the literal, so a null or
            // non-String tag simply compares false and reaches the throw.
            case 2:
                if ("layout/activity_assets_loading_0".equals(tag)) {
                    return new AnimationBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_assets_loading is invalid. Received: " + tag);
            // Index 3, activity_assistant_explore; getDataBinder sends it here because (3 - 1) /
            // 50 = 0.
            case 3:
                if ("layout/activity_assistant_explore_0".equals(tag)) {
                    return new ToolbarIncludeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_assistant_explore is invalid. Received: " + tag);
            // Index 4, activity_channel_feeds, sorts before activity_channels_selection at index 5
            // because an underscore has a lower character code than s.
            case 4:
                if ("layout/activity_channel_feeds_0".equals(tag)) {
                    return new ChannelDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_feeds is invalid. Received: " + tag);
            // Index 5, activity_channels_selection; the tag must carry the full name, so index 4's
            // shorter tag cannot match here.
            case 5:
                if ("layout/activity_channels_selection_0".equals(tag)) {
                    return new ChannelSelectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_channels_selection is invalid. Received: " + tag);
            // Index 6, activity_confirm_identity; a wrong tag raises IllegalArgumentException
            // here, while an unknown index would give null.
            case 6:
                if ("layout/activity_confirm_identity_0".equals(tag)) {
                    return new ConfirmIdentityBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_confirm_identity is invalid. Received: " + tag);
            // Index 7, activity_content_list; a match needs the _0 suffix that every key in
            // LayoutTagIds also carries.
            case 7:
                if ("layout/activity_content_list_0".equals(tag)) {
                    return new ToolbarLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
            // Index 8, activity_edit_profile_about, taken from the eighth put in the static block
            // of layoutIds.
            case 8:
                if ("layout/activity_edit_profile_about_0".equals(tag)) {
                    return new EditAboutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_profile_about is invalid. Received: " + tag);
            // Index 9, activity_explore; the tag compared here has to equal the LayoutTagIds key
            // that maps back to the same R.layout constant.
            case 9:
                if ("layout/activity_explore_0".equals(tag)) {
                    return new ExploreBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_explore is invalid. Received: " + tag);
            // Index 10, activity_feed_webview; (10 - 1) / 50 = 0 keeps it in this first batch.
            case 10:
                if ("layout/activity_feed_webview_0".equals(tag)) {
                    return new WebViewScreenBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
            // Index 11, activity_main_bottom_nav, sorts ahead of activity_note at 12 because a
            // precedes n.
            case 11:
                if ("layout/activity_main_bottom_nav_0".equals(tag)) {
                    return new MainNavigationBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
            // Index 12, activity_note; each matching call constructs a new binding, and nothing is
            // cached between calls.
            case 12:
                if ("layout/activity_note_0".equals(tag)) {
                    return new FeedCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
            // Index 13, activity_org_chart; a mismatch message ends with the received tag after
            // "Received: ".
            case 13:
                if ("layout/activity_org_chart_0".equals(tag)) {
                    return new ChartListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_org_chart is invalid. Received: " + tag);
            // Index 14, activity_submit_content, the last activity_ layout before the alert_ and
            // all_ names.
            case 14:
                if ("layout/activity_submit_content_0".equals(tag)) {
                    return new SubmitScreenBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
            // Index 15, alert_privacy; alert sorts before all because e comes before l.
            case 15:
                if ("layout/alert_privacy_0".equals(tag)) {
                    return new PrivacyPolicyBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for alert_privacy is invalid. Received: " + tag);
            // Index 16, all_commands_fragment_layout; the dataBindingComponent argument goes to
            // the constructor unchanged.
            case 16:
                if ("layout/all_commands_fragment_layout_0".equals(tag)) {
                    return new AssistantSearchBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_commands_fragment_layout is invalid. Received: " + tag);
            // Index 17, all_tlc_links_fragment_layout; only the exact string
            // layout/all_tlc_links_fragment_layout_0 is accepted.
            case 17:
                if ("layout/all_tlc_links_fragment_layout_0".equals(tag)) {
                    return new ButtonListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for all_tlc_links_fragment_layout is invalid. Received: " + tag);
            // Index 18, assistant_card_title_view, the first of the assistant_ layouts in sort
            // order.
            case 18:
                if ("layout/assistant_card_title_view_0".equals(tag)) {
                    return new ImageLabelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_card_title_view is invalid. Received: " + tag);
            // Index 19, assistant_command_auto_complete_item; the labels in this switch run from 1
            // to 50 in steps of one with no gaps.
            case 19:
                if ("layout/assistant_command_auto_complete_item_0".equals(tag)) {
                    return new ButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_command_auto_complete_item is invalid. Received: " + tag);
            // Index 20, assistant_command_item_view, sorts before assistant_commands_item_layout
            // because an underscore precedes s.
            case 20:
                if ("layout/assistant_command_item_view_0".equals(tag)) {
                    return new ClickableTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_command_item_view is invalid. Received: " + tag);
            // Index 21, assistant_commands_item_layout; a view that carries index 20's tag but is
            // looked up under this layout id throws here.
            case 21:
                if ("layout/assistant_commands_item_layout_0".equals(tag)) {
                    return new AttributionButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_commands_item_layout is invalid. Received: " + tag);
            // Index 22, assistant_content_activity; (22 - 1) / 50 = 0.
            case 22:
                if ("layout/assistant_content_activity_0".equals(tag)) {
                    return new RootContainerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_content_activity is invalid. Received: " + tag);
            // Index 23, assistant_content_screen_commands_layout_item; the whole long tag is
            // compared, not just a prefix.
            case 23:
                if ("layout/assistant_content_screen_commands_layout_item_0".equals(tag)) {
                    return new LinearTextFieldBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_content_screen_commands_layout_item is invalid. Received: " + tag);
            // Index 24, assistant_content_screen_resorces_layout_item; this spelling appears in
            // layoutIds, here and in LayoutTagIds, and all three must stay identical.
            case 24:
                if ("layout/assistant_content_screen_resorces_layout_item_0".equals(tag)) {
                    return new ItemHeaderBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_content_screen_resorces_layout_item is invalid. Received: " + tag);
            // Index 25, assistant_details_fragment, the midpoint of the first batch.
            case 25:
                if ("layout/assistant_details_fragment_0".equals(tag)) {
                    return new ContentListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_details_fragment is invalid. Received: " + tag);
            // Index 26, assistant_discover_item_view; a match returns at once, so the throw below
            // runs only on a mismatch.
            case 26:
                if ("layout/assistant_discover_item_view_0".equals(tag)) {
                    return new ApiButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_discover_item_view is invalid. Received: " + tag);
            // Index 27, assistant_explore_fragment, which is separate from
            // activity_assistant_explore at index 3 and has its own tag and case.
            case 27:
                if ("layout/assistant_explore_fragment_0".equals(tag)) {
                    return new MultiStateRefreshBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_explore_fragment is invalid. Received: " + tag);
            // Index 28, assistant_inbox_fragment_layout; the constructor receives the same view
            // whose tag was just checked.
            case 28:
                if ("layout/assistant_inbox_fragment_layout_0".equals(tag)) {
                    return new InboxBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_inbox_fragment_layout is invalid. Received: " + tag);
            // Index 29, assistant_landing_card_app; its tag ends app_0, so a view tagged with
            // index 30's apps_0 fails here, because matching is exact rather than by prefix.
            case 29:
                if ("layout/assistant_landing_card_app_0".equals(tag)) {
                    return new IconTitleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_app is invalid. Received: " + tag);
            // Index 30, assistant_landing_card_apps, sorts right after the singular form because
            // app is a prefix of apps.
            case 30:
                if ("layout/assistant_landing_card_apps_0".equals(tag)) {
                    return new FeedItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_apps is invalid. Received: " + tag);
            // Index 31, assistant_landing_card_empty_state; (31 - 1) / 50 = 0.
            case 31:
                if ("layout/assistant_landing_card_empty_state_0".equals(tag)) {
                    return new ToggleImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_empty_state is invalid. Received: " + tag);
            // Index 32, assistant_landing_card_inbox, one of nine assistant_landing_card_ layouts
            // running from index 29 to 37.
            case 32:
                if ("layout/assistant_landing_card_inbox_0".equals(tag)) {
                    return new LinearLayoutBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_inbox is invalid. Received: " + tag);
            // Index 33, assistant_landing_card_notifications; the exception names this layout
            // without the layout/ prefix or the _0 suffix.
            case 33:
                if ("layout/assistant_landing_card_notifications_0".equals(tag)) {
                    return new NotificationCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_notifications is invalid. Received: " + tag);
            // Index 34, assistant_landing_card_quick_actions; like every case, it returns through
            // the common ViewDataBinding return type.
            case 34:
                if ("layout/assistant_landing_card_quick_actions_0".equals(tag)) {
                    return new ScrollStatusBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_quick_actions is invalid. Received: " + tag);
            // Index 35, assistant_landing_card_recommended_commands; the comparison is
            // case-sensitive, as String.equals is.
            case 35:
                if ("layout/assistant_landing_card_recommended_commands_0".equals(tag)) {
                    return new AssistantDescriptionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_recommended_commands is invalid. Received: " + tag);
            // Index 36, assistant_landing_card_services; assistant_landing_item_services at index
            // 50 is a separate layout with its own tag.
            case 36:
                if ("layout/assistant_landing_card_services_0".equals(tag)) {
                    return new AssistantLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_services is invalid. Received: " + tag);
            // Index 37, assistant_landing_card_todos, the last card layout; 36 / 50 = 0.
            case 37:
                if ("layout/assistant_landing_card_todos_0".equals(tag)) {
                    return new AssistantLandingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_card_todos is invalid. Received: " + tag);
            // Index 38, assistant_landing_empty_notifications; empty sorts after card because e
            // follows c.
            case 38:
                if ("layout/assistant_landing_empty_notifications_0".equals(tag)) {
                    return new InboxEmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_empty_notifications is invalid. Received: " + tag);
            // Index 39, assistant_landing_explore_empty_state; explore sorts after empty because x
            // follows m.
            case 39:
                if ("layout/assistant_landing_explore_empty_state_0".equals(tag)) {
                    return new InboxEmptyStateBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_explore_empty_state is invalid. Received: " + tag);
            // Index 40, assistant_landing_fragment; (40 - 1) / 50 = 0.
            case 40:
                if ("layout/assistant_landing_fragment_0".equals(tag)) {
                    return new AssistantLandingBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_fragment is invalid. Received: " + tag);
            // Index 41, assistant_landing_header; the tag is compared as given, with no trimming
            // or case folding.
            case 41:
                if ("layout/assistant_landing_header_0".equals(tag)) {
                    return new ProfileCountBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_header is invalid. Received: " + tag);
            // Index 42, assistant_landing_inbox_empty_state, the first of three inbox state
            // layouts at 42, 43 and 44.
            case 42:
                if ("layout/assistant_landing_inbox_empty_state_0".equals(tag)) {
                    return new InboxEmptyStateBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_inbox_empty_state is invalid. Received: " + tag);
            // Index 43, assistant_landing_inbox_error_state; error sorts after empty because r
            // follows m.
            case 43:
                if ("layout/assistant_landing_inbox_error_state_0".equals(tag)) {
                    return new InboxEmptyStateBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_inbox_error_state is invalid. Received: " + tag);
            // Index 44, assistant_landing_inbox_loading_state; a wrong tag throws here even though
            // the layout is known.
            case 44:
                if ("layout/assistant_landing_inbox_loading_state_0".equals(tag)) {
                    return new ShimmerBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_inbox_loading_state is invalid. Received: " + tag);
            // Index 45, assistant_landing_item_apps, the first of seven assistant_landing_item_
            // layouts (45 to 51), which straddle the boundary between batches.
            case 45:
                if ("layout/assistant_landing_item_apps_0".equals(tag)) {
                    return new ExploreListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_apps is invalid. Received: " + tag);
            // Index 46, assistant_landing_item_inbox; a view tagged with index 47's longer
            // inbox_empty_0 tag does not match here.
            case 46:
                if ("layout/assistant_landing_item_inbox_0".equals(tag)) {
                    return new AssistantInboxItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_inbox is invalid. Received: " + tag);
            // Index 47, assistant_landing_item_inbox_empty, sorts directly after its prefix at 46.
            case 47:
                if ("layout/assistant_landing_item_inbox_empty_0".equals(tag)) {
                    return new AssistantInboxItemBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_inbox_empty is invalid. Received: " + tag);
            // Index 48, assistant_landing_item_notification; (48 - 1) / 50 = 0.
            case 48:
                if ("layout/assistant_landing_item_notification_0".equals(tag)) {
                    return new SwipeItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_notification is invalid. Received: " + tag);
            // Index 49, assistant_landing_item_quick_action, the second-to-last case of this
            // batch.
            case 49:
                if ("layout/assistant_landing_item_quick_action_0".equals(tag)) {
                    return new ButtonItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_quick_action is invalid. Received: " + tag);
            // Index 50, the last case in this batch: (50 - 1) / 50 = 0, while 51 already moves to
            // createSecondBatchBinding.
            case 50:
                if ("layout/assistant_landing_item_services_0".equals(tag)) {
                    return new ResourceItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_item_services is invalid. Received: " + tag);
            // Any index outside 1 to 50 returns null here. getDataBinder never sends one, but a
            // direct call with, say, 51 ends up here.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for indices 51 to 100 by the same rule: an exact tag match constructs the
     * binding, a mismatch throws IllegalArgumentException, and any other index gives null.
     */
    public final ViewDataBinding createSecondBatchBinding(DataBindingComponent dataBindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Index 51, assistant_landing_item_todos, opens this batch because (51 - 1) / 50 = 1.
            case 51:
                if ("layout/assistant_landing_item_todos_0".equals(tag)) {
                    return new ItemCardBindingImpl(dataBindingComponent, view);
                }
                // As in every case, the message quotes the layout name and appends whatever tag
                // arrived, which shows which layout the view was actually inflated from.
                throw new IllegalArgumentException("The tag for assistant_landing_item_todos is invalid. Received: " + tag);
            // Index 52, assistant_landing_loading; loading sorts after item because l follows i.
            case 52:
                if ("layout/assistant_landing_loading_0".equals(tag)) {
                    return new ShimmerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_landing_loading is invalid. Received: " + tag);
            // Index 53, assistant_last_searches; las sorts after lan, so it follows every
            // assistant_landing_ layout.
            case 53:
                if ("layout/assistant_last_searches_0".equals(tag)) {
                    return new HeaderSectionBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_last_searches is invalid. Received: " + tag);
            // Index 54, assistant_notifications_fragment; only that one exact tag string builds
            // the binding.
            case 54:
                if ("layout/assistant_notifications_fragment_0".equals(tag)) {
                    return new ContentListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_notifications_fragment is invalid. Received: " + tag);
            // Index 55, assistant_poll, the first of five poll layouts from 55 to 59.
            case 55:
                if ("layout/assistant_poll_0".equals(tag)) {
                    return new PollDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_poll is invalid. Received: " + tag);
            // Index 56, assistant_poll_button; a view tagged with index 57's with_image tag fails
            // here, because equality is exact.
            case 56:
                if ("layout/assistant_poll_button_0".equals(tag)) {
                    return new PollResultItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_poll_button is invalid. Received: " + tag);
            // Index 57, assistant_poll_button_with_image, sorts straight after its prefix at 56.
            case 57:
                if ("layout/assistant_poll_button_with_image_0".equals(tag)) {
                    return new AssistantPollResultBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_poll_button_with_image is invalid. Received: " + tag);
            // Index 58, assistant_poll_response; (58 - 1) / 50 = 1.
            case 58:
                if ("layout/assistant_poll_response_0".equals(tag)) {
                    return new AssistantPollBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_poll_response is invalid. Received: " + tag);
            // Index 59, assistant_poll_stars, the last poll layout in sort order.
            case 59:
                if ("layout/assistant_poll_stars_0".equals(tag)) {
                    return new PollItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_poll_stars is invalid. Received: " + tag);
            // Index 60, assistant_quick_access_view; IllegalArgumentException is unchecked, so
            // this method declares no throws clause.
            case 60:
                if ("layout/assistant_quick_access_view_0".equals(tag)) {
                    return new AssistantMessageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_quick_access_view is invalid. Received: " + tag);
            // Index 61, assistant_resource_item_view; each matching call builds a new binding.
            case 61:
                if ("layout/assistant_resource_item_view_0".equals(tag)) {
                    return new ConstraintItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_resource_item_view is invalid. Received: " + tag);
            // Index 62, assistant_search_fragment; sea sorts before sev, which puts it ahead of
            // index 63.
            case 62:
                if ("layout/assistant_search_fragment_0".equals(tag)) {
                    return new AssistantSearchBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_search_fragment is invalid. Received: " + tag);
            // Index 63, assistant_sevices_intro_layout; this spelling has to appear in layoutIds
            // and LayoutTagIds as well, or the lookups disagree.
            case 63:
                if ("layout/assistant_sevices_intro_layout_0".equals(tag)) {
                    return new PromoBannerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_sevices_intro_layout is invalid. Received: " + tag);
            case 64:
                if ("layout/assistant_tlc_item_0".equals(tag)) {
                    return new ExpandableItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_tlc_item is invalid. Received: " + tag);
            // Index 65, assistant_todo_additional_info_connection_request; connection sorts before
            // submission at 66.
            case 65:
                if ("layout/assistant_todo_additional_info_connection_request_0".equals(tag)) {
                    return new TextDetailsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_todo_additional_info_connection_request is invalid. Received: " + tag);
            // Index 66, assistant_todo_additional_info_submission, the last assistant_ layout in
            // sort order.
            case 66:
                if ("layout/assistant_todo_additional_info_submission_0".equals(tag)) {
                    return new SourceInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for assistant_todo_additional_info_submission is invalid. Received: " + tag);
            // Index 67, base_feeds_list_layout, the first of four base_ layouts from 67 to 70.
            case 67:
                if ("layout/base_feeds_list_layout_0".equals(tag)) {
                    return new FeedLoadingBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_feeds_list_layout is invalid. Received: " + tag);
            // Index 68, base_fragment_container; its tag ends container_0, so the no_toolbar
            // layout at 69 cannot match here.
            case 68:
                if ("layout/base_fragment_container_0".equals(tag)) {
                    return new ToolbarContainerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
            // Index 69, base_fragment_container_no_toolbar, sorts between container and
            // toolbar_layout because c precedes t.
            case 69:
                if ("layout/base_fragment_container_no_toolbar_0".equals(tag)) {
                    return new ContainerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_fragment_container_no_toolbar is invalid. Received: " + tag);
            // Index 70, base_fragment_toolbar_layout; (70 - 1) / 50 = 1.
            case 70:
                if ("layout/base_fragment_toolbar_layout_0".equals(tag)) {
                    return new AppBarBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for base_fragment_toolbar_layout is invalid. Received: " + tag);
            // Index 71, cache_content_list_fragment, which is separate from content_list_fragment
            // at 83 and has its own tag.
            case 71:
                if ("layout/cache_content_list_fragment_0".equals(tag)) {
                    return new FeedListBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cache_content_list_fragment is invalid. Received: " + tag);
            // Index 72, carousel_following_footer_card; fo sorts before fu, which puts it ahead of
            // index 73.
            case 72:
                if ("layout/carousel_following_footer_card_0".equals(tag)) {
                    return new DiscoverMoreBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for carousel_following_footer_card is invalid. Received: " + tag);
            // Index 73, carousel_full_screen_item; (73 - 1) / 50 = 1.
            case 73:
                if ("layout/carousel_full_screen_item_0".equals(tag)) {
                    return new ShareableImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for carousel_full_screen_item is invalid. Received: " + tag);
            // Index 74, carousel_header_card, the last carousel_ layout.
            case 74:
                if ("layout/carousel_header_card_0".equals(tag)) {
                    return new SingleViewBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
            // Index 75, channel_explore_card, the first of three channel_ layouts before
            // channels_feeds_fragment.
            case 75:
                if ("layout/channel_explore_card_0".equals(tag)) {
                    return new ChannelCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for channel_explore_card is invalid. Received: " + tag);
            // Index 76, channel_footer_item; (76 - 1) / 50 = 1.
            case 76:
                if ("layout/channel_footer_item_0".equals(tag)) {
                    return new EmptyStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for channel_footer_item is invalid. Received: " + tag);
            // Index 77, channel_selection_item, sorts before channels_feeds_fragment because an
            // underscore precedes s.
            case 77:
                if ("layout/channel_selection_item_0".equals(tag)) {
                    return new ChannelItemBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for channel_selection_item is invalid. Received: " + tag);
            // Index 78, channels_feeds_fragment; (78 - 1) / 50 = 1 keeps it in this batch.
            case 78:
                if ("layout/channels_feeds_fragment_0".equals(tag)) {
                    return new FeedRefreshBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for channels_feeds_fragment is invalid. Received: " + tag);
            // Index 79, command_search_examples; comma sorts before commo, ahead of the two
            // common_ layouts.
            case 79:
                if ("layout/command_search_examples_0".equals(tag)) {
                    return new CommandSearchExamplesBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for command_search_examples is invalid. Received: " + tag);
            // Index 80, common_guest_state; guest sorts before multi.
            case 80:
                if ("layout/common_guest_state_0".equals(tag)) {
                    return new ActionButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_guest_state is invalid. Received: " + tag);
            // Index 81, common_multi_state_empty_view; empty precedes error at 82.
            case 81:
                if ("layout/common_multi_state_empty_view_0".equals(tag)) {
                    return new ActionCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_multi_state_empty_view is invalid. Received: " + tag);
            // Index 82, common_multi_state_error_view; the tag must match in full, including the
            // view_ part before _0.
            case 82:
                if ("layout/common_multi_state_error_view_0".equals(tag)) {
                    return new ErrorStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for common_multi_state_error_view is invalid. Received: " + tag);
            // Index 83, content_list_fragment, which this table treats as separate from
            // activity_content_list at 7 and cache_content_list_fragment at 71.
            case 83:
                if ("layout/content_list_fragment_0".equals(tag)) {
                    return new FeedListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
            // Index 84, custom_share_drawer; (84 - 1) / 50 = 1.
            case 84:
                if ("layout/custom_share_drawer_0".equals(tag)) {
                    return new ShareListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for custom_share_drawer is invalid. Received: " + tag);
            // Index 85, edit_profile_group_container, the first of five edit_profile_ layouts from
            // 85 to 89.
            case 85:
                if ("layout/edit_profile_group_container_0".equals(tag)) {
                    return new ViewsContainerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_group_container is invalid. Received: " + tag);
            // Index 86, edit_profile_spinner_field_item; spinner precedes switch because p
            // precedes w.
            case 86:
                if ("layout/edit_profile_spinner_field_item_0".equals(tag)) {
                    return new SpinnerItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_spinner_field_item is invalid. Received: " + tag);
            // Index 87, edit_profile_switch_field_item; any tag other than its exact string throws
            // with this layout's name.
            case 87:
                if ("layout/edit_profile_switch_field_item_0".equals(tag)) {
                    return new SwitchItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_switch_field_item is invalid. Received: " + tag);
            // Index 88, edit_profile_text_area_item; area sorts before input at 89.
            case 88:
                if ("layout/edit_profile_text_area_item_0".equals(tag)) {
                    return new TextInputBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_text_area_item is invalid. Received: " + tag);
            // Index 89, edit_profile_text_input_field_item, the last edit_profile_ layout.
            case 89:
                if ("layout/edit_profile_text_input_field_item_0".equals(tag)) {
                    return new TextInputBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_text_input_field_item is invalid. Received: " + tag);
            // Index 90, feeds_fragment; (90 - 1) / 50 = 1.
            case 90:
                if ("layout/feeds_fragment_0".equals(tag)) {
                    return new FeedsFragmentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for feeds_fragment is invalid. Received: " + tag);
            // Index 91, filtered_feeds_fragment, sorts after feeds_ because i follows e.
            case 91:
                if ("layout/filtered_feeds_fragment_0".equals(tag)) {
                    return new FeedListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for filtered_feeds_fragment is invalid. Received: " + tag);
            // Index 92, fragmen_user_profile_edit; fragmen_ sorts before fragment because an
            // underscore precedes t, so it comes ahead of index 93.
            case 92:
                if ("layout/fragmen_user_profile_edit_0".equals(tag)) {
                    return new UserInfoBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragmen_user_profile_edit is invalid. Received: " + tag);
            // Index 93, fragment_dialog_url_entry, the first of five fragment_ layouts from 93 to
            // 97.
            case 93:
                if ("layout/fragment_dialog_url_entry_0".equals(tag)) {
                    return new LinkEntryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_url_entry is invalid. Received: " + tag);
            // Index 94, fragment_main_menu; the check runs before any constructor, so a mismatch
            // builds nothing.
            case 94:
                if ("layout/fragment_main_menu_0".equals(tag)) {
                    return new ToolbarContainerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
            // Index 95, fragment_submission_container; (95 - 1) / 50 = 1.
            case 95:
                if ("layout/fragment_submission_container_0".equals(tag)) {
                    return new SubmissionStatsBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_submission_container is invalid. Received: " + tag);
            // Index 96, fragment_trim_video; trim sorts before user at 97.
            case 96:
                if ("layout/fragment_trim_video_0".equals(tag)) {
                    return new VideoTrimmerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
            // Index 97, fragment_user_profile, which is separate from fragmen_user_profile_edit at
            // 92 and has its own tag.
            case 97:
                if ("layout/fragment_user_profile_0".equals(tag)) {
                    return new UserProfileBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
            // Index 98, item_assistant_bot_items; the vertical layout at 99 has a longer tag and
            // does not match here.
            case 98:
                if ("layout/item_assistant_bot_items_0".equals(tag)) {
                    return new HorizontalOptionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_bot_items is invalid. Received: " + tag);
            // Index 99, item_assistant_bot_items_vertical, sorts directly after its prefix at 98.
            case 99:
                if ("layout/item_assistant_bot_items_vertical_0".equals(tag)) {
                    return new RelativeRecyclerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_bot_items_vertical is invalid. Received: " + tag);
            // Index 100, the last case here: 99 / 50 = 1, while 101 gives 2.
            case 100:
                if ("layout/item_assistant_bot_message_0".equals(tag)) {
                    return new AvatarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_bot_message is invalid. Received: " + tag);
            // Returns null for any index outside 51 to 100, such as index 50 passed directly.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for indices 101 to 150 by the same rule: exact tag match or
     * IllegalArgumentException, and null for any other index.
     */
    public final ViewDataBinding createThirdBatchBinding(DataBindingComponent dataBindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Index 101 opens the third batch: (101 - 1) / 50 = 2.
            case 101:
                if ("layout/item_assistant_bot_progress_0".equals(tag)) {
                    return new DotProgressBinding(dataBindingComponent, view);
                }
                // The thrown message names item_assistant_bot_progress, not the index, so the
                // layout that failed can be found without the table.
                throw new IllegalArgumentException("The tag for item_assistant_bot_progress is invalid. Received: " + tag);
            // Index 102, item_assistant_carousel_channel, the first of seven carousel layouts from
            // 102 to 108.
            case 102:
                if ("layout/item_assistant_carousel_channel_0".equals(tag)) {
                    return new AssistantResultCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_channel is invalid. Received: " + tag);
            // Index 103, item_assistant_carousel_feed; (103 - 1) / 50 = 2.
            case 103:
                if ("layout/item_assistant_carousel_feed_0".equals(tag)) {
                    return new AssistantResultCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_feed is invalid. Received: " + tag);
            // Index 104, item_assistant_carousel_link; the tag test runs before the constructor,
            // so a mismatch allocates nothing.
            case 104:
                if ("layout/item_assistant_carousel_link_0".equals(tag)) {
                    return new AssistantLinkCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_link is invalid. Received: " + tag);
            // Index 105, item_assistant_carousel_poll, which is separate from the assistant_poll
            // layouts at 55 to 59.
            case 105:
                if ("layout/item_assistant_carousel_poll_0".equals(tag)) {
                    return new AssistantPollResultBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_poll is invalid. Received: " + tag);
            // Index 106, item_assistant_carousel_profile; poll sorts before profile because l
            // precedes r.
            case 106:
                if ("layout/item_assistant_carousel_profile_0".equals(tag)) {
                    return new ProfileCardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_profile is invalid. Received: " + tag);
            // Index 107, item_assistant_carousel_summary, which is separate from
            // item_assistant_summary at 117.
            case 107:
                if ("layout/item_assistant_carousel_summary_0".equals(tag)) {
                    return new AssistantResultItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_summary is invalid. Received: " + tag);
            // Index 108, item_assistant_carousel_view_all, the last carousel layout.
            case 108:
                if ("layout/item_assistant_carousel_view_all_0".equals(tag)) {
                    return new ViewAllCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_carousel_view_all is invalid. Received: " + tag);
            // Index 109, item_assistant_content_acknowledg; it is spelled the same in all three
            // tables, and the tag must match it exactly.
            case 109:
                if ("layout/item_assistant_content_acknowledg_0".equals(tag)) {
                    return new ItemDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_content_acknowledg is invalid. Received: " + tag);
            // Index 110, item_assistant_data_table; (110 - 1) / 50 = 2.
            case 110:
                if ("layout/item_assistant_data_table_0".equals(tag)) {
                    return new AssistantItemTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_data_table is invalid. Received: " + tag);
            // Index 111, item_assistant_error_message; a wrong tag throws IllegalArgumentException
            // that names this layout.
            case 111:
                if ("layout/item_assistant_error_message_0".equals(tag)) {
                    return new AssistantHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_error_message is invalid. Received: " + tag);
            // Index 112, item_assistant_html_message; h follows e, so it comes after error_message
            // at 111.
            case 112:
                if ("layout/item_assistant_html_message_0".equals(tag)) {
                    return new AssistantMessageBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_html_message is invalid. Received: " + tag);
            // Index 113, item_assistant_landing_empty_options; empty precedes services at 114.
            case 113:
                if ("layout/item_assistant_landing_empty_options_0".equals(tag)) {
                    return new HeaderTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_landing_empty_options is invalid. Received: " + tag);
            // Index 114, item_assistant_landing_services_chip, which this table keeps apart from
            // assistant_landing_item_services at 50.
            case 114:
                if ("layout/item_assistant_landing_services_chip_0".equals(tag)) {
                    return new SingleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_landing_services_chip is invalid. Received: " + tag);
            // Index 115, item_assistant_last_search; las sorts after lan, after both landing_
            // layouts.
            case 115:
                if ("layout/item_assistant_last_search_0".equals(tag)) {
                    return new SimpleTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_last_search is invalid. Received: " + tag);
            // Index 116, item_assistant_notification; (116 - 1) / 50 = 2.
            case 116:
                if ("layout/item_assistant_notification_0".equals(tag)) {
                    return new AssistantMessageBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_notification is invalid. Received: " + tag);
            // Index 117, item_assistant_summary; only layout/item_assistant_summary_0 matches, not
            // index 107's carousel summary tag.
            case 117:
                if ("layout/item_assistant_summary_0".equals(tag)) {
                    return new AssistantMessageBinding4(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_summary is invalid. Received: " + tag);
            // Index 118, item_assistant_todo; t sorts after s, after summary at 117.
            case 118:
                if ("layout/item_assistant_todo_0".equals(tag)) {
                    return new DetailsCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_todo is invalid. Received: " + tag);
            // Index 119, item_assistant_user_message, the last item_assistant_ layout.
            case 119:
                if ("layout/item_assistant_user_message_0".equals(tag)) {
                    return new ChatBubbleBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_assistant_user_message is invalid. Received: " + tag);
            // Index 120; the binding returned here is imported from app.channelselection, while
            // every other case uses a class from app.databinding.
            case 120:
                if ("layout/item_channel_selection_category_0".equals(tag)) {
                    return new ItemChannelSelectionCategoryBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_selection_category is invalid. Received: " + tag);
            // Index 121, like_list_row; (121 - 1) / 50 = 2.
            case 121:
                if ("layout/like_list_row_0".equals(tag)) {
                    return new ReactionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for like_list_row is invalid. Received: " + tag);
            // Index 122, loading_feeds_compose; feeds precedes spinner at 123.
            case 122:
                if ("layout/loading_feeds_compose_0".equals(tag)) {
                    return new ComposeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_feeds_compose is invalid. Received: " + tag);
            // Index 123, loading_spinner_card; only its exact tag string builds the binding.
            case 123:
                if ("layout/loading_spinner_card_0".equals(tag)) {
                    return new LoadingCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_spinner_card is invalid. Received: " + tag);
            // Index 124, login_bootstrap, the first of eight login_ layouts from 124 to 131.
            case 124:
                if ("layout/login_bootstrap_0".equals(tag)) {
                    return new StatusTextBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_bootstrap is invalid. Received: " + tag);
            // Index 125, login_input_collector_fragment, which is separate from the multitenant
            // input collector at 127.
            case 125:
                if ("layout/login_input_collector_fragment_0".equals(tag)) {
                    return new LoginFormBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_input_collector_fragment is invalid. Received: " + tag);
            // Index 126, login_multi_state_view; multi_ sorts before multit because an underscore
            // precedes t.
            case 126:
                if ("layout/login_multi_state_view_0".equals(tag)) {
                    return new ItemHeaderBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_multi_state_view is invalid. Received: " + tag);
            // Index 127, login_multitenant_input_collector_view; input precedes view at 128.
            case 127:
                if ("layout/login_multitenant_input_collector_view_0".equals(tag)) {
                    return new HintEmailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_multitenant_input_collector_view is invalid. Received: " + tag);
            // Index 128, login_multitenant_view; its tag has to be exact, so index 127's longer
            // tag does not match.
            case 128:
                if ("layout/login_multitenant_view_0".equals(tag)) {
                    return new MultiStateLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_multitenant_view is invalid. Received: " + tag);
            // Index 129, login_notification_fragment; (129 - 1) / 50 = 2.
            case 129:
                if ("layout/login_notification_fragment_0".equals(tag)) {
                    return new LoginFormBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_notification_fragment is invalid. Received: " + tag);
            // Index 130, login_pill_layout; p sorts between n at 129 and s at 131.
            case 130:
                if ("layout/login_pill_layout_0".equals(tag)) {
                    return new ItemButtonBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_pill_layout is invalid. Received: " + tag);
            // Index 131, login_sso_fragment, the last login_ layout.
            case 131:
                if ("layout/login_sso_fragment_0".equals(tag)) {
                    return new PrivacyConsentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_sso_fragment is invalid. Received: " + tag);
            // Index 132, main_profile_group_container; group precedes text at 133.
            case 132:
                if ("layout/main_profile_group_container_0".equals(tag)) {
                    return new ToggleStateBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_profile_group_container is invalid. Received: " + tag);
            // Index 133, main_profile_text_input_field_item, which is separate from
            // edit_profile_text_input_field_item at 89.
            case 133:
                if ("layout/main_profile_text_input_field_item_0".equals(tag)) {
                    return new TextLabelBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for main_profile_text_input_field_item is invalid. Received: " + tag);
            // Index 134, multitenant_program_list_activity; activity precedes row at 135.
            case 134:
                if ("layout/multitenant_program_list_activity_0".equals(tag)) {
                    return new ProgramListBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for multitenant_program_list_activity is invalid. Received: " + tag);
            // Index 135, multitenant_program_list_row, which is separate from program_list_row at
            // 143.
            case 135:
                if ("layout/multitenant_program_list_row_0".equals(tag)) {
                    return new ArrowActionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for multitenant_program_list_row is invalid. Received: " + tag);
            // Index 136, org_chart_profile_item; (136 - 1) / 50 = 2.
            case 136:
                if ("layout/org_chart_profile_item_0".equals(tag)) {
                    return new AvatarBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for org_chart_profile_item is invalid. Received: " + tag);
            // Index 137, overflow_menu_fragment; ov sorts after or.
            case 137:
                if ("layout/overflow_menu_fragment_0".equals(tag)) {
                    return new FeedDetailBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for overflow_menu_fragment is invalid. Received: " + tag);
            // Index 138, permission_dialog; a wrong tag throws with this layout name in the
            // message.
            case 138:
                if ("layout/permission_dialog_0".equals(tag)) {
                    return new TopicItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
            // Index 139, player_activity; pl sorts after pe.
            case 139:
                if ("layout/player_activity_0".equals(tag)) {
                    return new VideoPlayerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
            // Index 140, profile_group_info_short_list_card, which is separate from
            // user_profile_group_info_shortlist_card at 173.
            case 140:
                if ("layout/profile_group_info_short_list_card_0".equals(tag)) {
                    return new ProfileCardBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_group_info_short_list_card is invalid. Received: " + tag);
            // Index 141, profile_text_info_field_item; profi sorts before progr, so it precedes
            // 142.
            case 141:
                if ("layout/profile_text_info_field_item_0".equals(tag)) {
                    return new SingleTextBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_text_info_field_item is invalid. Received: " + tag);
            // Index 142, program_list_activity, which is separate from the multitenant_ layout at
            // 134.
            case 142:
                if ("layout/program_list_activity_0".equals(tag)) {
                    return new ProgramListBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for program_list_activity is invalid. Received: " + tag);
            // Index 143, program_list_row; (143 - 1) / 50 = 2.
            case 143:
                if ("layout/program_list_row_0".equals(tag)) {
                    return new ClickableItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
            // Index 144, promoted_channel_list_card; prom sorts after prog.
            case 144:
                if ("layout/promoted_channel_list_card_0".equals(tag)) {
                    return new FeedImageBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for promoted_channel_list_card is invalid. Received: " + tag);
            // Index 145, question_date_picker, the first of three question_ layouts.
            case 145:
                if ("layout/question_date_picker_0".equals(tag)) {
                    return new TextFieldBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for question_date_picker is invalid. Received: " + tag);
            // Index 146, question_dropdown; (146 - 1) / 50 = 2.
            case 146:
                if ("layout/question_dropdown_0".equals(tag)) {
                    return new SpinnerFieldBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for question_dropdown is invalid. Received: " + tag);
            // Index 147, question_text, the last question_ layout.
            case 147:
                if ("layout/question_text_0".equals(tag)) {
                    return new LinkEditBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for question_text is invalid. Received: " + tag);
            // Index 148, sc_image_view; sc sorts before se.
            case 148:
                if ("layout/sc_image_view_0".equals(tag)) {
                    return new PhotoViewerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
            // Index 149, session_guard_activity, the first of three session_guard_ layouts that
            // straddle this batch and the next.
            case 149:
                if ("layout/session_guard_activity_0".equals(tag)) {
                    return new SignInPromptBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for session_guard_activity is invalid. Received: " + tag);
            // Index 150, the last case here: 149 / 50 = 2, and 151 moves to
            // createFourthBatchBinding.
            case 150:
                if ("layout/session_guard_fragment_0".equals(tag)) {
                    return new FingerprintBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for session_guard_fragment is invalid. Received: " + tag);
            // Returns null for any index outside 101 to 150, such as 151 passed directly.
            default:
                return null;
        }
    }

    /**
     * Builds bindings for indices 151 to 183. getDataBinder sends this method anything from 151 to
     * 200, so 184 to 200 reach its default and give null.
     */
    public final ViewDataBinding createFourthBatchBinding(DataBindingComponent dataBindingComponent, View view, int i, Object tag) {
        switch (i) {
            // Index 151, session_guard_password_fragment; (151 - 1) / 50 = 3, which separates it
            // from its siblings at 149 and 150.
            case 151:
                if ("layout/session_guard_password_fragment_0".equals(tag)) {
                    return new PasswordFieldBinding(dataBindingComponent, view);
                }
                // The throw fires on a mismatch before anything is built, and it names
                // session_guard_password_fragment with the received tag.
                throw new IllegalArgumentException("The tag for session_guard_password_fragment is invalid. Received: " + tag);
            // Index 152, share_org_code, the first of three share_ layouts.
            case 152:
                if ("layout/share_org_code_0".equals(tag)) {
                    return new ProgramQrBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_org_code is invalid. Received: " + tag);
            // Index 153, share_qr_code_bottom_sheet; q sorts between o and r.
            case 153:
                if ("layout/share_qr_code_bottom_sheet_0".equals(tag)) {
                    return new ShareQrCodeBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_qr_code_bottom_sheet is invalid. Received: " + tag);
            // Index 154, share_row; (154 - 1) / 50 = 3.
            case 154:
                if ("layout/share_row_0".equals(tag)) {
                    return new ActionItemBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for share_row is invalid. Received: " + tag);
            // Index 155, short_list_card; the profile layout at 156 has a longer tag that does not
            // match here.
            case 155:
                if ("layout/short_list_card_0".equals(tag)) {
                    return new ShortlistCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
            // Index 156, short_list_card_profile, sorts right after its prefix at 155.
            case 156:
                if ("layout/short_list_card_profile_0".equals(tag)) {
                    return new ShortlistBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for short_list_card_profile is invalid. Received: " + tag);
            // Index 157, short_list_row; short_ sorts before shortl because an underscore precedes
            // l.
            case 157:
                if ("layout/short_list_row_0".equals(tag)) {
                    return new FeedCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
            // Index 158, shortlist_loading_state; only its exact tag builds the binding.
            case 158:
                if ("layout/shortlist_loading_state_0".equals(tag)) {
                    return new ShimmerImageBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for shortlist_loading_state is invalid. Received: " + tag);
            // Index 159, slider_image_view; (159 - 1) / 50 = 3.
            case 159:
                if ("layout/slider_image_view_0".equals(tag)) {
                    return new FeedPagerBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for slider_image_view is invalid. Received: " + tag);
            // Index 160, stats_item; stats_i sorts before stats_l.
            case 160:
                if ("layout/stats_item_0".equals(tag)) {
                    return new CountCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for stats_item is invalid. Received: " + tag);
            // Index 161, stats_list_additional_row; additional precedes main at 162.
            case 161:
                if ("layout/stats_list_additional_row_0".equals(tag)) {
                    return new SubmissionStatsCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for stats_list_additional_row is invalid. Received: " + tag);
            // Index 162, stats_list_main_row, the last stats_ layout.
            case 162:
                if ("layout/stats_list_main_row_0".equals(tag)) {
                    return new StatsCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for stats_list_main_row is invalid. Received: " + tag);
            // Index 163, submission_no_recent_activity_view, the first of four submission_
            // layouts.
            case 163:
                if ("layout/submission_no_recent_activity_view_0".equals(tag)) {
                    return new SubmissionStatsBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submission_no_recent_activity_view is invalid. Received: " + tag);
            // Index 164, submission_resent_activity_shortlist_card; this spelling has to match in
            // all three tables.
            case 164:
                if ("layout/submission_resent_activity_shortlist_card_0".equals(tag)) {
                    return new ShortListCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submission_resent_activity_shortlist_card is invalid. Received: " + tag);
            // Index 165, submission_stats_loading_state; (165 - 1) / 50 = 3.
            case 165:
                if ("layout/submission_stats_loading_state_0".equals(tag)) {
                    return new ShimmerLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submission_stats_loading_state is invalid. Received: " + tag);
            // Index 166, submission_type_item_button, the last submission_ layout.
            case 166:
                if ("layout/submission_type_item_button_0".equals(tag)) {
                    return new SubmissionTypeButtonBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submission_type_item_button is invalid. Received: " + tag);
            // Index 167, submit_preferences_bottom_sheet; submit sorts after submission because t
            // follows s.
            case 167:
                if ("layout/submit_preferences_bottom_sheet_0".equals(tag)) {
                    return new ToggleSettingsBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submit_preferences_bottom_sheet is invalid. Received: " + tag);
            // Index 168, toolbar, whose tag layout/toolbar_0 is the shortest in the table.
            case 168:
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            // Index 169, upload_content_shortlist_card; upload_ sorts before uploadi because an
            // underscore precedes i.
            case 169:
                if ("layout/upload_content_shortlist_card_0".equals(tag)) {
                    return new UploadShortListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_content_shortlist_card is invalid. Received: " + tag);
            // Index 170, uploading_short_list_card; card precedes row at 171.
            case 170:
                if ("layout/uploading_short_list_card_0".equals(tag)) {
                    return new UploadContentShortListCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for uploading_short_list_card is invalid. Received: " + tag);
            // Index 171, uploading_short_list_row; (171 - 1) / 50 = 3.
            case 171:
                if ("layout/uploading_short_list_row_0".equals(tag)) {
                    return new UploadContentShortListCardBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for uploading_short_list_row is invalid. Received: " + tag);
            // Index 172, user_profile_carousel_card, the first of four user_profile_ layouts.
            case 172:
                if ("layout/user_profile_carousel_card_0".equals(tag)) {
                    return new ShortListBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_carousel_card is invalid. Received: " + tag);
            // Index 173, user_profile_group_info_shortlist_card; a wrong tag throws with this
            // layout name.
            case 173:
                if ("layout/user_profile_group_info_shortlist_card_0".equals(tag)) {
                    return new ItemSectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_group_info_shortlist_card is invalid. Received: " + tag);
            // Index 174, user_profile_loading_state; loading precedes shortlist at 175.
            case 174:
                if ("layout/user_profile_loading_state_0".equals(tag)) {
                    return new ShimmerImageBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
            // Index 175, user_profile_shortlist_card, the last user_profile_ layout.
            case 175:
                if ("layout/user_profile_shortlist_card_0".equals(tag)) {
                    return new ShortListCardBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_shortlist_card is invalid. Received: " + tag);
            // Index 176, verify_fingerprint; (176 - 1) / 50 = 3.
            case 176:
                if ("layout/verify_fingerprint_0".equals(tag)) {
                    return new FingerprintBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for verify_fingerprint is invalid. Received: " + tag);
            // Index 177, view_article_actions, the first of six view_ layouts.
            case 177:
                if ("layout/view_article_actions_0".equals(tag)) {
                    return new ArticleEditBarBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_article_actions is invalid. Received: " + tag);
            // Index 178, view_assistant_avatar; avatar precedes run_command at 179.
            case 178:
                if ("layout/view_assistant_avatar_0".equals(tag)) {
                    return new AvatarBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_assistant_avatar is invalid. Received: " + tag);
            // Index 179, view_assistant_run_command; only its exact tag builds the binding.
            case 179:
                if ("layout/view_assistant_run_command_0".equals(tag)) {
                    return new TextLayoutBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_assistant_run_command is invalid. Received: " + tag);
            // Index 180, view_submission; s sorts between assistant and tlc.
            case 180:
                if ("layout/view_submission_0".equals(tag)) {
                    return new SubmitContentBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
            // Index 181, view_tlc_action; action precedes item at 182.
            case 181:
                if ("layout/view_tlc_action_0".equals(tag)) {
                    return new MultiStateSectionBinding(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_tlc_action is invalid. Received: " + tag);
            // Index 182, view_tlc_item; (182 - 1) / 50 = 3.
            case 182:
                if ("layout/view_tlc_item_0".equals(tag)) {
                    return new ChannelItemBinding3(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_tlc_item is invalid. Received: " + tag);
            // Index 183, youtube_full_screen_activity, the highest index in layoutIds.
            case 183:
                if ("layout/youtube_full_screen_activity_0".equals(tag)) {
                    return new YouTubePlayerBinding2(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for youtube_full_screen_activity is invalid. Received: " + tag);
            // Indices 184 to 200 would be sent here by getDataBinder and get null, but layoutIds
            // holds none of them.
            default:
                return null;
        }
    }

    /**
     * Holds the reverse table from tag string to R.layout constant for getLayoutId. Being a static
     * nested class, its map is built on first use, not when the outer class loads.
     */
    public static class LayoutTagIds {
        /**
         * The keys are the same strings the batch methods compare against, so a tag changed in one
         * place and not the other makes getLayoutId and getDataBinder disagree.
         */
        public static final HashMap<String, Integer> layoutTagIds;

        /**
         * The private constructor leaves the static map as the class's only use.
         */
        private LayoutTagIds() {
        }

        static {
            // A capacity of 183 with the default load factor 0.75 gives a 256-bucket table with a
            // resize threshold of 192, so the 183 puts below finish without rehashing.
            layoutTagIds = new HashMap<>(183);
            // Each value is boxed with Integer.valueOf, and getLayoutId unboxes it again.
            layoutTagIds.put("layout/activity_article_editing_0", Integer.valueOf(R.layout.activity_article_editing));
            layoutTagIds.put("layout/activity_assets_loading_0", Integer.valueOf(R.layout.activity_assets_loading));
            layoutTagIds.put("layout/activity_assistant_explore_0", Integer.valueOf(R.layout.activity_assistant_explore));
            layoutTagIds.put("layout/activity_channel_feeds_0", Integer.valueOf(R.layout.activity_channel_feeds));
            layoutTagIds.put("layout/activity_channels_selection_0", Integer.valueOf(R.layout.activity_channels_selection));
            layoutTagIds.put("layout/activity_confirm_identity_0", Integer.valueOf(R.layout.activity_confirm_identity));
            layoutTagIds.put("layout/activity_content_list_0", Integer.valueOf(R.layout.activity_content_list));
            layoutTagIds.put("layout/activity_edit_profile_about_0", Integer.valueOf(R.layout.activity_edit_profile_about));
            layoutTagIds.put("layout/activity_explore_0", Integer.valueOf(R.layout.activity_explore));
            layoutTagIds.put("layout/activity_feed_webview_0", Integer.valueOf(R.layout.activity_feed_webview));
            layoutTagIds.put("layout/activity_main_bottom_nav_0", Integer.valueOf(R.layout.activity_main_bottom_nav));
            layoutTagIds.put("layout/activity_note_0", Integer.valueOf(R.layout.activity_note));
            layoutTagIds.put("layout/activity_org_chart_0", Integer.valueOf(R.layout.activity_org_chart));
            layoutTagIds.put("layout/activity_submit_content_0", Integer.valueOf(R.layout.activity_submit_content));
            layoutTagIds.put("layout/alert_privacy_0", Integer.valueOf(R.layout.alert_privacy));
            layoutTagIds.put("layout/all_commands_fragment_layout_0", Integer.valueOf(R.layout.all_commands_fragment_layout));
            layoutTagIds.put("layout/all_tlc_links_fragment_layout_0", Integer.valueOf(R.layout.all_tlc_links_fragment_layout));
            layoutTagIds.put("layout/assistant_card_title_view_0", Integer.valueOf(R.layout.assistant_card_title_view));
            layoutTagIds.put("layout/assistant_command_auto_complete_item_0", Integer.valueOf(R.layout.assistant_command_auto_complete_item));
            layoutTagIds.put("layout/assistant_command_item_view_0", Integer.valueOf(R.layout.assistant_command_item_view));
            layoutTagIds.put("layout/assistant_commands_item_layout_0", Integer.valueOf(R.layout.assistant_commands_item_layout));
            layoutTagIds.put("layout/assistant_content_activity_0", Integer.valueOf(R.layout.assistant_content_activity));
            layoutTagIds.put("layout/assistant_content_screen_commands_layout_item_0", Integer.valueOf(R.layout.assistant_content_screen_commands_layout_item));
            layoutTagIds.put("layout/assistant_content_screen_resorces_layout_item_0", Integer.valueOf(R.layout.assistant_content_screen_resorces_layout_item));
            layoutTagIds.put("layout/assistant_details_fragment_0", Integer.valueOf(R.layout.assistant_details_fragment));
            layoutTagIds.put("layout/assistant_discover_item_view_0", Integer.valueOf(R.layout.assistant_discover_item_view));
            layoutTagIds.put("layout/assistant_explore_fragment_0", Integer.valueOf(R.layout.assistant_explore_fragment));
            layoutTagIds.put("layout/assistant_inbox_fragment_layout_0", Integer.valueOf(R.layout.assistant_inbox_fragment_layout));
            layoutTagIds.put("layout/assistant_landing_card_app_0", Integer.valueOf(R.layout.assistant_landing_card_app));
            layoutTagIds.put("layout/assistant_landing_card_apps_0", Integer.valueOf(R.layout.assistant_landing_card_apps));
            layoutTagIds.put("layout/assistant_landing_card_empty_state_0", Integer.valueOf(R.layout.assistant_landing_card_empty_state));
            layoutTagIds.put("layout/assistant_landing_card_inbox_0", Integer.valueOf(R.layout.assistant_landing_card_inbox));
            layoutTagIds.put("layout/assistant_landing_card_notifications_0", Integer.valueOf(R.layout.assistant_landing_card_notifications));
            layoutTagIds.put("layout/assistant_landing_card_quick_actions_0", Integer.valueOf(R.layout.assistant_landing_card_quick_actions));
            layoutTagIds.put("layout/assistant_landing_card_recommended_commands_0", Integer.valueOf(R.layout.assistant_landing_card_recommended_commands));
            layoutTagIds.put("layout/assistant_landing_card_services_0", Integer.valueOf(R.layout.assistant_landing_card_services));
            layoutTagIds.put("layout/assistant_landing_card_todos_0", Integer.valueOf(R.layout.assistant_landing_card_todos));
            layoutTagIds.put("layout/assistant_landing_empty_notifications_0", Integer.valueOf(R.layout.assistant_landing_empty_notifications));
            layoutTagIds.put("layout/assistant_landing_explore_empty_state_0", Integer.valueOf(R.layout.assistant_landing_explore_empty_state));
            layoutTagIds.put("layout/assistant_landing_fragment_0", Integer.valueOf(R.layout.assistant_landing_fragment));
            layoutTagIds.put("layout/assistant_landing_header_0", Integer.valueOf(R.layout.assistant_landing_header));
            layoutTagIds.put("layout/assistant_landing_inbox_empty_state_0", Integer.valueOf(R.layout.assistant_landing_inbox_empty_state));
            layoutTagIds.put("layout/assistant_landing_inbox_error_state_0", Integer.valueOf(R.layout.assistant_landing_inbox_error_state));
            layoutTagIds.put("layout/assistant_landing_inbox_loading_state_0", Integer.valueOf(R.layout.assistant_landing_inbox_loading_state));
            layoutTagIds.put("layout/assistant_landing_item_apps_0", Integer.valueOf(R.layout.assistant_landing_item_apps));
            layoutTagIds.put("layout/assistant_landing_item_inbox_0", Integer.valueOf(R.layout.assistant_landing_item_inbox));
            layoutTagIds.put("layout/assistant_landing_item_inbox_empty_0", Integer.valueOf(R.layout.assistant_landing_item_inbox_empty));
            layoutTagIds.put("layout/assistant_landing_item_notification_0", Integer.valueOf(R.layout.assistant_landing_item_notification));
            layoutTagIds.put("layout/assistant_landing_item_quick_action_0", Integer.valueOf(R.layout.assistant_landing_item_quick_action));
            layoutTagIds.put("layout/assistant_landing_item_services_0", Integer.valueOf(R.layout.assistant_landing_item_services));
            layoutTagIds.put("layout/assistant_landing_item_todos_0", Integer.valueOf(R.layout.assistant_landing_item_todos));
            layoutTagIds.put("layout/assistant_landing_loading_0", Integer.valueOf(R.layout.assistant_landing_loading));
            layoutTagIds.put("layout/assistant_last_searches_0", Integer.valueOf(R.layout.assistant_last_searches));
            layoutTagIds.put("layout/assistant_notifications_fragment_0", Integer.valueOf(R.layout.assistant_notifications_fragment));
            layoutTagIds.put("layout/assistant_poll_0", Integer.valueOf(R.layout.assistant_poll));
            layoutTagIds.put("layout/assistant_poll_button_0", Integer.valueOf(R.layout.assistant_poll_button));
            layoutTagIds.put("layout/assistant_poll_button_with_image_0", Integer.valueOf(R.layout.assistant_poll_button_with_image));
            layoutTagIds.put("layout/assistant_poll_response_0", Integer.valueOf(R.layout.assistant_poll_response));
            layoutTagIds.put("layout/assistant_poll_stars_0", Integer.valueOf(R.layout.assistant_poll_stars));
            layoutTagIds.put("layout/assistant_quick_access_view_0", Integer.valueOf(R.layout.assistant_quick_access_view));
            layoutTagIds.put("layout/assistant_resource_item_view_0", Integer.valueOf(R.layout.assistant_resource_item_view));
            layoutTagIds.put("layout/assistant_search_fragment_0", Integer.valueOf(R.layout.assistant_search_fragment));
            layoutTagIds.put("layout/assistant_sevices_intro_layout_0", Integer.valueOf(R.layout.assistant_sevices_intro_layout));
            layoutTagIds.put("layout/assistant_tlc_item_0", Integer.valueOf(R.layout.assistant_tlc_item));
            layoutTagIds.put("layout/assistant_todo_additional_info_connection_request_0", Integer.valueOf(R.layout.assistant_todo_additional_info_connection_request));
            layoutTagIds.put("layout/assistant_todo_additional_info_submission_0", Integer.valueOf(R.layout.assistant_todo_additional_info_submission));
            layoutTagIds.put("layout/base_feeds_list_layout_0", Integer.valueOf(R.layout.base_feeds_list_layout));
            layoutTagIds.put("layout/base_fragment_container_0", Integer.valueOf(R.layout.base_fragment_container));
            layoutTagIds.put("layout/base_fragment_container_no_toolbar_0", Integer.valueOf(R.layout.base_fragment_container_no_toolbar));
            layoutTagIds.put("layout/base_fragment_toolbar_layout_0", Integer.valueOf(R.layout.base_fragment_toolbar_layout));
            layoutTagIds.put("layout/cache_content_list_fragment_0", Integer.valueOf(R.layout.cache_content_list_fragment));
            layoutTagIds.put("layout/carousel_following_footer_card_0", Integer.valueOf(R.layout.carousel_following_footer_card));
            layoutTagIds.put("layout/carousel_full_screen_item_0", Integer.valueOf(R.layout.carousel_full_screen_item));
            layoutTagIds.put("layout/carousel_header_card_0", Integer.valueOf(R.layout.carousel_header_card));
            layoutTagIds.put("layout/channel_explore_card_0", Integer.valueOf(R.layout.channel_explore_card));
            layoutTagIds.put("layout/channel_footer_item_0", Integer.valueOf(R.layout.channel_footer_item));
            layoutTagIds.put("layout/channel_selection_item_0", Integer.valueOf(R.layout.channel_selection_item));
            layoutTagIds.put("layout/channels_feeds_fragment_0", Integer.valueOf(R.layout.channels_feeds_fragment));
            layoutTagIds.put("layout/command_search_examples_0", Integer.valueOf(R.layout.command_search_examples));
            layoutTagIds.put("layout/common_guest_state_0", Integer.valueOf(R.layout.common_guest_state));
            layoutTagIds.put("layout/common_multi_state_empty_view_0", Integer.valueOf(R.layout.common_multi_state_empty_view));
            layoutTagIds.put("layout/common_multi_state_error_view_0", Integer.valueOf(R.layout.common_multi_state_error_view));
            layoutTagIds.put("layout/content_list_fragment_0", Integer.valueOf(R.layout.content_list_fragment));
            layoutTagIds.put("layout/custom_share_drawer_0", Integer.valueOf(R.layout.custom_share_drawer));
            layoutTagIds.put("layout/edit_profile_group_container_0", Integer.valueOf(R.layout.edit_profile_group_container));
            layoutTagIds.put("layout/edit_profile_spinner_field_item_0", Integer.valueOf(R.layout.edit_profile_spinner_field_item));
            layoutTagIds.put("layout/edit_profile_switch_field_item_0", Integer.valueOf(R.layout.edit_profile_switch_field_item));
            layoutTagIds.put("layout/edit_profile_text_area_item_0", Integer.valueOf(R.layout.edit_profile_text_area_item));
            layoutTagIds.put("layout/edit_profile_text_input_field_item_0", Integer.valueOf(R.layout.edit_profile_text_input_field_item));
            layoutTagIds.put("layout/feeds_fragment_0", Integer.valueOf(R.layout.feeds_fragment));
            layoutTagIds.put("layout/filtered_feeds_fragment_0", Integer.valueOf(R.layout.filtered_feeds_fragment));
            layoutTagIds.put("layout/fragmen_user_profile_edit_0", Integer.valueOf(R.layout.fragmen_user_profile_edit));
            layoutTagIds.put("layout/fragment_dialog_url_entry_0", Integer.valueOf(R.layout.fragment_dialog_url_entry));
            layoutTagIds.put("layout/fragment_main_menu_0", Integer.valueOf(R.layout.fragment_main_menu));
            layoutTagIds.put("layout/fragment_submission_container_0", Integer.valueOf(R.layout.fragment_submission_container));
            layoutTagIds.put("layout/fragment_trim_video_0", Integer.valueOf(R.layout.fragment_trim_video));
            layoutTagIds.put("layout/fragment_user_profile_0", Integer.valueOf(R.layout.fragment_user_profile));
            layoutTagIds.put("layout/item_assistant_bot_items_0", Integer.valueOf(R.layout.item_assistant_bot_items));
            layoutTagIds.put("layout/item_assistant_bot_items_vertical_0", Integer.valueOf(R.layout.item_assistant_bot_items_vertical));
            layoutTagIds.put("layout/item_assistant_bot_message_0", Integer.valueOf(R.layout.item_assistant_bot_message));
            layoutTagIds.put("layout/item_assistant_bot_progress_0", Integer.valueOf(R.layout.item_assistant_bot_progress));
            layoutTagIds.put("layout/item_assistant_carousel_channel_0", Integer.valueOf(R.layout.item_assistant_carousel_channel));
            layoutTagIds.put("layout/item_assistant_carousel_feed_0", Integer.valueOf(R.layout.item_assistant_carousel_feed));
            layoutTagIds.put("layout/item_assistant_carousel_link_0", Integer.valueOf(R.layout.item_assistant_carousel_link));
            layoutTagIds.put("layout/item_assistant_carousel_poll_0", Integer.valueOf(R.layout.item_assistant_carousel_poll));
            layoutTagIds.put("layout/item_assistant_carousel_profile_0", Integer.valueOf(R.layout.item_assistant_carousel_profile));
            layoutTagIds.put("layout/item_assistant_carousel_summary_0", Integer.valueOf(R.layout.item_assistant_carousel_summary));
            layoutTagIds.put("layout/item_assistant_carousel_view_all_0", Integer.valueOf(R.layout.item_assistant_carousel_view_all));
            layoutTagIds.put("layout/item_assistant_content_acknowledg_0", Integer.valueOf(R.layout.item_assistant_content_acknowledg));
            layoutTagIds.put("layout/item_assistant_data_table_0", Integer.valueOf(R.layout.item_assistant_data_table));
            layoutTagIds.put("layout/item_assistant_error_message_0", Integer.valueOf(R.layout.item_assistant_error_message));
            layoutTagIds.put("layout/item_assistant_html_message_0", Integer.valueOf(R.layout.item_assistant_html_message));
            layoutTagIds.put("layout/item_assistant_landing_empty_options_0", Integer.valueOf(R.layout.item_assistant_landing_empty_options));
            layoutTagIds.put("layout/item_assistant_landing_services_chip_0", Integer.valueOf(R.layout.item_assistant_landing_services_chip));
            layoutTagIds.put("layout/item_assistant_last_search_0", Integer.valueOf(R.layout.item_assistant_last_search));
            layoutTagIds.put("layout/item_assistant_notification_0", Integer.valueOf(R.layout.item_assistant_notification));
            layoutTagIds.put("layout/item_assistant_summary_0", Integer.valueOf(R.layout.item_assistant_summary));
            layoutTagIds.put("layout/item_assistant_todo_0", Integer.valueOf(R.layout.item_assistant_todo));
            layoutTagIds.put("layout/item_assistant_user_message_0", Integer.valueOf(R.layout.item_assistant_user_message));
            // Pairs with index 120 in layoutIds; this string must match the one checked in
            // createThirdBatchBinding character for character.
            layoutTagIds.put("layout/item_channel_selection_category_0", Integer.valueOf(R.layout.item_channel_selection_category));
            layoutTagIds.put("layout/like_list_row_0", Integer.valueOf(R.layout.like_list_row));
            layoutTagIds.put("layout/loading_feeds_compose_0", Integer.valueOf(R.layout.loading_feeds_compose));
            layoutTagIds.put("layout/loading_spinner_card_0", Integer.valueOf(R.layout.loading_spinner_card));
            layoutTagIds.put("layout/login_bootstrap_0", Integer.valueOf(R.layout.login_bootstrap));
            layoutTagIds.put("layout/login_input_collector_fragment_0", Integer.valueOf(R.layout.login_input_collector_fragment));
            layoutTagIds.put("layout/login_multi_state_view_0", Integer.valueOf(R.layout.login_multi_state_view));
            layoutTagIds.put("layout/login_multitenant_input_collector_view_0", Integer.valueOf(R.layout.login_multitenant_input_collector_view));
            layoutTagIds.put("layout/login_multitenant_view_0", Integer.valueOf(R.layout.login_multitenant_view));
            layoutTagIds.put("layout/login_notification_fragment_0", Integer.valueOf(R.layout.login_notification_fragment));
            layoutTagIds.put("layout/login_pill_layout_0", Integer.valueOf(R.layout.login_pill_layout));
            layoutTagIds.put("layout/login_sso_fragment_0", Integer.valueOf(R.layout.login_sso_fragment));
            layoutTagIds.put("layout/main_profile_group_container_0", Integer.valueOf(R.layout.main_profile_group_container));
            layoutTagIds.put("layout/main_profile_text_input_field_item_0", Integer.valueOf(R.layout.main_profile_text_input_field_item));
            layoutTagIds.put("layout/multitenant_program_list_activity_0", Integer.valueOf(R.layout.multitenant_program_list_activity));
            layoutTagIds.put("layout/multitenant_program_list_row_0", Integer.valueOf(R.layout.multitenant_program_list_row));
            layoutTagIds.put("layout/org_chart_profile_item_0", Integer.valueOf(R.layout.org_chart_profile_item));
            layoutTagIds.put("layout/overflow_menu_fragment_0", Integer.valueOf(R.layout.overflow_menu_fragment));
            layoutTagIds.put("layout/permission_dialog_0", Integer.valueOf(R.layout.permission_dialog));
            layoutTagIds.put("layout/player_activity_0", Integer.valueOf(R.layout.player_activity));
            layoutTagIds.put("layout/profile_group_info_short_list_card_0", Integer.valueOf(R.layout.profile_group_info_short_list_card));
            layoutTagIds.put("layout/profile_text_info_field_item_0", Integer.valueOf(R.layout.profile_text_info_field_item));
            layoutTagIds.put("layout/program_list_activity_0", Integer.valueOf(R.layout.program_list_activity));
            layoutTagIds.put("layout/program_list_row_0", Integer.valueOf(R.layout.program_list_row));
            layoutTagIds.put("layout/promoted_channel_list_card_0", Integer.valueOf(R.layout.promoted_channel_list_card));
            layoutTagIds.put("layout/question_date_picker_0", Integer.valueOf(R.layout.question_date_picker));
            layoutTagIds.put("layout/question_dropdown_0", Integer.valueOf(R.layout.question_dropdown));
            layoutTagIds.put("layout/question_text_0", Integer.valueOf(R.layout.question_text));
            layoutTagIds.put("layout/sc_image_view_0", Integer.valueOf(R.layout.sc_image_view));
            layoutTagIds.put("layout/session_guard_activity_0", Integer.valueOf(R.layout.session_guard_activity));
            layoutTagIds.put("layout/session_guard_fragment_0", Integer.valueOf(R.layout.session_guard_fragment));
            layoutTagIds.put("layout/session_guard_password_fragment_0", Integer.valueOf(R.layout.session_guard_password_fragment));
            layoutTagIds.put("layout/share_org_code_0", Integer.valueOf(R.layout.share_org_code));
            layoutTagIds.put("layout/share_qr_code_bottom_sheet_0", Integer.valueOf(R.layout.share_qr_code_bottom_sheet));
            layoutTagIds.put("layout/share_row_0", Integer.valueOf(R.layout.share_row));
            layoutTagIds.put("layout/short_list_card_0", Integer.valueOf(R.layout.short_list_card));
            layoutTagIds.put("layout/short_list_card_profile_0", Integer.valueOf(R.layout.short_list_card_profile));
            layoutTagIds.put("layout/short_list_row_0", Integer.valueOf(R.layout.short_list_row));
            layoutTagIds.put("layout/shortlist_loading_state_0", Integer.valueOf(R.layout.shortlist_loading_state));
            layoutTagIds.put("layout/slider_image_view_0", Integer.valueOf(R.layout.slider_image_view));
            layoutTagIds.put("layout/stats_item_0", Integer.valueOf(R.layout.stats_item));
            layoutTagIds.put("layout/stats_list_additional_row_0", Integer.valueOf(R.layout.stats_list_additional_row));
            layoutTagIds.put("layout/stats_list_main_row_0", Integer.valueOf(R.layout.stats_list_main_row));
            layoutTagIds.put("layout/submission_no_recent_activity_view_0", Integer.valueOf(R.layout.submission_no_recent_activity_view));
            layoutTagIds.put("layout/submission_resent_activity_shortlist_card_0", Integer.valueOf(R.layout.submission_resent_activity_shortlist_card));
            layoutTagIds.put("layout/submission_stats_loading_state_0", Integer.valueOf(R.layout.submission_stats_loading_state));
            layoutTagIds.put("layout/submission_type_item_button_0", Integer.valueOf(R.layout.submission_type_item_button));
            layoutTagIds.put("layout/submit_preferences_bottom_sheet_0", Integer.valueOf(R.layout.submit_preferences_bottom_sheet));
            // Every key here ends in _0, and a tag without that suffix matches no entry, so
            // getLayoutId gives 0 for it.
            layoutTagIds.put("layout/toolbar_0", Integer.valueOf(R.layout.toolbar));
            layoutTagIds.put("layout/upload_content_shortlist_card_0", Integer.valueOf(R.layout.upload_content_shortlist_card));
            layoutTagIds.put("layout/uploading_short_list_card_0", Integer.valueOf(R.layout.uploading_short_list_card));
            layoutTagIds.put("layout/uploading_short_list_row_0", Integer.valueOf(R.layout.uploading_short_list_row));
            layoutTagIds.put("layout/user_profile_carousel_card_0", Integer.valueOf(R.layout.user_profile_carousel_card));
            layoutTagIds.put("layout/user_profile_group_info_shortlist_card_0", Integer.valueOf(R.layout.user_profile_group_info_shortlist_card));
            layoutTagIds.put("layout/user_profile_loading_state_0", Integer.valueOf(R.layout.user_profile_loading_state));
            layoutTagIds.put("layout/user_profile_shortlist_card_0", Integer.valueOf(R.layout.user_profile_shortlist_card));
            layoutTagIds.put("layout/verify_fingerprint_0", Integer.valueOf(R.layout.verify_fingerprint));
            layoutTagIds.put("layout/view_article_actions_0", Integer.valueOf(R.layout.view_article_actions));
            layoutTagIds.put("layout/view_assistant_avatar_0", Integer.valueOf(R.layout.view_assistant_avatar));
            layoutTagIds.put("layout/view_assistant_run_command_0", Integer.valueOf(R.layout.view_assistant_run_command));
            layoutTagIds.put("layout/view_submission_0", Integer.valueOf(R.layout.view_submission));
            layoutTagIds.put("layout/view_tlc_action_0", Integer.valueOf(R.layout.view_tlc_action));
            layoutTagIds.put("layout/view_tlc_item_0", Integer.valueOf(R.layout.view_tlc_item));
            // The last of 183 entries, one for each key in layoutIds.
            layoutTagIds.put("layout/youtube_full_screen_activity_0", Integer.valueOf(R.layout.youtube_full_screen_activity));
        }
    }

    /**
     * Maps BR integer ids back to names for convertBrIdToString; only two ids are held.
     */
    public static class InnerBrLookup {
        /**
         * Capacity 2 matches the two puts in the static block.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            // BR._all is stored under the literal name _all.
            sKeys.put(BR._all, "_all");
            // The only other id held; any BR id other than these two gives null from
            // convertBrIdToString.
            sKeys.put(BR.onCarouselItemClicked, "onCarouselItemClicked");
        }
    }
}
