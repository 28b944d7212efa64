package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.FollowButton;

import app.explore.di.ExploreCardClickListener;
import content.channel.ui.ChannelViewModel;

public abstract class UserProfileBinding2 extends ViewDataBinding  {

	public final ImageView avatarImage;
	public final ImageView badgeImage;
	public final TextView nameText;
	public final FollowButton followButton;
	public final TextView bioText;
	public final TextView extraText;
    public ChannelViewModel userViewModel;
    public ExploreCardClickListener followViewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param avatarImage The bound view
     * @param badgeImage The bound view
     * @param nameText The bound view
     * @param followButton The bound view
     * @param bioText The bound view
     * @param extraText The bound view
     */
    public UserProfileBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView avatarImage, ImageView badgeImage, TextView nameText
        , FollowButton followButton, TextView bioText, TextView extraText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.followButton = followButton;
        this.bioText = bioText;
        this.extraText = extraText;
    }

}
