/*
 * Groups an observable item list with the RecyclerView layout manager and the view type used to
 * show it.
 */
package app.assistant.model;

import androidx.databinding.ObservableArrayList;

public class CardData<T> {
    public ObservableArrayList<T> items = new ObservableArrayList<>();
    public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    public int viewType;
}
