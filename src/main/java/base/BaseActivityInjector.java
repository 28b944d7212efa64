package base;

import com.weldatra.advodroid.channeldetails.ZenmeLinActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point of the activity component that injects the activities built on {@link BaseFeedActivity}.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseActivityInjector {
  void injectIntoZenmeLinActivity(ZenmeLinActivity activity);
}
