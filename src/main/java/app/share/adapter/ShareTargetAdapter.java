package app.share.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

import app.assistant.binding.AssistantActionListener;
import app.share.click.ShareTargetHandler;
import app.share.target.ShareTarget;
import holder.DataBindingViewHolder;

/**
 * The apps of the share sheet, one share_row each; a tap hands the app to the listener.
 */
public class ShareTargetAdapter extends RecyclerView.Adapter<DataBindingViewHolder<ViewDataBinding>> {

    private final List<ShareTarget> targets;
    private final ShareTargetHandler handler;

    public ShareTargetAdapter(List<ShareTarget> targets, AssistantActionListener<ShareTarget> listener) {
        this.targets = targets;
        this.handler = listener::accept;
    }

    @NonNull
    @Override
    public DataBindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.share_row,
                parent, false);
        return new DataBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingViewHolder<ViewDataBinding> holder, int position) {
        // Binding variable ids of share_row: 48 the target, 26 its click handler
        holder.binding.setVariable(48, targets.get(position));
        holder.binding.setVariable(26, handler);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }
}
