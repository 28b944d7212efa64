/*
 * Gives the inbox widget a Medium size label for analytics and launch extras. It also handles the
 * two update broadcasts again against its own component, so the id look-ups find Medium instances
 * instead of large ones.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

class AssistantInboxWidgetMedium : AssistantInboxWidget() {

    override fun getWidgetSize() : String {
        return "Medium"
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update.ui" -> {
                val appWidgetIds = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    ?: intArrayOf()

                // An empty id list rebuilds every Medium instance, reusing the inherited layout
                // and click wiring unchanged.
                if (appWidgetIds.isEmpty()){
                    val thisAppWidget = ComponentName(
                        context,
                        AssistantInboxWidgetMedium::class.java
                    )
                    val allWidgetIds =
                        AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidget)
                    updateWidgets(
                        context,
                        AppWidgetManager.getInstance(context),
                        allWidgetIds,
                        intent
                    )
                } else {
                    updateWidgets(
                        context, AppWidgetManager.getInstance(context),
                        appWidgetIds,
                        intent,
                    )
                }

                return
            }
            "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update" -> {
                val thisAppWidget = ComponentName(
                    context,
                    AssistantInboxWidgetMedium::class.java
                )
                val appWidgetIds =
                    AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidget)
                // Each Medium instance gets its list reloaded without rebuilding its views.
                for (appWidgetId in appWidgetIds) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    refreshWidgetList(context, appWidgetManager, appWidgetId)
                }
                return
            }
        }
        // Other actions reach the parent's onReceive, which swallows list-item clicks and passes
        // the rest to AppWidgetProvider.
        super.onReceive(context, intent)
    }
}
