/*
 * Hilt entry point installed in the activity component, letting the edit-article activity request
 * injection of its members.
 */
package app.meldalix;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = ActivityEditArticle.class
)
@GeneratedEntryPoint
public interface ActivityEditArticleComponent {
  // Passing the activity fills its injectable fields in place.
  void inject(ActivityEditArticle param0);
}
