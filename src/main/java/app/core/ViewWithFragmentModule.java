/*
 * Dagger module that adds ViewWithFragmentComponent2 as a child and binds its Builder wherever
 * Hilt needs a ViewWithFragmentComponentBuilder.
 */
package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = ViewWithFragmentComponent2.class
)
@DisableInstallInCheck
public interface ViewWithFragmentModule {

  @Binds
  ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
          ViewWithFragmentComponent2.Builder builder);
}
