package app.deeplink;

import java.util.Arrays;

public final class DeepLinkModuleList extends com.airbnb.deeplinkdispatch.a_2 {
  public DeepLinkModuleList(DeepLinkRegistry appDeepLinkRegistry,
      DeepLinkRoutes appDeepLinkRoutes) {
    super(Arrays.asList(new v5.a_2[]{appDeepLinkRegistry, appDeepLinkRoutes}));
  }
}
