// Stand-in for the Datadog Android SDK's batch uploader (com.datadog.android.core.internal.net.DataOkHttpUploaderV2),
// which the package registry does not serve. It keeps where and how it would upload; nothing is sent.
package upload;

import logs.SdkLogger;
import okhttp3.Call;

/** Uploads batches of one kind of event (logs, RUM events or spans) to the intake endpoint. */
public abstract class DataOkHttpUploader {

    /** The kinds of event, each with its path on the intake. */
    public enum TrackType {
        LOGS("logs"),
        RUM("rum"),
        SPANS("spans");

        public final String trackName;

        TrackType(String trackName) {
            this.trackName = trackName;
        }
    }

    protected final String requestUrl;
    protected final String clientToken;
    protected final String source;
    protected final String sdkVersion;
    protected final Call.Factory callFactory;
    protected final String contentType;
    protected final SdkLogger internalLogger;

    protected DataOkHttpUploader(String requestUrl, String clientToken, String source, String sdkVersion,
                                 Call.Factory callFactory, String contentType, SdkLogger internalLogger) {
        this.requestUrl = requestUrl;
        this.clientToken = clientToken;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.callFactory = callFactory;
        this.contentType = contentType;
        this.internalLogger = internalLogger;
    }

    /** The intake URL of one kind of event. */
    public static String buildUrl(String endpoint, TrackType trackType) {
        return endpoint + "/api/v2/" + trackType.trackName;
    }
}
