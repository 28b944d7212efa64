/*
 * Dagger factory that returns a new ConfigurationReader from its no-argument constructor on each
 * get; the cacheManager field is filled separately by the members injector.
 */
package injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationReaderFactory implements Factory<ConfigurationReader> {
  @Override
  public ConfigurationReader get() {
    return newInstance();
  }

  public static ConfigurationReader newInstance() {
    return new ConfigurationReader();
  }
}
