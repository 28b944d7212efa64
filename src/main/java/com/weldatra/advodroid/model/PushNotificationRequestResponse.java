/*
 * Builds a request body that lists push-notification devices. Callers create
 * PushNotificationDevice objects, or the Baidu subclass with its extra channel and user ids, and
 * append them one at a time. Device fields have no getters, so their snake_case names are what
 * reflection-based serialization writes out.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationRequestResponse {
    /**
     * Final and created up front, so the list is never null. getPushNotificationDevices returns
     * this live list, not a copy.
     */
    private final List<PushNotificationDevice> push_notification_devices = new ArrayList<>();

    public PushNotificationRequestResponse() {
    }

    public void addPushNotificationDevice(PushNotificationDevice pushNotificationDevice) {
        this.push_notification_devices.add(pushNotificationDevice);
    }

    public List<PushNotificationDevice> getPushNotificationDevices() {
        return push_notification_devices;
    }

    public static class PushNotificationDevice {
        private final String app_identifier;
        private final String token;
        private final String platform;
        private final String program_id;

        public PushNotificationDevice(String app_identifier, String token, String platform, String program_id) {
            this.app_identifier = app_identifier;
            this.token = token;
            this.platform = platform;
            this.program_id = program_id;
        }
    }

    public static class PushNotificationBaiduDevice extends PushNotificationDevice {
        private final String baidu_channel_id;
        private final String baidu_user_id;

        /**
         * Note the argument order: baiduUserId comes before baiduChannelId, the reverse of the
         * field order above.
         */
        public PushNotificationBaiduDevice(String app_identifier, String token, String platform, String program_id, String baiduUserId, String baiduChannelId) {
            super(app_identifier, token, platform, program_id);
            this.baidu_channel_id = baiduChannelId;
            this.baidu_user_id = baiduUserId;
        }
    }
}
