/*
 * Holds app-wide constants: a seven-entry colour palette that also serves as the default note card
 * colours, one deep link uri and a set of enums naming upload steps, media types, login prompts,
 * content sources, navigation tabs and user actions. Nothing here has state except the palette
 * array and the MediaType mime string, and none of these members reads or writes any of the
 * others.
 */
package com.weldatra.advodroid;

public class AppConstants {

    /**
     * Each entry is a hex colour string; the array reference is final but its elements are not, so
     * writing into a slot changes what every reader of the palette sees.
     */
    public static final String[] palette = {
            "#646692",
            "#655163",
            "#c29b72",
            "#4a93c6",
            "#494949",
            "#b95858",
            "#c4be7b"
    };

    /** Note card colours used when the program defines none. */
    public static final String[] NOTE_CARD_DEFAULT_COLORS = palette;

    /** Deep link uris of app destinations. */
    public static final class DeeplinkDestination {
        public static final String EXPLORE = "sc://explore";

        /**
         * Private so that the class only serves as a holder for the static uri constants.
         */
        private DeeplinkDestination() {
        }
    }

    public enum UploadStep {GETTING_LINK, COMPRESSION_VIDEO, UPLOADING_VIDEO, UPLOADING_IMAGE, SUBMITTING}

    public enum MediaType {
        /**
         * Constant names are written in lower case, so name() returns the plain extension, e.g.
         * jpg.name() gives "jpg" while getMimeType() gives "image/jpeg".
         */
        jpg("image/jpeg"), mp4("video/mp4");
        /**
         * Public and not final, so getMimeType returns whatever was last stored; each constant
         * starts with the string passed in its declaration, e.g. mp4 starts with "video/mp4".
         */
        public String mimeType;

        MediaType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }

    }

    public enum FingerprintResult {
        FINGERPRINT_SUCCESS,
        FINGERPRINT_FAIL,
        FINGERPRINT_LOCKOUT,
        FINGERPRINT_TIMEOUT,
        FINGERPRINT_HELP,
        FINGERPRINT_CANCEL,
    }

    public enum LoginPromptType {
        FINGERPRINT_LOGIN_SETUP,
        FINGERPRINT_LOGIN,
        KEYGUARD_LOGIN_SETUP,
        KEYGUARD_LOGIN,
        SESSION_GUARD_PROMPT_DISPLAY,
        SESSION_GUARD_NO_THANKS,
        SESSION_GUARD_REMIND_LATER
    }

    public enum LandingScreen {
        MY_FEED, LOGIN, UNKNOWN
    }

    public enum FilterType {
        ALL, UNREAD
    }

    public enum ContentSource {
        DEFAULT,
        FEED_CAROUSEL,
        LIKE,
        BOOKMARK,
        RECENT,
        SUBMITTED,
        CONNECTIONS,
        FOLLOWING,
        USER_DETAILS, PUBLISHED, PENDING, ARCHIVED, SCHEDULED, DRAFT, UPLOAD_IN_PROGRESS, PRIVATE_PROFILE, DRAFT_IN_PROGRESS
    }


    public enum NavTab {
        INBOX, EXPLORE, NOTIFICATIONS
    }

    public enum ActionType {
        NOTIFICATIONS, SEARCH, RESOURCES, SERVICE, TODO, COMMANDS, ANSWERED_POLLS, POLL, TLC, COMMON
    }


    public enum ContentAction {
        LIKE, BOOKMARK, SHARE, RECENT, SUBMISSION_SUMMARY, SEARCH_VIEW_ALL;
    }

    public enum LinkSource {
        COMMON, CONTENT_LIST, DEEP_LINK
    }

    public enum ContentEvent {
        LIKE, SHARE, CONTENT_VIEWED, BOOKMARK, LIKES_LIST, COMMENTS, EDIT, TRANSLATE, ACKNOWLEDGE, NOT_CACHED
    }

    public enum ShareSource {
        OVERFLOW_MENU, SHARE_DRAWER, INVITE_FRIENDS
    }

    public enum PromptAction {
        CLOSE, OPEN, DISMISS
    }

    public enum Outcome {
        SUCCESS, FAILURE
    }

    public enum CropMode {
        CROP_SQUARE, CROP_ANY
    }
}
