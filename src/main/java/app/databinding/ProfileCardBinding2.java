package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.ActionCard;

public abstract class ProfileCardBinding2 extends ViewDataBinding  {

	public final LinearLayout headerLayout;
	public final TextView nameText;
	public final View divider;
	public final ImageView avatarImage;
	public final LinearLayout statsLayout;
	public final TextView followersText;
	public final TextView followingText;
	public final ConstraintLayout cardLayout;
	public final ImageView verifiedIcon;
	public final ImageView menuIcon;
	public final TextView footerText;
    public AssistantUserActionsHandler actionViewModel;
    public ActionCard profileViewModel;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param headerLayout The bound view
     * @param nameText The bound view
     * @param divider The bound view
     * @param avatarImage The bound view
     * @param statsLayout The bound view
     * @param followersText The bound view
     * @param followingText The bound view
     * @param cardLayout The bound view
     * @param verifiedIcon The bound view
     * @param menuIcon The bound view
     * @param footerText The bound view
     */
    public ProfileCardBinding2(Object bindingComponent, View root, int localFieldCount
        , LinearLayout headerLayout, TextView nameText, Barrier statsBarrier, View divider
        , ImageView avatarImage, LinearLayout statsLayout, TextView followersText
        , TextView followingText, ConstraintLayout cardLayout, ImageView verifiedIcon
        , ImageView menuIcon, TextView footerText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.statsLayout = statsLayout;
        this.followersText = followersText;
        this.followingText = followingText;
        this.cardLayout = cardLayout;
        this.verifiedIcon = verifiedIcon;
        this.menuIcon = menuIcon;
        this.footerText = footerText;
    }

}
