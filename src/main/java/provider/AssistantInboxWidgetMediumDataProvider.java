package provider;

import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetMedium;

import app.assistant.inject.AssistantInboxDataProvider;

/**
 * Rows of the medium inbox widget's list; the data state goes to the medium widget.
 */
public class AssistantInboxWidgetMediumDataProvider extends AssistantInboxDataProvider {

    public AssistantInboxWidgetMediumDataProvider(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    protected Class<?> widgetClass() {
        return AssistantInboxWidgetMedium.class;
    }
}
