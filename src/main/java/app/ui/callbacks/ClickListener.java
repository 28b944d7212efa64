/*
 * Forwards a view click to a shared handler along with the position fixed at construction, letting
 * one handler serve many items.
 */
package app.ui.callbacks;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public ClickListener(ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        handler.onItemClicked(position, v);
    }

    public interface ClickHandler {
        public void onItemClicked(int position, View v);
    }
}
