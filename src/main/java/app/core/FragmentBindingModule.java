package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares {@link app.core.FragmentSubcomponent} and binds its builder as the
 * {@link dagger.hilt.android.internal.builders.FragmentComponentBuilder}.
 */

@dagger.Module(subcomponents = {FragmentSubcomponent.class})
@DisableInstallInCheck
public interface FragmentBindingModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentSubcomponent.Builder builder);
}
