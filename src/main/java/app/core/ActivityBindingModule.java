package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares {@link ActivitySubcomponent} and binds its builder as the
 * {@link dagger.hilt.android.internal.builders.ActivityComponentBuilder}.
 */
@dagger.Module(subcomponents = ActivitySubcomponent.class)
@DisableInstallInCheck
public interface ActivityBindingModule {
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivitySubcomponent.Builder builder);
}
