/*
 * Dagger module that adds ViewModelComponent2 as a child and binds its Builder as Hilt's
 * ViewModelComponentBuilder.
 */
package app.core;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
    subcomponents = ViewModelComponent2.class
)
@DisableInstallInCheck
public interface ViewModelModule {

  @Binds
  ViewModelComponentBuilder bindViewModelBuilder(ViewModelComponent2.Builder builder);
}
