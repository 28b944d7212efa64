package app.imageupload;

import injection.ConfigurationReader;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImageUploadJob2MembersInjector {
    @InjectedFieldSignature("app.imageupload.ImageUploadJob2.configurationReader")
    public static void injectConfigurationReader(ImageUploadJob2 instance, ConfigurationReader configurationReader) {
        instance.configurationReader = configurationReader;
    }
}
