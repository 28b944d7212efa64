/*
 * Holds the avatar image and name text views plus a mutable ExploreClickHandler controller
 * variable; the constructor hands binding setup to ViewDataBinding and keeps both views final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ExploreClickHandler;

public abstract class AvatarNameBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final TextView name;

    public ExploreClickHandler controller;

    public AvatarNameBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView avatar, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
    }
}
