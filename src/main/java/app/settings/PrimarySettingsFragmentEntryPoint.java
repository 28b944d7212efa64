/*
 * Hilt entry point on the fragment component with a single injection method for MenuFragment.
 * InjectableFragment reaches it by casting its generated component.
 */
package app.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MenuFragment.class)
@GeneratedEntryPoint
public interface PrimarySettingsFragmentEntryPoint {
    void injectPrimarySettingsFragment(MenuFragment fragment);
}
