package app.fragment;

import androidx.appcompat.widget.Toolbar;

/**
 * Supplies a {@link Toolbar}.
 */
public interface ToolbarProvider {
    Toolbar getToolbar();
}
