package app.ui.transition;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LoginInputFragment.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {

    void inject(final LoginInputFragment fragment);
}
