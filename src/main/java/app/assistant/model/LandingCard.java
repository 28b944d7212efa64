/*
 * Holds the observable layout values shared by landing cards. Columns start at 3, the item limit
 * and item count start at 0, and both icon ids stay 0 until a subclass sets them.
 */
package app.assistant.model;

import androidx.databinding.ObservableInt;

public abstract class LandingCard<T> extends AssistantCard<T> {

    public final ObservableInt columnCount = new ObservableInt(3)
            , iconResId = new ObservableInt()
            , maxItems = new ObservableInt(0)
            , chevronResId = new ObservableInt()
            , itemCount = new ObservableInt(0);
}
