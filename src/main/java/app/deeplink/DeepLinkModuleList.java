/*
 * Combines the registry and the routes parsers into one deep-link delegate, passing them to the
 * base class in that order.
 */
package app.deeplink;

import java.util.Arrays;
import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.Parser;

public final class DeepLinkModuleList extends BaseDeepLinkDelegate {
  public DeepLinkModuleList(DeepLinkRegistry appDeepLinkRegistry,
      DeepLinkRoutes appDeepLinkRoutes) {
    super(Arrays.asList(new Parser[]{appDeepLinkRegistry, appDeepLinkRoutes}));
  }
}
