/*
 * Supplies the view-model map key string from ViewModelKeyModule to Dagger;
 * checkNotNullFromProvides throws a NullPointerException if the module returns null, and get
 * delegates to provideKey.
 */
package app.channelselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeyFactory implements Factory<String> {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKey();
    }
}
