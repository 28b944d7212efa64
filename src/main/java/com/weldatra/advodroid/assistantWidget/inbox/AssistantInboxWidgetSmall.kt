/*
 * Renders the small assistant inbox widget on the home screen. Each update builds a dark or light
 * RemoteViews and sets a tap action that opens the assistant deep link or the launcher. It loads
 * the program icon through Glide, then fills the title and info text from the first inbox
 * response. Signed-out sessions get a not-logged-in message with no fetch, and fetch failures show
 * a login error. A custom update broadcast re-runs onUpdate for every placed instance of this
 * provider, and analytics record install, uninstall and each successful load.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import app.analytics.AssistantAnalytics
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import assistant.AssistantRepository
import app.cache2.ProgramStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.activity.LauncherActivity
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.cgdb.android.googleplay.R
import app.core.SessionStore
import javax.inject.Inject
import app.route.RouteParser
import org.apache.commons.lang3.StringUtils
import feature.ContentType
import submission.ViewUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AssistantInboxWidgetSmall : AppWidgetProvider() {

    @Inject
    lateinit var mAssistantRepository: AssistantRepository

    @Inject
    lateinit var mProgramDataCacheManager: ProgramStore

    /**
     * Injecting at construction fills both repositories before the platform calls any callback on
     * this instance.
     */
    init {
        WeldaTraApplication.getAppEntryPoint().inject(this)
    }

    /**
     * Holds the pending inbox fetch. updateWidget clears it before subscribing, which disposes any
     * fetch still running from an earlier call on this same instance.
     */
    val disposables = CompositeDisposable()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:install")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection runs again on every broadcast, so the fields are set no matter how the
        // receiver instance was created.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        // The custom update action refreshes every placed instance of this provider. Any other
        // action goes to the base class, which sends standard widget broadcasts to onUpdate,
        // onDeleted and onEnabled.
        if ("com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.update" == intent?.action) {
            val appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AssistantInboxWidgetSmall::class.java))
            onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds)
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:uninstall")
        super.onDeleted(context, appWidgetIds)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Used when the response has an inbox list with no items. It blanks the title, puts the empty
     * text in the info line and hides the error view.
     */
    fun showEmptyState(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info,
                context.getString(R.string.widget_empty_text))
        remoteViews.setViewVisibility(R.id.widget_error, View.GONE)
    }

    /**
     * Shown by the fetch error handler. It blanks both text lines and puts the login error text in
     * the visible error view.
     */
    fun showLoginError(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, "")
        remoteViews.setViewVisibility(R.id.widget_error, View.VISIBLE)
        remoteViews.setTextViewText(R.id.widget_error,
                context.getString(R.string.login_error_screen))
    }

    /**
     * Shown without any network call when no session id exists.
     */
    fun showNotLoggedIn(remoteViews: RemoteViews, context: Context) {
        remoteViews.setTextViewText(R.id.widget_title, "")
        remoteViews.setTextViewText(R.id.widget_info, "")
        remoteViews.setViewVisibility(R.id.widget_error, View.VISIBLE)
        remoteViews.setTextViewText(R.id.widget_error,
                context.getString(R.string.widget_not_logged_in_text))
    }

    /**
     * Builds a fresh RemoteViews for one widget id and sets the click action and icon. It then
     * either pushes a signed-out state right away or pushes the inbox content later, from an
     * asynchronous subscription.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val rootIntent: Intent
        // Signed-in users open the assistant link, others go to the launcher
        if (StringUtils.isNotEmpty(SessionStore.getSessionId())) {
            rootIntent = DeeplinkHandler.createIntent(context,
                    Uri.parse(RouteParser.assistantRootUrl()))
        } else {
            rootIntent = LauncherActivity.createIntent(context)
        }
        // The helper may supply an extra flag that is added to the fixed ones
        val activityFlag = ContentType.getFlag()
        // The widget starts the activity from outside any activity, so FLAG_ACTIVITY_NEW_TASK is
        // always set. A non-null helper flag is OR'd into the two fixed flags.
        rootIntent.addFlags(if (activityFlag != null) Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or activityFlag.toInt() else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        // The action and the size extra let the receiving activity tell that a small widget was
        // tapped.
        rootIntent.action = "com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.action.list.item.click"
        val extras = Bundle()
        extras.putString("com.weldatra.cgdb.android.googleplay.AssistantInboxWidget.list.item.size.extra", "Small")
        val pendingFlag = ContentType.getFlag()
        // Request code 0 and FLAG_UPDATE_CURRENT make every widget id share one PendingIntent,
        // whose extras are replaced on each update.
        val pendingIntentFlags = if (pendingFlag != null) PendingIntent.FLAG_UPDATE_CURRENT or pendingFlag.toInt() else PendingIntent.FLAG_UPDATE_CURRENT
        rootIntent.putExtras(extras)
        val pendingIntent = PendingIntent.getActivity(context, 0, rootIntent, pendingIntentFlags)
        val views = createRemoteViews(context)
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)

        views.setTextViewText(R.id.widget_program_name, mProgramDataCacheManager.programName)
        // When Glide finishes loading, the target places the bitmap in these views and pushes them
        // to this widget id on its own, separately from the later updateAppWidget calls.
        val target = AppWidgetTarget(context, R.id.widget_icon, views, appWidgetId)
        val iconImageUrl = mProgramDataCacheManager.program?.iconImageUrl
        // A null or empty icon URL falls back to the app launcher icon.
        if (StringUtils.isNotEmpty(iconImageUrl)) {
            Glide.with(context)
                    .asBitmap()
                    .load(iconImageUrl)
                    .into(target)
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_launcher)
                    .into(target)
        }

        // This check runs after the click action and icon are set, so the signed-out view still
        // opens the launcher and shows the icon.
        if (StringUtils.isEmpty(SessionStore.getSessionId())) { // Not logged in
            showNotLoggedIn(views, context);
            appWidgetManager.updateAppWidget(appWidgetId, views);
            return
        }

        disposables.clear()
        // retry(2) resubscribes after up to two errors, so the error handler runs only after the
        // third failed attempt.
        disposables.add(mAssistantRepository.getInboxResponse()
                .retry(2)
                .subscribe({ response ->
                    if (response?.data != null && response.data.size > 0) {
                        // Only the first data entry is read. If data is null or empty, or its
                        // inbox list is null, nothing is pushed and the widget keeps its earlier
                        // content.
                        val data = response.data[0]
                        if (data?.subject?.inboxItems != null) {
                            val inboxItems = data.subject.inboxItems
                            if (inboxItems.size > 0) {
                                views.setTextViewText(R.id.widget_title,
                                        inboxItems[0].inboxItemText)
                                if (inboxItems.size > 1) {
                                    // For example, with 4 inbox items the title shows the first
                                    // item's text and the info line formats more_string with 3.
                                    val text: String = context.getString(R.string.more_string,
                                            inboxItems.size - 1)
                                    views.setTextViewText(R.id.widget_info, text)
                                } else {
                                    views.setTextViewText(R.id.widget_info, "")
                                }

                                views.setViewVisibility(R.id.widget_error, View.GONE)
                            } else {
                                showEmptyState(views, context)
                            }
                            appWidgetManager.updateAppWidget(appWidgetId, views)

                            // The load event is tracked only when an inbox list was present,
                            // whether it had items or was empty.
                            AssistantAnalytics.trackWidgetSize("Small", "ADV:Widget:load")
                        }
                    }
                }, { e ->
                    showLoginError(views, context)
                    // Every failure left after the retries is shown as a login error, whatever its
                    // cause.
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                })
        )
    }

    companion object {
        /**
         * The result depends on the current night-mode state, so both layouts need the same view
         * ids used above.
         */
        fun createRemoteViews(context: Context): RemoteViews {
            return if (ViewUtils.isDarkMode(context)) {
                RemoteViews(context.packageName, R.layout.assistant_inbox_widget_small_dark)
            } else {
                RemoteViews(context.packageName, R.layout.assistant_inbox_widget_small)
            }
        }
    }

}
