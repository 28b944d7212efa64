package app.securitycheck;

import javax.inject.Inject;

import security.root.RootDetector;

/**
 * Device security check; the app component injects the root detector (DeviceSecurityCheckInjector).
 */
public class DeviceSecurityCheck {

    @Inject
    public RootDetector rootDetector;
}
