/*
 * Sends one file plus text fields as a multipart/form-data request through the Volley queue,
 * timing each call and reporting failures to analytics. send() records the start time and builds
 * the analytics builder, and parseNetworkError later reads both, so send must run before any error
 * is parsed. When the queue asks for the body, getBody writes the non-blank text params, then the
 * file part, then the closing boundary, all split by the random boundary fixed at construction.
 * Successful responses are passed on raw as NetworkResponse, while an error body that parses as
 * ApiErrorResponse replaces the Volley error.
 */
package api;

import com.weldatra.advodroid.AppConstants.MediaType;
import com.weldatra.advodroid.WeldaTraApplication;

import analytics.Analytics;
import analytics.Analytics.AnalyticsBuilder;

import app.feature.FileUtils;

import json.JsonUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.HttpHeaderParser;

import network.RequestQueueManager;

import org.apache.commons.lang3.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Delivers the raw NetworkResponse with no body parsing, so callers decode the payload themselves.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    public File uploadFile;
    public String fileName;
    public String fileFieldName;
    public String sessionId;
    public Response.Listener<NetworkResponse> successListener;
    public Response.ErrorListener errorListener;

    public String url;

    /**
     * url must begin with this prefix and be at least as long, because createTrackingParams cuts
     * it off by length alone.
     */
    public String baseUrl;

    /**
     * When not blank, this is the queue tag: earlier requests under it are cancelled and this
     * request is added under it instead of url.
     */
    public String fallbackUrl;
    public long startTimeMillis;
    public AnalyticsBuilder analyticsBuilder;
    public Map<String, String> params;

    public MultipartRequest(String url, String baseUrl, String fileName, String fileFieldName,
                             String sessionId, String fallbackUrl,
                             File uploadFile, Map<String, String> params, Response.Listener<NetworkResponse> successListener,
                             Response.ErrorListener errorListener) {
        // Method 1 is Volley's Request.Method.POST.
        this(url, baseUrl, 1, fileName, fileFieldName, sessionId, fallbackUrl, uploadFile, params, successListener, errorListener);
    }

    public MultipartRequest(String url, String baseUrl, int method, String fileName, String fileFieldName,
                             String sessionId, String fallbackUrl,
                             File uploadFile, Map<String, String> params, Response.Listener<NetworkResponse> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.fileName = fileName;
        this.fileFieldName = fileFieldName;
        this.uploadFile = uploadFile;
        this.successListener = listener;
        this.errorListener = errorListener;

        this.params = params;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        double currentMillis = System.currentTimeMillis();
        // Elapsed time in seconds as a fraction, e.g. 2500 ms gives 2.5.
        double elapsedTime = (currentMillis - startTimeMillis) / 1000;
        analyticsBuilder.put("elapsed", elapsedTime);
        analyticsBuilder.build().track("ADV:APIRequest:fail");

        // Only a response that carries a body can hold a server error description; network
        // failures without a response skip straight to the plain error.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                // Decodes with the charset named in the response headers.
                String jsonString =
                        new String(volleyError.networkResponse.data, HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));
                ApiErrorResponse apiError = JsonUtils.fromJson(jsonString, ApiErrorResponse.class);
                // Adds the HTTP status and request url, which the JSON body does not supply.
                apiError.statusCode = volleyError.networkResponse.statusCode;
                apiError.url = url;
                return apiError;
            } catch (Exception e) {
                // The body is not a parsable error response; the original error is returned
            }
        }

        return volleyError;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Passes the response through unchanged, with cache metadata taken from its headers.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        successListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    public void send() {
        startTimeMillis = System.currentTimeMillis();
        analyticsBuilder = createTrackingParams("POST", url);

        // Adds the request to the queue.
        RequestQueueManager queue = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        // Cancels earlier requests tagged with fallbackUrl, so only the newest upload under that
        // tag stays queued.
        if (!StringUtils.isBlank(fallbackUrl)) {
            queue.cancelAll(fallbackUrl);
        }
        // 60-second timeout with zero retries, so a slow upload is not sent twice; the backoff
        // multiplier has no effect without retries.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60 * 1000, 0, 1f));
        queue.add(this, StringUtils.isBlank(fallbackUrl) ? url : fallbackUrl);
    }

    /**
     * Set once per instance as a field initializer, so getBodyContentType and getBody always use
     * the same boundary.
     */
    public final String boundary = generateBoundary();

    public static final char[] ALPHABET =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public final String generateBoundary() {
        final StringBuilder buffer = new StringBuilder();
        final Random rand = new Random();
        // nextInt(11) yields 0 to 10, so the boundary is 30 to 40 characters from the 64-character
        // ALPHABET.
        final int count = rand.nextInt(11) + 30; // a random size from 30 to 40
        for (int i = 0; i < count; i++) {
            buffer.append(ALPHABET[rand.nextInt(ALPHABET.length)]);
        }
        return buffer.toString();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The session id is wrapped in quotes inside the custom Authorization scheme.
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.accessToken);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Holds one file's bytes in memory together with the file name and MIME type written into its
     * part headers.
     */
    public class FilePart {
        public String fileName;
        public byte[] data;
        public String contentType;

        public FilePart(String fileName, byte[] data, String contentType) {
            this.fileName = fileName;
            this.data = data;
            this.contentType = contentType;
        }

        public byte[] getData() {
            return data;
        }

        public String getFileName() {
            return fileName;
        }

        public String getContentType() {
            return contentType;
        }
    }

    /**
     * The fileName argument is written as the form field name, while the part's own file name goes
     * into filename.
     */
    public final void writeFilePart(DataOutputStream outputStream, FilePart part, String fileName)
            throws IOException {
        outputStream.writeBytes("--" + boundary + "\r\n");
        outputStream.writeBytes(
                "Content-Disposition: form-data; name=\"" + fileName + "\"; filename=\"" + part.getFileName()
                        + "\"\r\n");
        // The Content-Type line is written only when the part has a non-blank type.
        if (part.getContentType() != null && !part.getContentType().trim().isEmpty()) {
            outputStream.writeBytes("Content-Type: " + part.getContentType() + "\r\n");
        }
        outputStream.writeBytes("\r\n");

        ByteArrayInputStream inputStream = new ByteArrayInputStream(part.getData());
        int bytesAvailable = inputStream.available();

        // Copies in chunks of at most 1 MiB, e.g. 2.5 MiB of data is written as 1 MiB, 1 MiB, then
        // 0.5 MiB. Once available() reaches 0, the read asks for 0 bytes and returns 0, which ends
        // the loop. Empty data writes nothing.
        int maxBufferSize = 1 * 1024 * 1024;
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // read file and write it into form...
        int bytesRead = inputStream.read(buffer, 0, bufferSize);

        while (bytesRead > 0) {
            outputStream.write(buffer, 0, bufferSize);
            bytesAvailable = inputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = inputStream.read(buffer, 0, bufferSize);
        }

        // The CRLF ends the part's content before the next boundary line.
        outputStream.writeBytes("\r\n");
    }

    /**
     * Writes a String part to the request
     */
    public final void writeTextPart(DataOutputStream outputStream, String key, String value) throws IOException {
        outputStream.writeBytes("--" + boundary + "\r\n");
        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
        outputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + "\r\n");
        outputStream.writeBytes("\r\n");
        // The value bytes follow the blank line that ends the part headers.
        outputStream.write(value.getBytes());
        outputStream.writeBytes("\r\n");
    }

    @Override
    public byte[] getBody() {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final DataOutputStream outputStream = new DataOutputStream(bos);

        try {
            // getParams returns the params field given to the constructor.
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                writeTextParts(outputStream, params, getParamsEncoding());
            }

            // This holds at most one entry, for uploadFile, and is empty when the file is absent.
            Map<String, FilePart> fileParts = buildFileParts();
            if (fileParts != null && fileParts.size() > 0) {
                writeFileParts(outputStream, fileParts);
            }

            // End of the multipart data.
            outputStream.writeBytes("--" + boundary + "--\r\n");

            // Text parts come before the file part, and the final boundary carries the trailing
            // "--".
            return bos.toByteArray();
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        // If writing throws an IOException, the body is null.
        return null;
    }

    /**
     * Writes the file parts
     */
    public final void writeFileParts(DataOutputStream outputStream,
                                Map<String, FilePart> fileMap) throws IOException {
        // The map key becomes the form field name of each part, and HashMap iteration gives no
        // fixed order.
        for (Map.Entry<String, FilePart> fileUpload : fileMap.entrySet()) {
            writeFilePart(outputStream, fileUpload.getValue(), fileUpload.getKey());
        }
    }

    /**
     * Writes part String parts to the body.
     */
    public final void writeTextParts(DataOutputStream outputStream,
                                Map<String, String> textMap, String charset) throws IOException {
        try {
            for (final Map.Entry<String, String> textEntry : textMap.entrySet()) {
                // Null or blank values are left out entirely, so the field is missing from the
                // body rather than sent empty.
                if (StringUtils.isNotBlank(textEntry.getValue())) {
                    writeTextPart(outputStream, textEntry.getKey(), textEntry.getValue());
                }
            }
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            // Rethrows as an unchecked exception, because getBody only catches IOException.
            throw new RuntimeException("Encoding not supported: " + charset,
                    unsupportedEncodingException);
        }
    }

    public final AnalyticsBuilder createTrackingParams(String method, String url) {
        AnalyticsBuilder analyticsBuilder = Analytics.builder();

        analyticsBuilder.put("method", method);
        // Strips the baseUrl prefix. For example, url = baseUrl + "/users/42/photo?x=1" gives path
        // "/users/42/photo?x=1" and short_path "/users/:number/photo".
        String subString = url.substring(baseUrl.length(), url.length());
        String shortPath = subString.contains("?") ? subString.substring(0, subString.indexOf("?")) : subString;
        // Each slash followed by digits becomes "/:number", so requests to different ids group
        // under one short_path.
        analyticsBuilder.put("short_path", shortPath.replaceAll("/\\d+", "/:number"));
        analyticsBuilder.put("path", subString);

        return analyticsBuilder;
    }

    public final Map<String, FilePart> buildFileParts() {
        Map<String, FilePart> parts = new HashMap<>();
        // A null or nonexistent file produces an empty map, and the body then has only text parts.
        if (uploadFile != null && uploadFile.exists()) {

            final FilePart part = new FilePart(fileName,
                    FileUtils.readBytes(uploadFile), MediaType.jpg.getMimeType());
            parts.put(fileFieldName, part);
        }
        return parts;
    }
}
