/*
 * Declares the activity-component entry point that HiltDeepLinkingSingleFeedItemActivity casts its
 * generated component to when it injects a DeepLinkingSingleFeedItemActivity.
 */
package app.deeplink;

import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DeepLinkingSingleFeedItemActivity.class
)
public interface DeepLinkingSingleFeedItemActivityEntryPoint {
  void injectActivity(DeepLinkingSingleFeedItemActivity activity);
}
