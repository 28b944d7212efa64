/*
 * Lets a widget be added without real configuration by closing at once. It returns RESULT_OK with
 * the widget id when the launch intent carries a valid id.
 */
package com.weldatra.advodroid.assistantWidget.inbox

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import com.weldatra.cgdb.android.googleplay.R
import androidx.appcompat.app.AppCompatActivity

class WidgetConfigActivity : AppCompatActivity() {
    /**
     * With no extras, or an invalid id, no result is set. The activity then ends with the default
     * canceled result, which tells the host not to add the widget.
     */
    fun finishWithWidgetId(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            // INVALID_APPWIDGET_ID is the default, so a missing extra is treated the same as an
            // invalid one.
            val appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                val resultValue = Intent()
                resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                setResult(RESULT_OK, resultValue)
                finish()
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_config)
        val intent = intent
        finishWithWidgetId(intent)
    }
}
