package app.imageupload;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import injection.ConfigurationReader;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class ImageUploadJobInjector implements MembersInjector<ImageUploadJob> {
  @Override
  public void injectMembers(ImageUploadJob instance) {
  }

  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadJob.configurationReader")
  public static void injectConfigurationReader(ImageUploadJob instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }
}
