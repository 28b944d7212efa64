/*
 * Declares the single inject method through which the fragment component fills an
 * AssistantSearchFragment's fields; HiltFragment.inject casts generatedComponent() to this
 * interface to call it.
 */
package app.assistant.actions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssistantSearchFragment.class
)
@GeneratedEntryPoint
public interface AssistantSearchFragmentEntryPoint {
  void inject(AssistantSearchFragment fragment);
}
