/*
 * Holds typed references to one card layout's title, aspect-ratio image, icon and subtitle views,
 * plus a ServicesIntroCard model field that stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.ServicesIntroCard;
import com.weldatra.advodroid.customviews.AspectRatioImageView;

public abstract class AbstractAspectImageBinding extends ViewDataBinding {

    public final TextView title;

    public final AspectRatioImageView image;

    public final ImageView icon;

    public final TextView subtitle;

    public ServicesIntroCard viewModel;

    /**
     * ViewDataBinding is initialized first with the component, root and observed-field count, as
     * Java requires; the four views are then kept in final fields.
     */
    public AbstractAspectImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView title, AspectRatioImageView image, ImageView icon,
                                         TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.icon = icon;
        this.subtitle = subtitle;
    }


}
