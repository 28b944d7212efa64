package app.list;

import app.listmodel.ListItemModel;

/** Callbacks of the rows of the person lists. */
public final class ItemList {

    private ItemList() {
    }

    /** Told which row was tapped. */
    public interface ItemCallback {
        void onItemClick(ListItemModel item);
    }
}
