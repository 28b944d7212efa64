/*
 * Abstract binding for an assistant search screen. It keeps references to the title, toolbar,
 * search view, chip group, divider, scroll view, result list and multi-state view that a subclass
 * passes to the constructor. It also declares setters for a SearchResultListener and an observable
 * list of ApiButtonModel buttons. The constructor only stores the views; the subclass implements
 * both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.assistant.actions.SearchResultListener;

abstract public class AssistantSearchBinding2 extends ViewDataBinding {

    /**
     * Public fields hold the current variables, and the abstract setters are where a subclass
     * replaces them.
     */
    public androidx.databinding.ObservableList<ApiButtonModel> buttons;
    public SearchResultListener assistantModel;
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    public final AssistantSearchView searchView;
    public final ConstraintLayout contentLayout;
    public final ChipGroup chipGroup;
    public final View divider;
    public final HorizontalScrollView scrollView;
    public final SCMultiStateView multiStateView;
    public final Toolbar toolbar;

    public AssistantSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, RecyclerView recyclerView, AssistantSearchView searchView,
        ConstraintLayout contentLayout, ChipGroup chipGroup, View divider,
        HorizontalScrollView scrollView, SCMultiStateView multiStateView, Toolbar toolbar,
        LinearLayout progressLayout
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass registers,
        // and the base class sizes its listener table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
        this.chipGroup = chipGroup;
        this.divider = divider;
        this.scrollView = scrollView;
        this.multiStateView = multiStateView;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete subclass, which decides how a new listener reaches the views.
     */
    public abstract void setAssistantModel(SearchResultListener assistantModel);

    public abstract void setButtons(androidx.databinding.ObservableList<ApiButtonModel> buttons);

}
