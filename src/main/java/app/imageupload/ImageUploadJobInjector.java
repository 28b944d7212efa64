/*
 * Dagger members injector that gives an ImageUploadJob its ConfigurationReader. The reader is
 * fetched from the stored provider on each injectMembers call.
 */
package app.imageupload;

import javax.inject.Provider;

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
  // Held as a provider so the reader is obtained when a job is injected, not when the injector is
  // built.
  private final Provider<ConfigurationReader> configurationReaderProvider;

  public ImageUploadJobInjector(Provider<ConfigurationReader> configurationReaderProvider) {
    this.configurationReaderProvider = configurationReaderProvider;
  }

  // Static factory that is the same as calling the constructor.
  public static MembersInjector<ImageUploadJob> create(Provider<ConfigurationReader> configurationReaderProvider) {
    return new ImageUploadJobInjector(configurationReaderProvider);
  }

  @Override
  public void injectMembers(ImageUploadJob instance) {
    injectConfigurationReader(instance, configurationReaderProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.job.useractions.ImageUploadJob.configurationReader")
  public static void injectConfigurationReader(ImageUploadJob instance,
      ConfigurationReader configurationReader) {
    // Overwrites any reader already in the field.
    instance.configurationReader = configurationReader;
  }
}
