/*
 * Callback through which a tab screen asks its host to add, replace or pop fragments.
 */
package app.feature.assistant;

import androidx.fragment.app.Fragment;

public interface TabNavigationListener {

    void replaceFragment(int containerId,Fragment mFragment);

    void addFragment(int containerId,Fragment mFragment);

    void popBackStack(String fragmentName);

}
