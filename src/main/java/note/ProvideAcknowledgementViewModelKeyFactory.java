/*
 * Supplies the acknowledgement view-model key string from AcknowledgementViewModelKeyModule,
 * qualified so Hilt adds it to its view-model key set; get delegates to the static provideInstance
 * on every call.
 */
package note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProvideAcknowledgementViewModelKeyFactory implements Factory<String> {
	@Override
	public String get() {
		return provideInstance();
	}

	public static String provideInstance() {
		// Throws a NullPointerException if the module method returns null.
		return Preconditions.checkNotNullFromProvides(
				AcknowledgementViewModelKeyModule.provideAcknowledgementViewModelKey());
	}
}
