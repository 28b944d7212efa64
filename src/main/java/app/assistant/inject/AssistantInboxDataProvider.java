package app.assistant.inject;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import assistant.AssistantRepository;
import drawables.DrawableFactory;
import logging.Logger;
import text.StringUtils;

/**
 * Rows of the inbox widget's list: loads the assistant inbox, shows one row per inbox item (a tap opens the item's
 * deep link through the widget's click template) and tells the widget whether there was data or an error.
 */
public class AssistantInboxDataProvider implements RemoteViewsService.RemoteViewsFactory {

    @Inject
    public DrawableFactory drawableFactory;

    @Inject
    public AssistantRepository assistantRepository;

    private final Context context;
    private final int appWidgetId;
    private final List<AssistantInboxItem> items = new ArrayList<>();

    public AssistantInboxDataProvider(Context context, Intent intent) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        WeldaTraApplication.getAppEntryPoint().injectAssistantInboxDataProvider(this);
    }

    /** The widget class that receives the data state of the list. */
    protected Class<?> widgetClass() {
        return AssistantInboxWidget.class;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        items.clear();
        boolean isError = false;
        try {
            AssistantListResponse response = assistantRepository.getInboxResponse().blockingGet();
            if (response != null && response.data != null && !response.data.isEmpty()) {
                AssistantMessageApiModel message = response.data.get(0);
                if (message != null && message.subject != null && message.subject.inboxItems != null) {
                    items.addAll(message.subject.inboxItems);
                }
            }
        } catch (RuntimeException e) {
            Logger.logError(e);
            isError = true;
        }
        AssistantWidgetService.Companion.sendWidgetBroadcast(context, widgetClass(),
                "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update.ui",
                new int[]{appWidgetId}, !items.isEmpty(), isError);
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.assistant_inbox_widget_item);
        if (position >= items.size()) {
            return views;
        }
        AssistantInboxItem item = items.get(position);
        views.setTextViewText(R.id.widget_item_text, item.inboxItemText);
        Intent fillInIntent = new Intent();
        if (StringUtils.isNotEmpty(item.deeplinkUrl)) {
            fillInIntent.setData(Uri.parse(item.deeplinkUrl));
        }
        views.setOnClickFillInIntent(R.id.widget_item_root, fillInIntent);
        return views;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
