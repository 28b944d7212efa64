/*
 * Entry point installed in the fragment component. FragmentBase.inject casts the component to this
 * interface and calls inject to fill AssistantExploreFragment's members.
 */
package app.assistant.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantExploreFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  void inject(AssistantExploreFragment fragment);
}
