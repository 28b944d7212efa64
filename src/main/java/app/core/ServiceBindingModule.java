package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/** Declares {@link ServiceSubcomponent} and binds its builder as the
 * {@link dagger.hilt.android.internal.builders.ServiceComponentBuilder}.
 */
@dagger.Module(subcomponents = ServiceSubcomponent.class)
@DisableInstallInCheck
public interface ServiceBindingModule {

    /** To bind service component builder to the subcomponent Service builder. */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceSubcomponent.Builder builder);
}
