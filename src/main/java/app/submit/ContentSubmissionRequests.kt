/*
 * Builds and sends the program's content-submission network requests: creating article, image,
 * link, note and video posts, updating existing content, changing its publication state, and
 * fetching link previews and sticker pages. Every request reads the current program ID and session
 * ID from SessionStore at call time, picks a v2 or v3 endpoint through ConfigurationReader and
 * ServiceUrlProvider, and hands the listener and ApiErrorHandler to Volley-based request classes.
 * Create calls go through buildContentsUrl and update calls through buildContentUrl, which choose
 * the endpoint by the publish action resolved for the content's channel list. Shared fields come
 * from buildContentJson for JSON bodies or buildContentParams for multipart forms, and each method
 * then adds its own type-specific fields before sending.
 */
package app.submit

import android.net.Uri
import app.core.SessionStore
import app.submit2.SubmitContentModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.submitcontent.SubmissionType
import submission.ViewUtils
import api.ApiErrorHandler
import api.GsonRequest
import api.MultipartRequest
import api.ServiceUrlProvider
import json.JsonUtils
import injection.ConfigurationReader
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.Request
import images.ImageModel
import model.PostType
import java.io.File

object ContentSubmissionRequests {

    //Retry policy for content submission requests
    private val retryPolicy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1f)

    /**
     * Builds the JSON body shared by the JSON submit and update calls. "program" is always added,
     * even when programId is null. Title, description and publication_state are added only when
     * they are not blank, so null, empty and whitespace-only values are left out entirely.
     */
    private fun buildContentJson(contentModel: SubmitContentModel, programId: String?): JsonObject {
        val json = JsonObject()
        json.addProperty("program", programId)

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.title)) {
            json.addProperty("title", contentModel.title)
        }

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.description)) {
            json.addProperty("description", contentModel.description)
        }

        // Channel IDs go out as one comma-joined string, not as a JSON array: ["a","b"] becomes
        // "a,b".
        json.addProperty("content_channel_ids_list", org.apache.commons.lang3.StringUtils.join(contentModel.channelIds, ","))
        // The three flags are stored as JSON booleans here, while buildContentParams sends them as
        // the strings "true" and "false".
        json.addProperty("is_commentable", contentModel.enableComments)
        json.addProperty("is_shareable", contentModel.enableSharing)
        json.addProperty("is_translatable", contentModel.enableTranslation)

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.publicationState)) {
            json.addProperty("publication_state", contentModel.publicationState)
        }

        return json
    }

    /**
     * Multipart counterpart of buildContentJson. Every value must be a String, so the booleans go
     * through toString(). Only the two multipart calls use this map, and each adds its own extra
     * keys to it.
     */
    private fun buildContentParams(contentModel: SubmitContentModel, programId: String): HashMap<String, String> {
        val params = HashMap<String, String>()

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.title)) {
            params["title"] = contentModel.title
        }

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.description)) {
            params["description"] = contentModel.description
            // A non-blank description is sent twice, under "description" and under "body".
            params["body"] = contentModel.description
        }

        params["program"] = programId
        params["content_channel_ids_list"] = org.apache.commons.lang3.StringUtils.join(contentModel.channelIds, ",")
        params["is_commentable"] = contentModel.enableComments.toString()
        params["is_shareable"] = contentModel.enableSharing.toString()
        params["is_translatable"] = contentModel.enableTranslation.toString()

        if (org.apache.commons.lang3.StringUtils.isNotBlank(contentModel.publicationState)) {
            params["publication_state"] = contentModel.publicationState
        }

        return params
    }

    /**
     * Builds the API endpoint URL for creating content based on the publication action.
     *
     * @param programId           The current program ID
     * @param channelIdList       List of channel IDs for the content
     * @param configurationReader configuration reader that can check if the feature is enabled
     * @return The appropriate endpoint URL for the content creation request
     */
    fun buildContentsUrl(programId: String, channelIdList: List<String>,
                         configurationReader: ConfigurationReader, serviceInfoManager: ServiceUrlProvider): String {
        // Create requests are routed by the publish action resolved for the selected channels, not
        // by the contents-API flag used in buildContentUrlForState.
        val publicationAction = configurationReader.resolvePublishAction(channelIdList)

        return if (publicationAction == PostType.PUBLISH) {
            // The base URL is concatenated directly with "programs", with no separator in between.
            // For programId "42" this gives base + "programs/42/contents".
            serviceInfoManager.getVersionedServiceUrl("v3") + "programs" + "/" + programId + "/" + "contents"
        } else {
            serviceInfoManager.getVersionedServiceUrl("v2") + "submissions"
        }
    }

    /**
     * Both are computed properties, so each use re-reads SessionStore. A request therefore always
     * carries the program and session that are current at the moment it is built.
     */
    private val programId get() = SessionStore.currentProgramId()
    private val apiKey get() = SessionStore.getSessionId()

    /**
     * Builds the content URL used for publication state changes.
     *
     * @param programId           The current program ID
     * @param contentId           The ID of the content being updated
     * @param configurationReader configuration reader that can check if the feature is enabled
     * @return The appropriate endpoint URL for the content update request
     */
    private fun buildContentUrlForState(
        programId: String,
        contentId: String,
        configurationReader: ConfigurationReader,
        serviceInfoManager: ServiceUrlProvider
    ): String {
        // State changes are routed by the contents-API flag alone, so the channel list plays no
        // part in them.
        return if (configurationReader.isContentsApiEnabled()) {
            serviceInfoManager.getVersionedServiceUrl("v3") + "programs" + "/" + programId + "/" + "contents" + "/" + contentId
        } else {
            serviceInfoManager.getVersionedServiceUrl("v2") + "submissions" + "/" + contentId
        }
    }

    /**
     * Builds the API endpoint URL for updating content based on the publication action.
     *
     * @param programId           The current program ID
     * @param contentId           The ID of the content being updated
     * @param channelIdList       List of channel IDs for the content
     * @param configurationReader configuration reader that can check if the feature is enabled
     * @return The appropriate endpoint URL for the content update request
     */
    fun buildContentUrl(programId: String, contentId: String, channelIdList: List<String>,
                        configurationReader: ConfigurationReader, serviceInfoManager: ServiceUrlProvider): String {
        // Uses the same routing rule as buildContentsUrl, with the content ID added as the last
        // path segment. For contentId "c1" this gives either ".../programs/42/contents/c1" or
        // ".../submissions/c1".
        val publicationAction = configurationReader.resolvePublishAction(channelIdList)

        return if (publicationAction == PostType.PUBLISH) {
            serviceInfoManager.getVersionedServiceUrl("v3") + "programs" + "/" + programId + "/" + "contents" + "/" + contentId
        } else {
            serviceInfoManager.getVersionedServiceUrl("v2") + "submissions" + "/" + contentId
        }
    }

    fun createLinkPreviewRequest(publicUrl: String, listener: Response.Listener<LinkPreviewResponse>,
                                 errorListener: ApiErrorHandler, serviceInfoManager: ServiceUrlProvider
    ): GsonRequest<LinkPreviewResponse> {
        // Asks the server to persist the preview image for publicUrl under the current program.
        val endPoint = serviceInfoManager.getVersionedServiceUrl("v2") +
                "programs/" + programId + "/submissions/content_images/persist"

        val tag = endPoint + "programs"

        val params = HashMap<String, String>()
        // The URL is placed in the map passed to setHeaders, not in a request body.
        params["url"] = publicUrl

        val httpMethod = Request.Method.POST

        // send() dispatches the request and returns it, so the caller gets back the same request
        // object it can refer to later.
        return GsonRequest.GsonRequestBuilder<LinkPreviewResponse>(endPoint, httpMethod)
            .setHeaders(params)
            .setResponseType(LinkPreviewResponse::class.java)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(tag).send()
    }

    fun fetchStickers(page: String, listener: Response.Listener<StickersResponse>,
                      errorListener: ApiErrorHandler, serviceInfoManager: ServiceUrlProvider
    ): GsonRequest<StickersResponse> {
        // Loads one page of the program's stickers. The page number is passed through the header
        // map in the same way as the link-preview URL.
        val endPoint = serviceInfoManager.getVersionedServiceUrl("v3") +
                "programs" + "/" + programId + "/" + "stickers"

        val tag = endPoint + "programs"

        val params = HashMap<String, String>()
        params["page"] = page

        val httpMethod = Request.Method.GET

        return GsonRequest.GsonRequestBuilder<StickersResponse>(endPoint, httpMethod)
            .setHeaders(params)
            .setResponseType(StickersResponse::class.java)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(tag).send()
    }

    /**
     * Build and send the submit content form
     */
    fun submitArticleImage(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                           configurationReader: ConfigurationReader, listener: Response.Listener<NetworkResponse>,
                           errorListener: ApiErrorHandler ) {

        // The endpoint is chosen by channel list, exactly as in the other create calls.
        val endPoint = buildContentsUrl(programId,model.channelIds,configurationReader,serviceInfoManager)
        // The tag is the endpoint plus the description. Two article submits with the same endpoint
        // and description therefore share a tag.
        val tag = endPoint + model.description

        //fields
        val twoBytes = buildContentParams(model, programId)
        // Marks the multipart form as an article, on top of the common fields.
        twoBytes["content_type"] = SubmissionType.ARTICLE.type

        //image data
        val parse = Uri.parse(model.photoUri)
        // The photo is read from the local path of the URI, and its last path segment is used as
        // the uploaded file name.
        val file = File(parse.path)

        val imageName = parse.lastPathSegment
        val fileType = "image"

        // Unlike the JSON submits, this request gets no explicit retryPolicy. Caching is turned
        // off before sending.
        val request = MultipartRequest(
            endPoint, serviceInfoManager.getVersionedServiceUrl("v1"), imageName, fileType,
            apiKey, tag, file, twoBytes, listener, errorListener)
        request.setShouldCache(false)
        request.send()
    }

    /**
     * Build and send the submit content form for Image
     */
    fun submitImageContent(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider, configurationReader: ConfigurationReader,
                           linkUrl: List<String?>, listener: Response.Listener<NetworkResponse>, errorListener: ApiErrorHandler): GsonRequest<*>? {
        // Creates an image post whose images are already uploaded and are referenced by the URLs
        // in linkUrl.
        val endPoint = buildContentsUrl(programId, model.channelIds, configurationReader, serviceInfoManager)
        val tag = endPoint + model.title

        //fields
        val jsonObject = buildContentJson(model, programId)
        jsonObject.addProperty("content_type", "image")

        //image data
        val images = JsonArray()
        // Produces one JSON object per URL, in the same order as linkUrl.
        for (i in linkUrl.indices) {
            val imageObj = JsonObject()
            imageObj.addProperty("url", linkUrl[i])

            //only if photo-picker image is there
            if (model.mImageModels.isNotEmpty()) {
                val imageModels: List<ImageModel> = java.util.ArrayList<ImageModel>()
                for (j in model.mImageModels) {
                    if (org.apache.commons.lang3.StringUtils.equals(j.url, linkUrl[i])) {
                        (imageModels as java.util.ArrayList<ImageModel>).add(j)
                    }
                }
                // Only the first matching model's identifier is sent. For example, with linkUrl
                // ["u1","u2"] and one model {url "u2", id "L7"}, the images array becomes
                // [{url:"u1"},{url:"u2",library_item_identifiers:"L7"}].
                if (imageModels.isNotEmpty()) {
                    imageObj.addProperty("library_item_identifiers", imageModels[0].libraryItemIdentifier)
                }
            }
            images.add(imageObj)
        }
        jsonObject.add("images", images)

        // The JSON submits use the shared retryPolicy: a 60000 ms timeout and one retry. Under
        // Volley's DefaultRetryPolicy a backoff multiplier of 1 doubles the timeout for that
        // retry.
        return GsonRequest.GsonRequestBuilder<NetworkResponse>(endPoint, Request.Method.POST)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(NetworkResponse::class.java)
            .setRetryPolicy(retryPolicy)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(tag)
            .send()
    }

    /**
     * Build and send the submit content form for Link type
     */
    fun submitLinkContent(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                          configurationReader: ConfigurationReader, listener: Response.Listener<NetworkResponse>,
                          errorListener: ApiErrorHandler) {
        val endPoint = buildContentsUrl(programId,model.channelIds,configurationReader,serviceInfoManager)
        // The tag is built from the link URL rather than from the title or description.
        val tag = endPoint + model.linkUrl

        //fields
        val jsonObject = buildContentJson(model, programId)
        // The link URL and thumbnail are added as given, without the blank check applied to the
        // common text fields.
        jsonObject.addProperty("url", model.linkUrl)
        jsonObject.addProperty("thumbnail_url",model.linkThumbnail)
        jsonObject.addProperty("content_type", SubmissionType.LINK.type)

        GsonRequest.GsonRequestBuilder<NetworkResponse>(endPoint, Request.Method.POST)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(NetworkResponse::class.java)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setTag(tag)
            .send()
    }

    /**
     * Build and send the submit content form for Text type
     */
    fun submitNoteContent(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                          configurationReader: ConfigurationReader, listener: Response.Listener<NetworkResponse>,
                          errorListener: ApiErrorHandler) {
        val endPoint = buildContentsUrl(programId,model.channelIds,configurationReader,serviceInfoManager)
        val tag = endPoint + model.description

        //fields
        val jsonObject = buildContentJson(model,programId)
        // Notes add their color, which updateContentImage also sends again, but only for NOTE
        // content.
        jsonObject.addProperty("color", model.color)
        jsonObject.addProperty("content_type", SubmissionType.NOTE.type)

        GsonRequest.GsonRequestBuilder<NetworkResponse>(endPoint, Request.Method.POST)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(NetworkResponse::class.java)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setTag(tag)
            .send()
    }

    /**
     * Build and send the submit content form for Video
     */
    fun submitVideoContent(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                           configurationReader: ConfigurationReader, linkUrl: String, listener: Response.Listener<NetworkResponse>,
                           errorListener: ApiErrorHandler): GsonRequest<*>? {
        val endPoint = buildContentsUrl(programId ,model.channelIds,configurationReader,serviceInfoManager)
        val tag = endPoint + model.title

        //fields
        val jsonObject = buildContentJson(model, programId)
        // The video must already be uploaded, and only its resulting URL is sent here.
        jsonObject.addProperty("uploaded_video_url", linkUrl)
        jsonObject.addProperty("content_type", "video")
        return GsonRequest.GsonRequestBuilder<NetworkResponse>(endPoint, Request.Method.POST)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(NetworkResponse::class.java)
            .setRetryPolicy(retryPolicy)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setTag(tag)
            .send()
    }

    /**
     * Upload content with image
     */
    fun <T> uploadContentImage(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                               configurationReader: ConfigurationReader, mappingClass: Class<T>, listener: Response.Listener<T>,
                               errorListener: ApiErrorHandler) {
        // Targets the existing content by model.contentId, using the same channel-based routing as
        // the create calls.
        val endPoint = buildContentUrl(programId, model.contentId,model.channelIds,configurationReader,serviceInfoManager)
        val tag = endPoint + model.description

        //fields
        val requestBody = buildContentParams(model, programId)
        // The screen width is sent as a form field in this multipart update, whereas
        // updateContentImage sends it as a header.
        requestBody["width"] = ViewUtils.getScreenWidth()

        val imageName = "image"

        // Sends a PUT with null passed in the file position. The raw response bytes are decoded as
        // UTF-8 (Kotlin's String(ByteArray)) and parsed into mappingClass before the caller's
        // listener is called.
        val request = MultipartRequest(endPoint, serviceInfoManager.getVersionedServiceUrl("v1"), Request.Method.PUT,
            null, imageName, apiKey, tag, null, requestBody,
            { listener.onResponse(JsonUtils.fromJson(String(it.data), mappingClass)) }, errorListener)
        request.setShouldCache(false)
        request.send()
    }

    /**
     * Update content details
     */
    fun <T> updateContentImage(model: SubmitContentModel, serviceInfoManager: ServiceUrlProvider,
                               configurationReader: ConfigurationReader, mappingClass: Class<T>, listener: Response.Listener<T>,
                               errorListener: ApiErrorHandler) {
        val endpoint = buildContentUrl(programId, model.contentId,model.channelIds,configurationReader,serviceInfoManager)
        // The tag appends the model's toString() output to the endpoint.
        val tag = endpoint + model

        //fields
        val jsonObject = buildContentJson(model, programId)

        // Color is added only for NOTE content. Every other type is updated with the common fields
        // alone.
        if (model.contentType === SubmissionType.NOTE) {
            jsonObject.addProperty("color", model.color)
        }

        val headers: MutableMap<String, String> = HashMap()
        // The width travels as a request header here, not in the JSON body.
        headers["width"] = ViewUtils.getScreenWidth()

        GsonRequest.GsonRequestBuilder<T>(endpoint, Request.Method.PUT)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(mappingClass)
            .setHeaders(headers)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setTag(tag)
            .send()
    }

    /**
     * Update publication state
     */
    fun updatePublicationState(contentId: String, publicationState: String, serviceInfoManager: ServiceUrlProvider,
                               configurationReader: ConfigurationReader, listener: Response.Listener<NetworkResponse>,
                               errorListener: ApiErrorHandler) {
        // The publication state becomes an extra path segment on the content URL. For contentId
        // "c1" and state "s" on the v2 route, the endpoint is ".../submissions/c1/s".
        val url = buildContentUrlForState(programId, contentId,configurationReader,serviceInfoManager)

        // The body carries only the program ID, since the state itself is already in the URL.
        val jsonObject = JsonObject()
        jsonObject.addProperty("program",programId)

        val endpoint = url + "/" + publicationState
        val tag = endpoint + contentId

        GsonRequest.GsonRequestBuilder<NetworkResponse>(endpoint, Request.Method.POST)
            .setBody(JsonUtils.toJson(jsonObject))
            .setResponseType(NetworkResponse::class.java)
            .setSessionId(apiKey)
            .setListener(listener)
            .setErrorListener(errorListener)
            .setRetryPolicy(retryPolicy)
            .setTag(tag)
            .send()
    }
}
