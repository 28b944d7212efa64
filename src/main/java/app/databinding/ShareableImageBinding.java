package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ImageUrl;

import java.util.List;

import app.ui.callbacks.ClickListener;
import callbacks.Consumer;
import app.photo.adapters.ArticleCardBindings;

public class ShareableImageBinding extends AbstractPhotoBinding
        implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.loading, 2);
    }

    // views
    public final RelativeLayout container;
    // listeners
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public ShareableImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ShareableImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PhotoView) bindings[1]
                , (ProgressBar) bindings[2]
        );
        this.photo.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // position
        Integer position = this.position;
        // feed
        Feed feed = this.feed;
        java.lang.String feedAttributesSourceImageAlt = null;
        java.util.List<ImageUrl> feedAttributesShareableImageUrls = null;
        // feed attributes
        Attributes feedAttributes = null;
        int positionValue = 0;

        // batch bindings and null-checks
        if ((dirtyFlags & 0xdL) != 0) {

            positionValue = ViewDataBinding.safeUnbox(position);
            feedAttributes = null;
            if (feed != null) {
                // read feed.attributes
                feedAttributes = feed.getAttributes();
            }

            if (feedAttributes != null) {
                // read feed.attributes.sourceImageAlt
                feedAttributesSourceImageAlt = feedAttributes.getSourceImageAlt();
                // read feed.attributes.shareableImageUrls
                feedAttributesShareableImageUrls = feedAttributes.getShareableImageUrls();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.photo.setOnClickListener(this.mCallback);
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0xdL) != 0) {

            ArticleCardBindings.bindCarouselImage(this.photo, this.progress, feedAttributesShareableImageUrls, positionValue,
                    feedAttributesSourceImageAlt);
        }
    }

    /**
     * Sets the variable value if a variable with the given name exists in this binding. This can be used for data,
     * listeners, or imports with {@code public} visibility. Note that {@link ViewDataBinding#executePendingBindings()}
     * does not need to be called after each setVariable() call.
     *
     * @param variableId        The BR id generated for the variable, or the binding adapter for the attribute that
     *                          should be observed for changes.
     * @param value             The object to replace the variable with.
     * @return True if the variable exists in this binding, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (131 == variableId) {
            setPosition((Integer) value);
        } else if (35 == variableId) {
            setListener((Consumer) value);
        } else if (48 == variableId) {
            setFeed((Feed) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(Consumer Listener) {
        this.viewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setFeed(Feed Feed) {
        this.feed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {

        // localize variables for thread safety
        Consumer listener = this.viewModel;
        Feed feed = this.feed;
        boolean listenerNotNull = false;



        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {


            listener.accept(feed);
        }
    }
}
