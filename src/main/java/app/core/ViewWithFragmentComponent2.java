/*
 * Dagger subcomponent used as Hilt's view-with-fragment component; its module list is empty, so
 * everything it provides comes from its parent or from injectable constructors.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = {
})
@ViewScoped
public abstract class ViewWithFragmentComponent2 implements ViewWithFragmentComponent,
        GeneratedComponent {

  @Subcomponent.Builder
  public interface Builder extends ViewWithFragmentComponentBuilder {}
}
