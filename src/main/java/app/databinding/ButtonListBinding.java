package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

import app.dialog.ExpandPresenter;
import app.dialog.SCTLCItemDataModel;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final TextView headerText;
    public final LinearLayout buttonContainer;
    public final NestedScrollView scrollView;

    public View.OnClickListener clickListener;
    public ExpandPresenter<ApiButtonModel> buttonsList;
    public LiveData<List<SCTLCItemDataModel>> buttonsLiveData;

    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView headerText, LinearLayout buttonContainer, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.buttonContainer = buttonContainer;
        this.scrollView = scrollView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setButtonsList(ExpandPresenter<ApiButtonModel> buttonsList);

    public abstract void setButtonsLiveData(LiveData<List<SCTLCItemDataModel>> buttonsLiveData);
}
