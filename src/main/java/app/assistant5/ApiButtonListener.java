package app.assistant5;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * Assistant action button listener.
 *
 */
public interface ApiButtonListener {
    void onButtonClicked(ApiButtonModel model);

    /**
     * Click on the button of the model: handled by {@link #onButtonClicked(ApiButtonModel)}.
     */
    default void onClick(ApiButtonModel model) {
        onButtonClicked(model);
    }
}
