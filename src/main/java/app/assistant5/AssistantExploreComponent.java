/*
 * Hilt entry point installed in the activity component, giving the generated activity component an
 * inject method that fills an AssistantExploreActivity's fields.
 */
package app.assistant5;

import com.weldatra.advodroid.assistant.AssistantExploreActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantExploreActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AssistantExploreComponent {
    void inject(AssistantExploreActivity activity);
}
