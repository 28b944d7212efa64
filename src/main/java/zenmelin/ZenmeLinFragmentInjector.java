package zenmelin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ZenmeLinFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ZenmeLinFragmentInjector {
  void inject(ZenmeLinFragment zenmeLinFragment);
}
