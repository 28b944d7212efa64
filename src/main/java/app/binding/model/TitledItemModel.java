/*
 * Holds a title, description and count for data binding; each setter stores its value and then
 * notifies observers with that property's id so bound views refresh.
 */
package app.binding.model;

import androidx.databinding.BaseObservable;

public class TitledItemModel extends BaseObservable {

    /**
     * Public fields can be written directly, but that skips the setters and so sends no change
     * notification.
     */
    public String title, description;
    public int count;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    // The numbers passed to notifyPropertyChanged are generated binding property ids.
    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(50);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(154);
    }
}
