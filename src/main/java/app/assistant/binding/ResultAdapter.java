/*
 * Adapter for assistant result items that maps each item type to a carousel layout id used as the
 * view type. Every bound holder is passed with its item to the binder given at construction. A
 * null item stands for a loading placeholder and gets its own layout.
 */
package app.assistant.binding;

import com.weldatra.cgdb.android.googleplay.R;

import app.ui.adapter.ObservableListAdapter;

import app.assistant.model2.AssistantItem;

import holder.DataBindingViewHolder;

import java.util.List;

public class ResultAdapter extends ObservableListAdapter<AssistantItem> {

    public Callbacks<AssistantItem> binder;

    public ResultAdapter(Callbacks<AssistantItem> binder) {this.binder = binder;}

    @Override
    public void bindItem(DataBindingViewHolder vh, int pos, List payloads) {
        super.bindItem(vh, pos, payloads);
        // The binder must be non-null; it runs after the base binding at every position, including
        // null placeholder items.
        binder.bind(vh, getItem(pos));
    }

    @Override
    public int getViewType(int position) {
        final AssistantItem item = getItem(position);

        if (item == null) { // placeholder (loading view)
            return R.layout.assistant_landing_loading;
        }

        switch (item.type) {
            case CONTENT:
                return R.layout.item_assistant_carousel_feed;
            case PROFILE:
                return R.layout.item_assistant_carousel_profile;
            case CHANNEL:
                return R.layout.item_assistant_carousel_channel;
            case VIEW_ALL:
                return R.layout.item_assistant_carousel_view_all;
            case SUMMARY:
                return R.layout.item_assistant_carousel_summary;
            case LINK:
                return R.layout.item_assistant_carousel_link;
            case POLL:
                return R.layout.item_assistant_carousel_poll;
            // A type with no case here throws, so a new item type needs its own case added.
            default:
                throw new IllegalArgumentException("Unknown item type: " + item.type.toString());
        }
    }

}
