package app.assistant.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.cgdb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.assistant.model2.AssistantMessage;
import holder.DataBindingViewHolder;

/**
 * The conversation of the assistant search: one row per message, in the layout of the message type. Each row binds
 * the message (variable 48), its position (13) and the search listener (156).
 */
public class ResultsAdapter extends RecyclerView.Adapter<DataBindingViewHolder<ViewDataBinding>> {

    private final SearchResultListener listener;
    private final List<AssistantMessage> messages = new ArrayList<>();

    public ResultsAdapter(SearchResultListener listener) {
        this.listener = listener;
    }

    /** Shows the given messages; rows that were added, removed or changed are animated as such. */
    public void setMessages(List<AssistantMessage> newMessages) {
        final List<AssistantMessage> next = newMessages != null ? new ArrayList<>(newMessages) : new ArrayList<>();
        final List<AssistantMessage> previous = new ArrayList<>(messages);
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return previous.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                final AssistantMessage oldMessage = previous.get(oldItemPosition);
                final AssistantMessage newMessage = next.get(newItemPosition);
                return oldMessage == newMessage || (oldMessage.type == newMessage.type
                        && oldMessage.timestamp == newMessage.timestamp
                        && Objects.equals(oldMessage.id, newMessage.id));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return previous.get(oldItemPosition).equals(next.get(newItemPosition));
            }
        });
        messages.clear();
        messages.addAll(next);
        diff.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        final AssistantMessage message = messages.get(position);
        switch (message.type) {
            case USER:
                return R.layout.item_assistant_user_message;
            case ASSISTANT:
            case ASSISTANT_NOTIFICATION:
                return R.layout.item_assistant_bot_message;
            case ERROR:
                return R.layout.item_assistant_error_message;
            case ASSISTANT_ITEMS:
                return R.layout.item_assistant_bot_items;
            case ASSISTANT_ITEMS_VERTICAL:
                return R.layout.item_assistant_bot_items_vertical;
            case PROGRESS_SEARCH:
            case PROGRESS_NOTIFICATION:
                return R.layout.item_assistant_bot_progress;
            case ASSISTANT_LAST_SERCHES:
                return R.layout.assistant_last_searches;
            case ASSISTANT_HTML_BLOB:
                return R.layout.item_assistant_html_message;
            case ASSISTANT_SUMMARY:
                return R.layout.item_assistant_summary;
            case ASSISTANT_HELPER_QUICK_ACCESS:
                return R.layout.assistant_quick_access_view;
            default:
                throw new IllegalArgumentException("No layout for the message type " + message.type);
        }
    }

    @NonNull
    @Override
    public DataBindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<ViewDataBinding> holder, int position) {
        holder.binding.setVariable(48, messages.get(position));
        holder.binding.setVariable(13, position);
        holder.binding.setVariable(156, listener);
        holder.binding.executePendingBindings();
    }
}
