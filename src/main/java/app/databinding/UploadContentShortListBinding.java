package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public abstract class UploadContentShortListBinding extends ViewDataBinding {
    // variables
    public UploadContentShortListCardModel cardModel;
    // views
    public final LinearLayout dataList;
    public final LinearLayout imageLayout;
    public final SCMultiStateView multiStateView;
    public final ImageView imageView;

    public UploadContentShortListBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout dataList
        , LinearLayout imageLayout
        , SCMultiStateView multiStateView
        , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.dataList = dataList;
        this.imageLayout = imageLayout;
        this.multiStateView = multiStateView;
        this.imageView = imageView;
    }

    public abstract void setCardModel(UploadContentShortListCardModel cardModel);
}
