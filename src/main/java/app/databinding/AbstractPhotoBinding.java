/*
 * Pairs a zoomable PhotoView with a ProgressBar and holds the inputs a subclass can bind: a boxed
 * position that may be null, the Feed shown and a Consumer<Feed> callback.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.api.model.feed.Feed;

import callbacks.Consumer;

public abstract class AbstractPhotoBinding extends ViewDataBinding {

    public final PhotoView photo;

    public final ProgressBar progress;

    public Integer position;

    public Feed feed;

    public Consumer<Feed> viewModel;

    /**
     * Sets up ViewDataBinding first, then stores both views.
     */
    public AbstractPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   PhotoView photo, ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.progress = progress;
    }


}
