/*
 * Observable title and color resource for a labeled item. setTitle notifies binding property 140,
 * but setColorRes sends no change notification.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

public class LabeledItemViewModel extends BaseObservable {

    public String title;
    public int colorRes;

    public LabeledItemViewModel(String title, int colorRes) {
        setTitle(title);
        setColorRes(colorRes);
    }

    public String getTitle() {
        return title;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(140);
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }


}
