/*
 * Dagger members injector for ZenvaRaManager; its static injectZenvaRaFactory writes the supplied
 * ContentPickerFactory into the manager's mZenvaRaFactory field.
 */
package app.zenvara;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import picker.ContentPickerFactory;

@DaggerGenerated
@QualifierMetadata
public final class ZenvaRaManagerInjector implements MembersInjector<ZenvaRaManager> {
    @Override
    public void injectMembers(ZenvaRaManager instance) {
        // Field injection goes through injectZenvaRaFactory.
    }

    /**
     * The signature string names the target field, and the assignment needs that field to be
     * visible from this package.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.process.ZenvaRaManager.mZenvaRaFactory")
    public static void injectZenvaRaFactory(
            ZenvaRaManager instance, ContentPickerFactory zenvaRaFactory) {
        instance.mZenvaRaFactory = zenvaRaFactory;
    }

}
