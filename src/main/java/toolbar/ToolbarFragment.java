package toolbar;

import androidx.databinding.BaseObservable;

/**
 * The state of a screen's toolbar that the toolbar layout binds (tabsState): its title, subtitle and whether the
 * back button (with the tabs and pager) shows.
 */
public class ToolbarFragment extends BaseObservable {

    private String title;
    private String subtitle;
    private boolean backVisible;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isBackVisible() {
        return backVisible;
    }

    // The numbers passed to notifyPropertyChanged are generated binding property ids.
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(182);
    }

    public void setBackButtonVisible(boolean backVisible) {
        this.backVisible = backVisible;
        notifyPropertyChanged(59);
    }
}
