package app.securitycheck;

import security.root.RootDetector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceSecurityCheckInjector {
    @InjectedFieldSignature("app.securitycheck.DeviceSecurityCheck.rootDetector")
    public static void injectRootDetector(DeviceSecurityCheck instance, RootDetector rootDetector) {
        instance.rootDetector = rootDetector;
    }
}
