/*
 * Declares an entry point installed in the activity component, so that component exposes a method
 * that injects a NoteActivity's members; HiltNoteBaseActivity.inject casts its component to this
 * type to call it.
 */
package note;

import com.weldatra.advodroid.note.NoteActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
		topLevelClass = NoteActivity.class
)
@GeneratedEntryPoint
public interface NoteActivityComponentEntryPoint {
	public void injectNoteActivity(NoteActivity activity);
}
