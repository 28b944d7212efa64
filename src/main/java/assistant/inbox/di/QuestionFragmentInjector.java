/*
 * Hilt entry point on the fragment component; ComponentFragment.injectFragment casts its generated
 * component to this type and calls inject3 to fill an AssistantInboxFragment's injected members.
 */
package assistant.inbox.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The generated hilt component injector
 */
@OriginatingElement(
        topLevelClass = AssistantInboxFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface QuestionFragmentInjector {
    void inject3(AssistantInboxFragment fragment);
}
