/*
 * Declares the Dagger subcomponent for views injected under an activity. With no modules of its
 * own, it resolves dependencies from the activity component, its ancestors and classes with
 * injectable constructors.
 */
package app.core;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
@Subcomponent
public abstract class ViewSubcomponent implements ViewComponent,
        GeneratedComponent {

  @Subcomponent.Builder
  public interface Builder extends ViewComponentBuilder {}
}
