/*
 * Dagger field-injection helper that writes a ProgramApi into the share activity's shareService
 * field. The annotation on the method records which field it fills.
 */
package app.dialog;

import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.ProgramApi;

@QualifierMetadata
@DaggerGenerated
public final class ShareActivityInjector {

    @InjectedFieldSignature("com.weldatra.advodroid.ui.common.ShareIntentBlankActivity.shareService")
    public static void injectUserActionService(ShareIntentBlankActivity instance,
                                               ProgramApi userActionService) {
        instance.shareService = userActionService;
    }
}
