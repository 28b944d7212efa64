package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.weldatra.cgdb.android.googleplay.R;

/**
 * A FrameLayout that shows one of its states: content (its own children), error, empty or loading.
 * The error, empty and loading views are inflated from the layouts its msv_errorView, msv_emptyView and
 * msv_loadingView attributes name, or set with {@link #setViewForState(View, int, boolean)}.
 */
public class SCMultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /** Called when the shown state changes. */
    public interface StateChangedListener {
        void onStateChanged(int viewState);
    }

    /** A {@link StateChangedListener} to extend. */
    public abstract static class StateListener implements StateChangedListener {
    }

    private final SparseArray<View> stateViews = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;
    @Nullable
    private StateChangedListener stateChangedListener;

    public SCMultiStateView(Context context) {
        super(context);
    }

    public SCMultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SCMultiStateView, defStyleAttr, 0);
        int[] layouts = {
                a.getResourceId(R.styleable.SCMultiStateView_msv_errorView, 0),
                a.getResourceId(R.styleable.SCMultiStateView_msv_emptyView, 0),
                a.getResourceId(R.styleable.SCMultiStateView_msv_loadingView, 0)};
        a.recycle();
        for (int i = 0; i < layouts.length; i++) {
            if (layouts[i] != 0) {
                setViewForState(LayoutInflater.from(context).inflate(layouts[i], this, false), VIEW_STATE_ERROR + i);
            }
        }
    }

    public int getViewState() {
        return viewState;
    }

    /** Shows the views of the given state and hides the others. */
    public void setViewState(int state) {
        if (state == viewState) {
            return;
        }
        viewState = state;
        updateVisibility();
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(state);
        }
    }

    /** Called once the content state is shown: the content, changed while hidden, is laid out again. */
    public void onContentShown() {
        updateVisibility();
        requestLayout();
    }

    /** Shows the views of the current state again (after views were added or changed). */
    public void refreshViewState() {
        updateVisibility();
    }

    /** The view shown for the state: for content, the first child that is not a state view. */
    @Nullable
    public View getView(int state) {
        if (state != VIEW_STATE_CONTENT) {
            return stateViews.get(state);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStateView(child)) {
                return child;
            }
        }
        return null;
    }

    @Nullable
    public View getViewForState(int state) {
        return getView(state);
    }

    public void setViewForState(@Nullable View view, int state) {
        setViewForState(view, state, false);
    }

    /** Sets the view shown for a state (replacing the previous one) and optionally switches to that state. */
    public void setViewForState(@Nullable View view, int state, boolean switchToState) {
        View previous = stateViews.get(state);
        if (previous != null && previous != view) {
            removeView(previous);
        }
        if (view == null) {
            stateViews.remove(state);
        } else {
            stateViews.put(state, view);
            if (view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                addView(view);
            }
        }
        if (switchToState) {
            setViewState(state);
        }
        updateVisibility();
    }

    public void setStateView(@Nullable View view, int state, boolean switchToState) {
        setViewForState(view, state, switchToState);
    }

    public void setStateChangedListener(@Nullable StateChangedListener listener) {
        stateChangedListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setVisibility(isStateView(child) ? visibilityFor(child) : contentVisibility());
    }

    private boolean isStateView(View child) {
        return stateViews.indexOfValue(child) >= 0;
    }

    private int contentVisibility() {
        return viewState == VIEW_STATE_CONTENT ? View.VISIBLE : View.GONE;
    }

    private int visibilityFor(View stateView) {
        return stateViews.get(viewState) == stateView ? View.VISIBLE : View.GONE;
    }

    private void updateVisibility() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(isStateView(child) ? visibilityFor(child) : contentVisibility());
        }
    }
}
