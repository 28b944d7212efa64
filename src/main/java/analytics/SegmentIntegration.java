package analytics;

import android.util.Base64;

import com.segment.analytics.ConnectionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

import api.ServiceUrlProvider;
import app.core.SessionStore;

/**
 * Sends the Segment event batches to the program's Sega analytics server ({@code sega_server_base_url} of the
 * program, else {@code R.string.sega_api_url}) instead of Segment's own API host.
 */
public class SegmentIntegration extends ConnectionFactory {

    private final String writeKey;
    private final ServiceUrlProvider serviceUrlProvider;

    public SegmentIntegration(String writeKey, ServiceUrlProvider serviceUrlProvider) {
        this.writeKey = writeKey;
        this.serviceUrlProvider = serviceUrlProvider;
    }

    /** Opens the batch upload to {@code <sega url>import}, authorised with the write key. */
    @Override
    public HttpURLConnection upload(String apiHost, String key) throws IOException {
        String segaUrl = serviceUrlProvider.getSegaApiUrl(SessionStore.getSessionProgramId());
        if (!segaUrl.endsWith("/")) {
            segaUrl = segaUrl + "/";
        }
        HttpURLConnection connection = openConnection(segaUrl + "import");
        String credentials = Base64.encodeToString((writeKey + ":").getBytes(), Base64.NO_WRAP);
        connection.setRequestProperty("Authorization", "Basic " + credentials);
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(0);
        return connection;
    }
}
