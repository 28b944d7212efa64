package conversion;

import app.cache2.FeatureFlagCache;
import app.cache2.ProgramStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ModelConverterInjector {
    @InjectedFieldSignature("conversion.ModelConverter.programStore")
    public static void injectProgramStore(ModelConverter instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }

    @InjectedFieldSignature("conversion.ModelConverter.featureFlagCache")
    public static void injectFeatureFlagCache(ModelConverter instance, FeatureFlagCache featureFlagCache) {
        instance.featureFlagCache = featureFlagCache;
    }
}
