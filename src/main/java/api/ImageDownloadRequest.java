package api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import network.RequestQueueManager;

/**
 * Downloads an image (a program wallpaper, a poll asset) into a file and hands the file to the listener.
 */
public class ImageDownloadRequest extends Request<File> {

    private final File file;
    private final Response.Listener<File> listener;

    public ImageDownloadRequest(int method, String url, File file, Response.Listener<File> listener,
                                Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.file = file;
        this.listener = listener;
        setShouldCache(false);
    }

    /** Queues the download. */
    public void execute() {
        RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).add(this, getUrl());
    }

    @Override
    protected Response<File> parseNetworkResponse(NetworkResponse response) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return Response.error(new ParseError(new IOException("Cannot create " + parent)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        }
        return Response.success(file, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(File response) {
        listener.onResponse(response);
    }
}
