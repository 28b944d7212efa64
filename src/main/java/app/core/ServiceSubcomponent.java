/*
 * Declares the Dagger subcomponent created for each service Hilt injects. With no modules of its
 * own, it resolves dependencies from the application component and from classes with injectable
 * constructors.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
@Subcomponent
public abstract class ServiceSubcomponent
        implements ServiceComponent,
        GeneratedComponent {

    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {}
}
