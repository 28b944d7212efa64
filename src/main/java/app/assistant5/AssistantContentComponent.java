/*
 * Hilt entry point installed in the activity component; AssistantContentActivityBase casts its
 * generated component to this interface to inject an AssistantContentActivity.
 */
package app.assistant5;

import com.weldatra.advodroid.assistant.AssistantContentActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantContentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AssistantContentComponent {
    void inject(AssistantContentActivity activity);
}
