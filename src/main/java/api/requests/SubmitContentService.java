package api.requests;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.StickersResponse;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import api.ApiErrorHandler;
import api.GsonRequest;
import api.GsonRequest.GsonRequestBuilder;
import api.PayloadHolder;
import api.ServiceUrlProvider;
import app.core.SessionStore;
import app.submit.ContentSubmissionRequests;
import app.submit2.SubmitContentModel;
import injection.ConfigurationReader;
import network.RequestQueueManager;
import submission.ViewUtils;

/**
 * Sends the posts the member creates or edits: uploads of image and video files to the upload URLs the API hands
 * out, creation and update of the content (see {@link ContentSubmissionRequests} for the bodies and endpoints),
 * publication state changes, link previews and the sticker pages.
 */
public class SubmitContentService extends PayloadHolder {

    /** Time allowed for a file upload; uploads are not retried. */
    private static final int UPLOAD_TIMEOUT_MS = 5 * 60 * 1000;

    /** Receives the progress of a file upload. */
    public interface UploadProgressListener {
        void onProgress(long uploadedBytes, long totalBytes, boolean done);
    }

    public SubmitContentService(ServiceUrlProvider provider) {
        setUrlProvider(provider);
    }

    /** Uploads an image file to the upload URL from {@code submissions/multi_image_upload_urls}. */
    public Request<NetworkResponse> uploadImage(String uploadUrl, File file, UploadProgressListener progressListener,
                                                Response.Listener<NetworkResponse> listener, ApiErrorHandler errorHandler) {
        return upload(uploadUrl, file, progressListener, listener, errorHandler);
    }

    /** Uploads a video file to the upload URL from {@code submissions/video_upload_url/{contentId}}. */
    public Request<NetworkResponse> uploadVideoFile(String uploadUrl, File file, UploadProgressListener progressListener,
                                                    Response.Listener<NetworkResponse> listener, ApiErrorHandler errorHandler) {
        return upload(uploadUrl, file, progressListener, listener, errorHandler);
    }

    private Request<NetworkResponse> upload(String uploadUrl, File file, UploadProgressListener progressListener,
                                            Response.Listener<NetworkResponse> listener, ApiErrorHandler errorHandler) {
        FileUploadRequest request = new FileUploadRequest(uploadUrl, file, progressListener, listener, errorHandler);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(UPLOAD_TIMEOUT_MS, 0, 1f));
        return RequestQueueManager.getInstance(WeldaTraApplication.getInstance()).add(request, uploadUrl);
    }

    /** Persists an uploaded image (or previews a public link) under the program: its public URL and preview. */
    public GsonRequest<LinkPreviewResponse> getLinkPreview(String publicUrl, Response.Listener<LinkPreviewResponse> listener,
                                                           ApiErrorHandler errorHandler) {
        return ContentSubmissionRequests.INSTANCE.createLinkPreviewRequest(publicUrl, listener, errorHandler, payload);
    }

    /** Fetches a page (1-based, as text) of the program's stickers. */
    public GsonRequest<StickersResponse> getStickers(String page, Response.Listener<StickersResponse> listener,
                                                     ApiErrorHandler errorHandler) {
        return ContentSubmissionRequests.INSTANCE.fetchStickers(page, listener, errorHandler, payload);
    }

    /**
     * Creates a link, note or article post. Image and video posts are created by their upload jobs once the
     * files are uploaded, see {@link #submitVideoContent}.
     */
    public void submitContent(ConfigurationReader configurationReader, SubmitContentModel model,
                              Response.Listener<NetworkResponse> listener, ApiErrorHandler errorHandler) {
        switch (model.contentType) {
            case LINK:
                ContentSubmissionRequests.INSTANCE.submitLinkContent(model, payload, configurationReader, listener, errorHandler);
                break;
            case NOTE:
                ContentSubmissionRequests.INSTANCE.submitNoteContent(model, payload, configurationReader, listener, errorHandler);
                break;
            case ARTICLE:
                ContentSubmissionRequests.INSTANCE.submitArticleImage(model, payload, configurationReader, listener, errorHandler);
                break;
            default:
                throw new IllegalArgumentException("A " + model.contentType + " post is created by its upload job");
        }
    }

    /**
     * Updates an existing post ({@code model.contentId}): an article as a multipart form, the other types as
     * JSON. The answer is read into {@code responseType}.
     */
    public <T> void submitContent(ConfigurationReader configurationReader, SubmitContentModel model, Class<T> responseType,
                                  Response.Listener<T> listener, ApiErrorHandler errorHandler) {
        switch (model.contentType) {
            case ARTICLE:
                ContentSubmissionRequests.INSTANCE.uploadContentImage(model, payload, configurationReader, responseType,
                        listener, errorHandler);
                break;
            default:
                ContentSubmissionRequests.INSTANCE.updateContentImage(model, payload, configurationReader, responseType,
                        listener, errorHandler);
                break;
        }
    }

    /** Creates an image post from the URLs the images were uploaded to. */
    public GsonRequest<?> submitImageContent(ConfigurationReader configurationReader, SubmitContentModel model,
                                             List<String> uploadedImageUrls, Response.Listener<NetworkResponse> listener,
                                             ApiErrorHandler errorHandler) {
        return ContentSubmissionRequests.INSTANCE.submitImageContent(model, payload, configurationReader, uploadedImageUrls,
                listener, errorHandler);
    }

    /** Creates a video post from the URL the video was uploaded to. */
    public GsonRequest<?> submitVideoContent(ConfigurationReader configurationReader, SubmitContentModel model,
                                             String uploadedVideoUrl, Response.Listener<NetworkResponse> listener,
                                             ApiErrorHandler errorHandler) {
        return ContentSubmissionRequests.INSTANCE.submitVideoContent(model, payload, configurationReader, uploadedVideoUrl,
                listener, errorHandler);
    }

    /**
     * Applies a publication action ({@code publish}, {@code draft} or {@code archive}, see
     * {@link SubmitContentModel#publicationAction()}) to a post.
     */
    public void updateContent(String contentId, String publicationAction, ConfigurationReader configurationReader,
                              Response.Listener<NetworkResponse> listener, ApiErrorHandler errorHandler) {
        ContentSubmissionRequests.INSTANCE.updatePublicationState(contentId, publicationAction, payload,
                configurationReader, listener, errorHandler);
    }

    /** Fetches a post of the current program, with images sized for the screen of {@code context}. */
    public GsonRequest<Feed> fetchFeed(Context context, String feedId, Response.Listener<Feed> listener,
                                       ApiErrorHandler errorHandler) {
        String programId = SessionStore.getProgramId();
        Map<String, String> params = new HashMap<>();
        params.put("program", programId);
        params.put("width", String.valueOf(ViewUtils.getScreenWidth(context)));
        String url = payload.getVersionedApiUrl("v3") + "programs/" + programId + "/contents/" + feedId;
        return new GsonRequestBuilder<Feed>(url, Request.Method.GET)
                .setHeaders(params)
                .setResponseType(Feed.class)
                .setSessionId(SessionStore.getSessionId())
                .setListener(listener)
                .setErrorListener(errorHandler)
                .setTag(url + programId)
                .send();
    }

    /**
     * PUTs a file as the raw body to an upload URL. Volley hands the body over in one piece, so the progress is
     * reported when the file has been read (nothing sent yet) and when the upload has been answered.
     */
    private static final class FileUploadRequest extends Request<NetworkResponse> {
        private final File file;
        private final UploadProgressListener progressListener;
        private final Response.Listener<NetworkResponse> listener;

        FileUploadRequest(String url, File file, UploadProgressListener progressListener,
                          Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
            super(Method.PUT, url, errorListener);
            this.file = file;
            this.progressListener = progressListener;
            this.listener = listener;
        }

        @Override
        public String getBodyContentType() {
            String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return mimeType != null ? mimeType : "application/octet-stream";
        }

        @Override
        public byte[] getBody() {
            byte[] data = new byte[(int) file.length()];
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                in.readFully(data);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            if (progressListener != null) {
                progressListener.onProgress(0, data.length, false);
            }
            return data;
        }

        @Override
        protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(NetworkResponse response) {
            if (progressListener != null) {
                progressListener.onProgress(file.length(), file.length(), true);
            }
            listener.onResponse(response);
        }
    }
}
