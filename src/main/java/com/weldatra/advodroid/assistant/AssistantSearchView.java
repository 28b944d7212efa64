package com.weldatra.advodroid.assistant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.weldatra.cgdb.android.googleplay.R;

import text.StringUtils;

/**
 * Query bar of the assistant search screen: a card holding the context icon, the command query field (with a
 * drop-down of matching commands), the explore button and the send button, and below it a slot for examples.
 */
public class AssistantSearchView extends FrameLayout {

    /** Told when the user sends a query or asks for all commands. */
    public interface OnSendListener {
        void onSend(String query);

        void onClear();
    }

    private CardView searchRootView;
    private ImageView searchContextIcon;
    private AutoCompleteTextView queryView;
    private View exploreView;
    private View sendView;
    private FrameLayout exampleContainer;
    private OnSendListener onSendListener;

    public AssistantSearchView(Context context) {
        super(context);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssistantSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_assistant_search, this, true);
        searchRootView = findViewById(R.id.assistant_search_root);
        searchContextIcon = findViewById(R.id.assistant_search_context_icon);
        queryView = findViewById(R.id.assistant_search_query);
        exploreView = findViewById(R.id.assistant_search_explore);
        sendView = findViewById(R.id.assistant_search_send);
        exampleContainer = findViewById(R.id.assistant_search_examples);

        sendView.setOnClickListener(v -> send());
        exploreView.setOnClickListener(v -> {
            if (onSendListener != null) {
                onSendListener.onClear();
            }
        });
        queryView.setOnEditorActionListener(this::onEditorAction);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
            send();
            return true;
        }
        return false;
    }

    private void send() {
        final String query = queryView.getText() != null ? queryView.getText().toString().trim() : "";
        if (onSendListener != null && StringUtils.isNotEmpty(query)) {
            onSendListener.onSend(query);
            queryView.setText("");
            queryView.dismissDropDown();
        }
    }

    public void setOnSendListener(OnSendListener listener) {
        this.onSendListener = listener;
    }

    public AutoCompleteTextView getQueryView() {
        return queryView;
    }

    public View getExploreView() {
        return exploreView;
    }

    public CardView getSearchRootView() {
        return searchRootView;
    }

    public ImageView getSearchContextIcon() {
        return searchContextIcon;
    }

    /** Shows the given example view under the query bar; null removes the examples. */
    public void setExampleView(View exampleView) {
        exampleContainer.removeAllViews();
        if (exampleView != null) {
            exampleContainer.addView(exampleView);
            exampleContainer.setVisibility(View.VISIBLE);
        } else {
            exampleContainer.setVisibility(View.GONE);
        }
    }
}
