package app.assistant5;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * Assistant action button listener.
 *
 */
public interface ApiButtonListener {
    void onButtonClicked(ApiButtonModel model);
}
