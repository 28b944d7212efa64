/*
 * Binds a short-list feed item to a clickable frame holding two icons and two text views, and
 * sends clicks to an article card click handler with the item's feed entry and list position.
 * setModel, setPosition and setPresenter store their values and set bits 0x1, 0x2 and 0x4. The
 * observed model can also set 0x8 for its title and 0x10 for its description. executeBindings
 * snapshots the bits and updates each view only when its mask overlaps them, deriving the right
 * icon's visibility from the feed item's share attribute. Position and presenter feed no view;
 * they are read only when a click arrives.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeedCardBinding2 extends ImagePairBinding implements app.ui.callbacks.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null map means all five views are found through their layout tags, none by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback5;

    public FeedCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: index 0 is the root FrameLayout, 1 and 2 the ImageViews, and 3 and 4 the
        // TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FeedCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate each view.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.ui.callbacks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every view mask below, so a full invalidate rebinds all views
                // and reapplies the root's tag, tint and listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 131, 24 and 48 are the same ids the three setters pass to notifyPropertyChanged. Any
        // other id returns false.
        if (131 == variableId) {
            // The unboxing cast throws if the value is null or not an Integer.
            setPosition((int) variable);
        }
        else if (24 == variableId) {
            setPresenter((app.cards.click.ArticleCardClickHandler) variable);
        }
        else if (48 == variableId) {
            setModel((app.feedcard.ShortListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in no view mask, so a new position changes no view; the value is read
            // only in onItemClicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setPresenter(@Nullable app.cards.click.ArticleCardClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // As with position, bit 0x4 drives no view, and the presenter is used only at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setModel(@Nullable app.feedcard.ShortListItem Model) {
        // Moves observer slot 0 to the new model so that its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((app.feedcard.ShortListItem) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(app.feedcard.ShortListItem Model, int fieldId) {
        // A whole-object change sets 0x1, which every view mask includes.
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // Field 181 sets 0x8, which only mask 0x29 tests, so only the title view is refreshed.
            // Field 50 sets 0x10, which only 0x31 tests, so only the description view is
            // refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property change returns false and requests no rebind, so the feed item and its
        // share attribute are reread only through bit 0x1 or 0x20.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during this pass marks bits
            // for the next one.
            mDirtyFlags = 0;
        }
        // model.feedItem.attributes
        com.weldatra.advodroid.api.model.feed.Attributes modelFeedItemAttributes = null;
        // model.title
        java.lang.String modelTitle = null;
        // model
        app.feedcard.ShortListItem Model = mModel;
        // model.feedItem.attributes.canShare
        boolean modelFeedItemAttributesCanShare = false;
        // model != null
        boolean ModelJavaLangObjectNull = false;
        // model.feedItem != null
        boolean ModelFeedItemJavaLangObjectNull = false;
        // model.description
        java.lang.String modelDescription = null;
        // model.feedItem.attributes != null
        boolean ModelFeedItemAttributesJavaLangObjectNull = false;
        // model.feedItem
        com.weldatra.advodroid.api.model.feed.Feed modelFeedItem = null;
        int rightIconAndroidVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // 0x39 combines 0x1, 0x8, 0x10 and 0x20, so all model reads are skipped when only the
        // position or presenter changed.
        if ((dirtyFlags & 0x39L) != 0) {



                // read model != null
                ModelJavaLangObjectNull = (Model) != (null);

            if ((dirtyFlags & 0x29L) != 0) {


                    if (ModelJavaLangObjectNull) {
                        // read model.title
                        modelTitle = Model.getTitle();
                    }
            }
            // The feed item chain is walked only under 0x21, that is, for a new model or a full
            // invalidate. Each step is null-checked, so a missing model, feed item or attributes
            // leaves canShare false.
            if ((dirtyFlags & 0x21L) != 0) {


                    if (ModelJavaLangObjectNull) {
                        // read model.feedItem
                        modelFeedItem = Model.getFeedItem();
                    }


                    // read model.feedItem != null
                    ModelFeedItemJavaLangObjectNull = (modelFeedItem) != (null);

                if ((dirtyFlags & 0x21L) != 0) {

                        if (ModelFeedItemJavaLangObjectNull) {
                            // read model.feedItem.attributes
                            modelFeedItemAttributes = modelFeedItem.getAttributes();
                        }


                        // read model.feedItem.attributes != null
                        ModelFeedItemAttributesJavaLangObjectNull = (modelFeedItemAttributes) != (null);

                    // When sharing is allowed the right icon is hidden (GONE). When it is not
                    // allowed, or any link in model.feedItem.attributes is null, the icon stays
                    // VISIBLE. For example, a feed item without attributes shows the icon.
                    if ((dirtyFlags & 0x21L) != 0) {

                            if (ModelFeedItemAttributesJavaLangObjectNull) {
                                // read model.feedItem.attributes.canShare
                                modelFeedItemAttributesCanShare = modelFeedItemAttributes.getCanShare();
                            }
                        if((dirtyFlags & 0x21L) != 0) {
                            if(modelFeedItemAttributesCanShare) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    }
                }


                    // read model.feedItem.attributes.canShare ? View.GONE : View.VISIBLE
                    rightIconAndroidVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = ((modelFeedItemAttributesCanShare) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {


                    // The description is read under 0x31, so a description change (0x10) leaves
                    // the title and icons untouched.
                    if (ModelJavaLangObjectNull) {
                        // read model.description
                        modelDescription = Model.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The left icon gets the whole model through a static helper, which receives null when
            // no model is set.
            app.feedcard.ShortListItem.applyShortListImage(this.leftIcon, Model);
            this.rightIcon.setVisibility(rightIconAndroidVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
            // Every pass that reaches this block also matches 0x31, because 0x31 contains both 0x1
            // and 0x20. So the description text below is always written after applyShortListCaps
            // has run on the same view.
            app.feedcard.ShortListItem.applyShortListCaps(this.mboundView4, Model);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The fixed tag, the tint from the black_10_fade color and the click listener never
            // depend on the model, so they are applied only on a full invalidate. This tag
            // replaces the null set in the constructor.
            this.mboundView0.setTag("SHORT_LIST_CARD_ITEM");
            androidx.core.view.ViewCompat.setBackgroundTintList(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToColorStateList(getColorFromResource(this.mboundView0, com.weldatra.cgdb.android.googleplay.R.color.black_10_fade)));
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            adapters.BindingAdapters.setText(this.mboundView3, modelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            adapters.BindingAdapters.setText(this.mboundView4, modelDescription);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, android.view.View handler) {
        // presenter
        app.cards.click.ArticleCardClickHandler Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // position
        int Position = mPosition;
        // model
        app.feedcard.ShortListItem Model = mModel;
        // model != null
        boolean ModelJavaLangObjectNull = false;
        // model.feedItem
        com.weldatra.advodroid.api.model.feed.Feed modelFeedItem = null;



        // Both presenter and model must be set for the click to reach onFeedClick. It then
        // receives the left icon, the model's feed item (which may be null) and the most recently
        // set position.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        ModelJavaLangObjectNull = (Model) != (null);
        if (PresenterJavaLangObjectNull && ModelJavaLangObjectNull) {



            // read model.feedItem
            modelFeedItem = Model.getFeedItem();

            Presenter.onFeedClick(leftIcon, modelFeedItem, Position);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.description
        flag 5 (0x20L): null
        flag 6 (0x40L): model.feedItem.attributes.canShare is false
        flag 7 (0x80L): model.feedItem.attributes.canShare is true
    flag mapping end*/
}
