/*
 * Drives a home-screen widget that shows the assistant inbox as a remote-adapter list served by
 * AssistantWidgetService, headed by the cached program name and icon. Each instance is rebuilt by
 * updateAppWidget, reached from the system onUpdate or from the custom update.ui broadcast through
 * updateWidgets, which also passes the broadcast intent so its extras pick the empty-state text.
 * The lighter update broadcast only tells the list to reload its data and leaves the views as they
 * are. Tapping a list item fires a template intent to DeeplinkHandler, while tapping the widget
 * root opens the assistant or the launcher depending on whether a session id exists. Installs and
 * removals go to analytics with the size label from getWidgetSize, which subclasses override.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.cgdb.android.googleplay.R
import feature.ContentType
import submission.ViewUtils
import javax.inject.Inject
import app.cache2.ProgramStore
import app.analytics.AssistantAnalytics
import app.core.SessionStore
import app.route.RouteParser
import org.apache.commons.lang3.StringUtils
import com.bumptech.glide.request.target.AppWidgetTarget

open class AssistantInboxWidget : AppWidgetProvider() {

    /**
     * Supplies the program name and icon URL; the injection in init fills it, so it is set before
     * any widget callback reads it.
     */
    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    companion object {

        /**
         * Picks the dark or light inbox layout from the dark-mode state at that moment, so each
         * rebuild follows the current theme.
         */
        fun createRemoteViews(context: Context): RemoteViews {
            return if (ViewUtils.isDarkMode(context)) {
                RemoteViews(context.packageName, R.layout.assistant_inbox_widget_dark)
            } else {
                RemoteViews(context.packageName, R.layout.assistant_inbox_widget)
            }
        }
    }

    /**
     * Only marks the list data stale so the adapter behind widget_list reloads; the rest of the
     * RemoteViews keeps what was last set.
     */
    fun refreshWidgetList(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Same as onUpdate, but it forwards the triggering intent to each rebuild so its extras can
     * choose the empty-state text.
     */
    fun updateWidgets(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        intent: Intent
    ) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, intent)
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    open fun getWidgetSize(): String {
        return "Large"
    }

    fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int,
        intent: Intent? = null
    ) {
        val views = createRemoteViews(context)
        val svcIntent = Intent(context, AssistantWidgetService::class.java)
        svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Encoding the intent, extras included, into its data URI keeps each widget id's adapter
        // intent distinct, since intent equality ignores extras and would otherwise let instances
        // share one adapter.
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)))
        views.setRemoteAdapter(R.id.widget_list, svcIntent)
        views.setTextViewText(R.id.widget_program_name, mProgramDataCacheManager.programName)


        views.setEmptyView(R.id.widget_list, R.id.widget_list_empty)

        // Error wins over data-available; with neither extra, or with the null intent from
        // onUpdate, the layout's default empty text stays.
        if (intent?.getBooleanExtra("widget_is_error", false) == true) {
            views.setTextViewText(
                R.id.inbox_empty_state_text,
                context.getString(R.string.login_error_screen)
            )
        } else if (intent?.getBooleanExtra("widget_data_available", false) == true) {
            views.setTextViewText(
                R.id.inbox_empty_state_text,
                context.getString(R.string.widget_empty_text)
            )
        }

        // Runs after the extras check, so a missing session overrides it; an update.ui with
        // widget_is_error true and no session id still shows the not-logged-in text.
        if (StringUtils.isEmpty(SessionStore.getSessionId())) {
            views.setTextViewText(
                R.id.inbox_empty_state_text, context.getString(R.string.widget_not_logged_in_text)
            )
        }

        // Glide loads the bitmap asynchronously and the AppWidgetTarget pushes it into this widget
        // id's views; without an icon URL the launcher icon is used.
        val iconImageUrl = mProgramDataCacheManager.program?.iconImageUrl
        if (StringUtils.isNotEmpty(iconImageUrl)) {
            Glide.with(context).asBitmap().load(iconImageUrl)
                .into(AppWidgetTarget(context, R.id.widget_icon, views, appWidgetId))
        } else {
            Glide.with(context).asBitmap().load(R.drawable.ic_launcher)
                .into(AppWidgetTarget(context, R.id.widget_icon, views, appWidgetId))
        }

        val inboxClickIntent = Intent(context, DeeplinkHandler::class.java)
        inboxClickIntent.action = "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.list.item.click"
        inboxClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        inboxClickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        svcIntent.setData(Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME)))

        // Template for list rows, into which each row's fill-in intent is merged;
        // ContentType.getFlag is OR-ed in when non-null, otherwise only FLAG_UPDATE_CURRENT
        // applies.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, inboxClickIntent,
            ContentType.getFlag()?.let { PendingIntent.FLAG_UPDATE_CURRENT or it }
                ?: PendingIntent.FLAG_UPDATE_CURRENT
        )

        views.setPendingIntentTemplate(R.id.widget_list, pendingIntent)

        // With a session, the root tap deep-links to the assistant root URL; without one it opens
        // LauncherActivity.
        val launchIntent =
            if (StringUtils.isNotEmpty(SessionStore.getSessionId())) {
                DeeplinkHandler.createIntent(
                    context,
                    Uri.parse(RouteParser.assistantRootUrl())
                )
            } else
                LauncherActivity.createIntent(context)

        launchIntent.setAction("com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.list.item.click")
        // NEW_TASK plus CLEAR_TASK makes the tap start from a fresh task instead of on top of an
        // existing back stack.
        launchIntent.addFlags(
            ContentType.getFlag()?.let { Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or it }
                ?: (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        // Tells the opened screen which widget size was tapped, for example Medium from the
        // subclass.
        val bundle = Bundle().apply {
            putString("com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.list.item.size.extra", getWidgetSize())
        }
        launchIntent.putExtras(bundle)
        val pendingIntent1 = PendingIntent.getActivity(
            context, 0, launchIntent, ContentType.getFlag()
                ?.let { PendingIntent.FLAG_UPDATE_CURRENT or it } ?: PendingIntent.FLAG_UPDATE_CURRENT)


        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent1)

        // The views go to the widget now; the icon arrives later through the Glide target.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

        // onEnabled fires only when the first instance of this provider is added, so install is
        // tracked once per provider, while uninstall below is tracked once per delete callback,
        // however many ids it carries.
        AssistantAnalytics.trackWidgetSize(getWidgetSize(), "ADV:Widget:install")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        AssistantAnalytics.trackWidgetSize(getWidgetSize(), "ADV:Widget:uninstall")

        super.onDeleted(context, appWidgetIds)
    }

    // Handles the widget update broadcasts; other actions go to the default handling

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update.ui" -> {
                val appWidgetIds = intent.extras?.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                    ?: intArrayOf()

                // An empty id list means every placed instance of this class's component is
                // rebuilt.
                if (appWidgetIds.isEmpty()) {
                    val thisAppWidget = ComponentName(
                        context,
                        AssistantInboxWidget::class.java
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
                        intent
                    )
                }
                return
            }
            "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update" -> {
                val thisAppWidget = ComponentName(
                    context,
                    AssistantInboxWidget::class.java
                )
                val appWidgetIds =
                    AppWidgetManager.getInstance(context).getAppWidgetIds(thisAppWidget)
                for (appWidgetId in appWidgetIds) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    refreshWidgetList(context, appWidgetManager, appWidgetId)
                }
                return
            }
            "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.list.item.click" -> {
                // Consumed without work so it never reaches AppWidgetProvider's default handling.
                return
            }
        }

        super.onReceive(context, intent)
    }
}
