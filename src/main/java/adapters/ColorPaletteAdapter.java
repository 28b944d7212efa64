/*
 * Shows a list of color strings as selectable swatches in a RecyclerView, with an optional arrow
 * item in front when showArrow is set. Positions are shifted by getArrowCount, so selectedIndex
 * holds an adapter position rather than a list index. The constructor removes spaces from each
 * color and then selects the requested one. A click in a view holder updates the shared
 * selectedIndex, redraws the previously selected swatch and passes the color string to the
 * listener.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.customviews.NoteColorView;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ColorSelectionListener listener;
    /**
     * This is the caller's list, and the constructor edits it in place.
     */
    public List<String> colors;
    /**
     * Adapter position including the arrow offset: with the arrow shown, colors index 2 is
     * position 3.
     */
    public int selectedIndex;
    public boolean showArrow;

    public interface ColorSelectionListener {
        void onColorSelected(String color);
    }

    public ColorPaletteAdapter(List<String> inputColors, String selectedColor, boolean showArrow, ColorSelectionListener listener) {
        colors = inputColors;
        for (int i = 0; i < colors.size(); i++) {
            // selectedColor is matched against these stripped values, so it is found only if it is
            // given without spaces; the list is written only when a space was actually removed.
            java.lang.String color = colors.get(i).replace(" ", "");
            if (!color.equals(colors.get(i))) {
                colors.set(i, color);
            }
        }
        this.showArrow = showArrow;
        this.listener = listener;

        // Default selection is the first swatch, which is position 1 when the arrow takes position
        // 0; it stays in place if selectedColor is not in the list.
        selectedIndex = showArrow ? 1 : 0;

        selectColor(selectedColor);
    }

    @Override
    public int getItemCount() {
        return colors.size() + getArrowCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the arrow, as returned by getItemViewType, and it gets a bare holder with
        // nothing to bind.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_arrow, parent, false)) {

            };
        } else {
            return new ColorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_palette_item, parent, false), listener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;

        // Subtracting the arrow offset maps the adapter position back to the colors index.
        colorViewHolder.colorView.setColor(Color.parseColor(colors.get(position - getArrowCount())));
        colorViewHolder.colorView.setSelected(selectedIndex == position);
    }

    @Override
    public int getItemViewType(int position) {
        return showArrow && position == 0 ? 0 : 1;
    }

    public final int getArrowCount() {
        return showArrow ? 1 : 0;
    }

    public String getSelectedColor() {
        return colors.get(selectedIndex - getArrowCount());
    }

    public void selectColor(String color) {
        // contains and indexOf use equals, so with duplicates the first match is selected; an
        // unknown color changes nothing and skips the refresh.
        if (colors.contains(color)) {
            selectedIndex = colors.indexOf(color) + getArrowCount();
            notifyDataSetChanged();
        }
    }

    public int previousIndex = -1;

    public class ColorViewHolder extends RecyclerView.ViewHolder {

        public final NoteColorView colorView;

        public ColorViewHolder(View itemView, ColorSelectionListener listener) {
            super(itemView);
            this.colorView = (NoteColorView) itemView;

            this.colorView.setOnClickListener(v -> onColorClicked(listener, v));
        }

        private void onColorClicked(ColorSelectionListener listener, View v) {

            // The old swatch is redrawn through notifyItemChanged so that onBindViewHolder clears
            // its selected state, while this swatch is marked selected directly rather than
            // rebound.
            previousIndex = selectedIndex;
            selectedIndex = getAdapterPosition();

            if (previousIndex >= 0 && previousIndex != selectedIndex) {
                notifyItemChanged(previousIndex);
            }
            colorView.setSelected(true);
            listener.onColorSelected(colors.get(selectedIndex - getArrowCount()));
        }
    }
}
