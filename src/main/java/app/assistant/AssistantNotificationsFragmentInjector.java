/*
 * Hilt entry point on the fragment component; casting that component to this interface and calling
 * inject fills an AssistantNotificationsFragment's injected fields, as HiltFragmentBase.inject
 * does.
 */
package app.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantNotificationsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantNotificationsFragmentInjector {
  void inject(AssistantNotificationsFragment fragment);
}
