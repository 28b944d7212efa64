/*
 * Forwards a view's focus gain or loss to a shared handler along with the position fixed at
 * construction, so the handler knows which item's view changed focus.
 */
package app.ui.callbacks;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final FocusHandler handler;
    public final int position;

    public FocusChangeListener(FocusHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.handler.onItemFocusChanged(position, v, hasFocus);
    }

    public interface FocusHandler {
        public void onItemFocusChanged(int position, View view, boolean hasFocus);
    }
}
