package app.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled down near its end, and for the previous page when it is scrolled
 * up to its start, while loading more is enabled.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {

    /** How many items before the end of the list the next page is requested. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;

    public PagingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract boolean isLoadMoreEnabled();

    public abstract void onLoadNext();

    public abstract void onLoadPrevious();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (!isLoadMoreEnabled()) {
            return;
        }
        if (dy > 0) {
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (lastVisible >= layoutManager.getItemCount() - VISIBLE_THRESHOLD) {
                onLoadNext();
            }
        } else if (dy < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
            onLoadPrevious();
        }
    }
}
