/*
 * Entry point installed in the fragment component; InjectableBindingFragment casts its component
 * to this type to inject the menu fragment's fields.
 */
package app.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MainMenuFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
    void inject(MainMenuFragment fragment);
}
