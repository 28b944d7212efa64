/*
 * Supplies the RemoteViewsFactory for the assistant inbox collection widgets. It picks the factory
 * by the class name of the provider that owns the requesting widget id. The companion object holds
 * the three provider classes and two helpers that send explicit broadcasts to them. Both helpers
 * pass a receiver permission string, so only receivers that hold that permission get the
 * broadcasts.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViewsService
import app.assistant.inject.AssistantInboxDataProvider
import provider.AssistantInboxWidgetMediumDataProvider

class AssistantWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // A missing id extra reads as 0. If getAppWidgetInfo finds no such widget it
                // returns null, and the null class name then falls through to the default
                // provider.
                val appWidgetId: Int = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                val appWidgetInfo = AppWidgetManager.getInstance(applicationContext).getAppWidgetInfo(appWidgetId)
                val appWidgetClass: String? = appWidgetInfo?.provider?.className
                // Only the medium widget gets its own factory. Every other provider, including
                // unknown ones, uses AssistantInboxDataProvider.
                return if (appWidgetClass == AssistantInboxWidgetMedium::class.java.name) {
                    AssistantInboxWidgetMediumDataProvider(this, intent)
                } else {
                    AssistantInboxDataProvider(this, intent)
                }
            }
        }
        // Reached only when the intent or its extras are null.
        throw ClassNotFoundException("No provider registered for thr widget")
    }

    companion object {
        private val widgetProviders: Array<Class<out AppWidgetProvider>> = arrayOf(
                AssistantInboxWidgetSmall::class.java,
                AssistantInboxWidgetMedium::class.java,
                AssistantInboxWidget::class.java)

        val providers: Array<Class<out AppWidgetProvider>>
            get() = widgetProviders

        /**
         * Sends the custom update action to each provider class in turn, and
         * AssistantInboxWidgetSmall reacts to it by updating every instance. A null context sends
         * nothing.
         */
        fun sendUpdateBroadcast(context: Context?) {
            if (context != null) {
                for (provider in providers) {
                    val intent = Intent(context, provider)
                    intent.action = "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update"
                    context.sendBroadcast(intent, "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget")
                }
            }
        }

        /**
         * Sends the given action to one receiver class, along with the widget ids and the
         * data-available and error flags, for that receiver to read.
         */
        fun sendWidgetBroadcast(context: Context, receiverClass: Class<*>, action: String, widgetIds: IntArray, isDataAvailable: Boolean, isError: Boolean) {
            val intent = Intent(context, receiverClass)
            intent.action = action
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            intent.putExtra("widget_data_available", isDataAvailable)
            intent.putExtra("widget_is_error", isError)
            context.sendBroadcast(intent, "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget")
        }
    }

}
