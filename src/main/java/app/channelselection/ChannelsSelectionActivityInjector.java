/*
 * Hilt entry point installed in the activity component, declaring the method through which a
 * ChannelsSelectionActivity instance receives its injected members.
 */
package app.channelselection;

import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ChannelsSelectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChannelsSelectionActivityInjector {
  void injectActivity(ChannelsSelectionActivity channelsSelectionActivity);
}
