/*
 * RecyclerView adapter for the program list. Each row inflates program_list_row through a
 * SingleTextBinding4. bindItem gives the row its LabeledItemViewModel and the shared listener,
 * then colours the title and puts a tinted arrow at its end.
 */
package app.programlist.di;

import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import app.databinding.SingleTextBinding4;
import app.ui.adapter.FixedTypeAdapter;
import app.viewmodel.LabeledItemViewModel;

import app.assistant.binding.AssistantActionListener;
import holder.DataBindingViewHolder;

import submission.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends FixedTypeAdapter<SingleTextBinding4> {
    public AssistantActionListener listener;
    public List<LabeledItemViewModel> programs = new ArrayList<>();

    /**
     * The passed list replaces the initial empty one and is used as is, so the caller's changes
     * show after notifying the adapter; a null list makes getItemCount throw.
     */
    public ProgramListAdapter(AssistantActionListener listener, List<LabeledItemViewModel> programs) {
        super(R.layout.program_list_row);
        this.listener = listener;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }


    @Override
    public void bindItem(DataBindingViewHolder<SingleTextBinding4> holder, int position, List<Object> payloads) {
        // position must be below programs.size(), the count reported by getItemCount.
        holder.binding.setItem(programs.get(position));
        holder.binding.setViewModel(listener);
        // Styling runs on every bind, so recycled rows are reset each time.
        applyRowStyle(holder);

    }

    /**
     * The title and the arrow share color_login_primary; the arrow is loaded and tinted on each
     * call, then set as the end compound drawable, which follows layout direction.
     */
    public void applyRowStyle(DataBindingViewHolder<SingleTextBinding4> holder) {
        holder.binding.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        Drawable rightDrawable = androidx.core.content.ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        ViewUtils.tintDrawable(rightDrawable, androidx.core.content.ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        holder.binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null, rightDrawable, null );
    }
}
