/*
 * Forwards a compound button's checked-state change to a shared handler together with the position
 * fixed at construction, so one handler can tell which item's button changed.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedHandler handler;
    public final int position;

    public CheckedChangeListener(CheckedHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the stored position, not one read from the view.
        handler.onItemChecked(position, buttonView, isChecked);
    }

    public interface CheckedHandler {
        public void onItemChecked(int position, CompoundButton view, boolean isChecked);
    }
}
