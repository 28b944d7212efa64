/*
 * RecyclerView adapter for the multitenant program list. Each row inflates
 * multitenant_program_list_row through a ShareMenuBinding. bindItem hands the row its
 * ProgramCardViewModel and the shared listener, then restyles the row: black label text and a
 * tinted arrow icon.
 */
package app.programlist.di;

import android.graphics.drawable.Drawable;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.cgdb.android.googleplay.R;

import app.databinding.ShareMenuBinding;
import app.ui.adapter.FixedTypeAdapter;
import app.viewmodel.ProgramCardViewModel;

import app.assistant.binding.AssistantActionListener;
import holder.DataBindingViewHolder;

import submission.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MultitenantProgramListAdapter extends FixedTypeAdapter<ShareMenuBinding> {
    public AssistantActionListener listener;
    public List<ProgramCardViewModel> programs = new ArrayList<>();

    /**
     * The caller's list is kept as given, replacing the initial empty list, so later changes to it
     * show up once the adapter is notified; passing null makes getItemCount throw.
     */
    public MultitenantProgramListAdapter(AssistantActionListener listener, List<ProgramCardViewModel> programs) {
        super(R.layout.multitenant_program_list_row);
        this.listener = listener;
        this.programs = programs;
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }


    @Override
    public void bindItem(DataBindingViewHolder<ShareMenuBinding> holder, int position, List<Object> payloads) {
        // position comes from the RecyclerView and must be below programs.size(), which
        // getItemCount reports.
        holder.binding.setMenu(programs.get(position));
        holder.binding.setShare(listener);
        // Styling runs on every bind, so a recycled row never keeps colours set for another row.
        applyRowStyle(holder);
    }

    /**
     * Colours and the drawable are resolved through the application instance rather than the row's
     * own context; the arrow is loaded and tinted afresh each call before it is placed in
     * iconLeft.
     */
    public void applyRowStyle(DataBindingViewHolder<ShareMenuBinding> holder) {
        holder.binding.labelRight.setTextColor(androidx.core.content.ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black));
        Drawable rightDrawable = androidx.core.content.ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        ViewUtils.tintDrawable(rightDrawable, androidx.core.content.ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black_50_fade));
        holder.binding.iconLeft.setImageDrawable(rightDrawable);
    }
}
