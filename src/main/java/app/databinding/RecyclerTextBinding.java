/*
 * Abstract data-binding holder that keeps only the RecyclerView reference of its layout; the
 * constructor forwards binding setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    // views
    public final RecyclerView mRecyclerView;

    public RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
    }
}
