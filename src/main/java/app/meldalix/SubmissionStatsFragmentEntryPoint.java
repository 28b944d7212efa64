/*
 * Hilt entry point installed in the fragment component, through which the submission-stats
 * fragment requests injection of its fields.
 */
package app.meldalix;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = SubmissionStatsFragment.class
)
@GeneratedEntryPoint
public interface SubmissionStatsFragmentEntryPoint {
  void inject(SubmissionStatsFragment param0);
}
