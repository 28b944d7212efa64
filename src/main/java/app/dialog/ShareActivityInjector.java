package app.dialog;

import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.ProgramApi;

@QualifierMetadata
@DaggerGenerated
public final class ShareActivityInjector implements MembersInjector<ShareIntentBlankActivity> {

    @InjectedFieldSignature("com.weldatra.advodroid.ui.common.ShareIntentBlankActivity.mUserActionService")
    public static void injectUserActionService(ShareIntentBlankActivity instance,
                                               ProgramApi userActionService) {
        instance.mUserActionService = userActionService;
    }
}
