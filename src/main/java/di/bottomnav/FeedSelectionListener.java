package di.bottomnav;

import androidx.fragment.app.Fragment;

/** A bottom navigation tab's content: its fragment, told when the selected tab changes. */
public interface FeedSelectionListener {

    /** The fragment shown in the tab (the implementing fragment itself). */
    Fragment getFragment();

    /** Called with the position of the newly selected tab. */
    void onSelectionChanged(int position);
}
