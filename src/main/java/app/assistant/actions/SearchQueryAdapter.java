package app.assistant.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

import app.assistant.model.PollOption;

/**
 * Drop-down of the search query view: the commands the server suggests for the typed text, shown as they come
 * (they are already matched to the query, so the filter keeps them all).
 */
public class SearchQueryAdapter extends BaseAdapter implements Filterable {

    public final List<PollOption> options;
    private final Context context;

    public SearchQueryAdapter(Context context, List<PollOption> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public PollOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding = convertView != null ? DataBindingUtil.getBinding(convertView) : null;
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.assistant_command_auto_complete_item,
                    parent, false);
        }
        // 48 is the binding variable of the option
        binding.setVariable(48, getItem(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                results.values = options;
                results.count = options.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                final PollOption option = (PollOption) resultValue;
                return option.button != null ? option.button.getButtonText() : option.text;
            }
        };
    }
}
