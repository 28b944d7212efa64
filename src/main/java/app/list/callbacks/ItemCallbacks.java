package app.list.callbacks;

import app.list.items.ListItemViewModel;

/** Callbacks of the rows of the person lists. */
public final class ItemCallbacks {

    private ItemCallbacks() {
    }

    /** Told which row was tapped. */
    public interface ItemClickCallback {
        void onItemClick(ListItemViewModel item);
    }
}
