package picker;

import android.content.Context;

import com.weldatra.advodroid.submitcontent.SubmissionType;

import javax.inject.Inject;

import app.zenvara.MediaPickCallback;

/**
 * Creates the {@link ContentPicker} for a type of media.
 */
public class ContentPickerFactory {

    @Inject
    public ContentPickerFactory() {
    }

    public ContentPicker create(SubmissionType type, MediaPickCallback callbacks, Context context,
                                PickerCallback pickerCallback) {
        return new ContentPicker(type, callbacks, context, pickerCallback);
    }
}
