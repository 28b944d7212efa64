/*
 * Dagger module that adds ViewSubcomponent as a child and binds its Builder wherever Hilt asks for
 * a ViewComponentBuilder.
 */
package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = ViewSubcomponent.class
)
@DisableInstallInCheck
public interface ViewComponentModule {

  @Binds
  ViewComponentBuilder bindViewComponentBuilder(ViewSubcomponent.Builder builder);
}
