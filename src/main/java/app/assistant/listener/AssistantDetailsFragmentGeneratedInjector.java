/*
 * Hilt entry point in the fragment component that sets the injected fields on a passed
 * AssistantDetailsFragment in place.
 */
package app.assistant.listener;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantDetailsFragmentGeneratedInjector {
  void injectAssistantDetailsFragment(AssistantDetailsFragment unused);
}
