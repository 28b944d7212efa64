/*
 * Binds one reaction list item: an avatar, a title and a subtitle from an observable reaction
 * model, plus a row click that is passed back to the model. setReactionModel registers the model
 * in slot 0. Property changes set bits in dirtyFlags, and executeBindings reloads only the views
 * whose bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import model.ReactionLikeCardDataModel;
import app.feature.ProfileUtils;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.ReactionsResponse;

public class ReactionItemBinding extends SingleModelBinding implements ClickListener.ClickHandler {


    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags = -1L;
    public final LinearLayout itemRoot;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final View.OnClickListener clickListener;

    public ReactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are filled: the root, avatar, subtitle and title, which the other constructor
        // reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public ReactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is used, and it holds the reaction model.
        super(bindingComponent, root, 1);
        this.itemRoot = (LinearLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Listener id 1; onItemClicked ignores the id because this is the only listener.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask below, so it refreshes all the views and attaches the
            // click listener.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReactionChanged((ReactionLikeCardDataModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x1 for a whole-model change. Field 191 sets 0x2, which only the subtitle mask
     * 0xb reads. Field 51 sets 0x4, which only the title mask 0xd reads.
     */
    public final boolean onReactionChanged(ReactionLikeCardDataModel ReactionIut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 191: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 51: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setReactionModel((ReactionLikeCardDataModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReactionModel(ReactionLikeCardDataModel ReactionModel) {
        // Registers the model first, so callbacks come from the new model and not the old one.
        updateRegistration(0, ReactionModel);
        this.model = ReactionModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass set
        // fresh bits for another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringSubtitle = null;
        AvatarInfo userAvatarInfo = null;
        String javaLangStringTitle = null;
        ReactionsResponse.Reaction reaction = null;
        ReactionLikeCardDataModel reactionModel = model;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (reactionModel != null) {
                    javaLangStringTitle = reactionModel.getTitle();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (reactionModel != null) {
                    javaLangStringSubtitle = reactionModel.getSubtitle();
                }
            }
            // The avatar is reloaded only on a model replacement or a full rebind (0x9), so a
            // title or subtitle change leaves it alone. For example, dirty 0x2 matches only 0xb,
            // so just subtitleText is rewritten.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (reactionModel != null) {
                        reaction = reactionModel.getReaction();
                    }


                    // A null model or a null reaction leaves userAvatarInfo null, and that null is
                    // still passed to loadAvatar.
                    if (reaction != null) {
                        userAvatarInfo = reaction.getUserAvatarInfo();
                    }
            }
        }
        // The listener is attached only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.itemRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ProfileUtils.loadAvatar(this.avatarImage, userAvatarInfo, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setText(this.subtitleText, javaLangStringSubtitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setText(this.titleText, javaLangStringTitle);
        }
    }

    @Override
    public final void onItemClicked(int id, View sender) {
        ReactionLikeCardDataModel reactionModel = model;
        // Row clicks before a model is set do nothing; otherwise the model receives itself as the
        // argument.
        if (reactionModel != null) {
            reactionModel.onReactionClicked(reactionModel);
        }
    }

    /* flag mapping
        flag 0 (0x1L): reaction
        flag 1 (0x2L): reaction.subtitle
        flag 2 (0x4L): reaction.title
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
