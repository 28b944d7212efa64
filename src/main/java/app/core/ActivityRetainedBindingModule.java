/*
 * A Dagger module exempt from Hilt's install-in check, so it takes effect only where a component
 * lists it among its modules.
 */
package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Declares {@link ActivityRetainedSubcomponent} and binds its builder as the
 * {@link dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder}.
 */
@dagger.Module(subcomponents = ActivityRetainedSubcomponent.class)
@DisableInstallInCheck
public interface ActivityRetainedBindingModule {
    /**
     * The abstract method needs no body: Dagger hands out the subcomponent's Builder itself
     * wherever ActivityRetainedComponentBuilder is injected.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(ActivityRetainedSubcomponent.Builder builder);
}
