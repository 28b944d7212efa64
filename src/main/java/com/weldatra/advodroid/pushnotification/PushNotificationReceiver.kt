/*
 * Receives push-related broadcasts and routes each one by which intent extra it carries: a
 * non-empty "bundle" goes straight to NotificationHandler, a non-blank "message" is parsed as JSON
 * into a PushPayload and then shown, and a non-blank "token" drives device registration through
 * PushRegistrar. Only the first matching extra in that order is handled, because each branch
 * returns. Registration depends on whether userId and channelId came with the token and, if they
 * did not, on SessionStore's registered flag and whether the system allows notifications.
 */
package com.weldatra.advodroid.pushnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent
import notification.NotificationHandler
import notification.PushPayload
import org.greenrobot.eventbus.EventBus
import app.feature.PushRegistrar
import text.StringChecks
import app.core.SessionStore

class PushNotificationReceiver : BroadcastReceiver() {

    // Type codes: -1 unknown, 1 alert, 2 url, 3 highlights counter, 4 notifications counter
    fun parsePayload(payload: JsonObject): PushPayload {
        // The key chain always assigns a type, falling back to 1 (alert), so the value from
        // setType(-1) is replaced before the method returns.
        val pushPayload = PushPayload()
        pushPayload.setType(-1)
        val data = payload.getAsJsonObject("data")
        // Keys are checked in priority order, so a payload with both "sc_url" and
        // "unviewed_highlights_counter" becomes type 2 with its URL set.
        if (StringChecks.isNotEmpty(data["sc_url"]?.asString)) {
            pushPayload.setType(2)
            pushPayload.setUrl(data["sc_url"].asString)
        } else if (StringChecks.isNotEmpty(data["unviewed_highlights_counter"]?.asString)) {
            pushPayload.setType(3)
        } else if (StringChecks.isNotEmpty(data["unviewed_notifications_counter"]?.asString)) {
            pushPayload.setType(4)
        } else {
            pushPayload.setType(1)
        }

         // An explicit "notification_type" overrides the key-based choice; for example "alert" on
         // a payload holding "sc_url" yields type 1 while the URL set above stays on the payload.
         if (StringChecks.isNotEmpty(data["notification_type"]?.asString)) {
            when (data.get("notification_type").asString) {
                "alert" -> pushPayload.setType(1)
                "sc_url" -> {
                    pushPayload.setType(2)
                    pushPayload.setUrl(data["sc_url"].asString)
                }
                "unviewed_highlights_counter" -> pushPayload.setType(3)
                "unviewed_notifications_counter" -> {
                    pushPayload.setType(4)
                    // "counter_value" is read only in this branch, and the new count is posted on
                    // the default EventBus for the "assistant" bottom-nav item.
                    val counterValue = data["counter_value"].asInt
                    EventBus.getDefault().post(BottomNavCounterUpdateEvent("assistant", counterValue))
                }
            }
        }

        // Program id and alert are copied for every type; an absent key leaves them null.
        pushPayload.setProgramId(data["program_id"]?.asString)
        pushPayload.setAlert(data["alert"]?.asString)
        return pushPayload
    }

    fun handleJsonMessage(context: Context, jsonMessage: String) {
        // The message must be a JSON object with a "data" object inside, since parsePayload reads
        // every field from "data".
        val jsonParser = JsonParser()
        val jsonElement = jsonParser.parse(jsonMessage)
        val payload = jsonElement.asJsonObject
        val pushPayload = parsePayload(payload)
        NotificationHandler(context, pushPayload)
                .show()
    }

    override fun onReceive(context: Context, intent: Intent) {

        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null && !bundle.isEmpty) {
            NotificationHandler(context, bundle)
                    .show()
            return
        }

        val firebaseMessage = intent.getStringExtra("message")
        if (firebaseMessage != null && !firebaseMessage.isBlank()) {
            handleJsonMessage(context, firebaseMessage)
            return
        }

        // Token registration
        val token = intent.getStringExtra("token")
        if (token != null && !token.isBlank()) {
            val channelId = intent.getStringExtra("channelId")
            val userId = intent.getStringExtra("userId")
            // Token, userId and channelId all non-blank selects the full registration path.
            if ((userId != null && !userId.isBlank())
                    && (channelId != null && !channelId.isBlank())) {
                PushRegistrar(context, token, userId, channelId).registerDevice()
            } else {
                // Without userId and channelId, the device registers when notifications are
                // enabled and it is not yet registered, or when "forceRegistering" is true. It
                // unregisters when notifications are disabled but SessionStore still reports it
                // registered, and otherwise nothing happens.
                val forceRegistration = intent.getBooleanExtra("forceRegistering", false)
                val isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                if (isEnabled && (!SessionStore.isRegistered() || forceRegistration)) {
                    PushRegistrar(context, token).registerDevice()
                } else if (!isEnabled && SessionStore.isRegistered()) {
                    // An empty token is passed because unregistering does not use the received
                    // one.
                    PushRegistrar(context, "").unregisterDevice()
                }
            }
        }
    }

}
