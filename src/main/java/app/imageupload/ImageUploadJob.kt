/*
 * Runs a background job that uploads the images picked for a submission to upload URLs issued by
 * the server and collects the resulting public links. onRun injects dependencies, then saves a new
 * job record or restores one. For a single image it reads the file size, then requests one upload
 * URL per path and blocks on a latch. When the URLs arrive, startUploads uploads the images one at
 * a time through a PublishSubject and hands the collected links to the listener after the last
 * one. Progress and errors go out on EventBus, and every error, cancel, abort and finish path
 * releases the latch so onRun can return.
 */
package app.imageupload

import android.annotation.SuppressLint
import android.net.Uri
import app.feature.FileUtils
import com.weldatra.advodroid.AppConstants
import com.weldatra.advodroid.WeldaTraApplication
import api.ApiErrorHandler
import api.ApiErrorResponse
import api.GsonRequest
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse
import com.weldatra.advodroid.api.model.ImageUploadUrls
import com.weldatra.advodroid.api.model.LinkPreviewResponse
import api.requests.ContentRequests
import api.requests.ProgramApi
import api.requests.SubmitContentService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.events.SubmitContentEvent
import com.weldatra.advodroid.events.UploadingContentEvent
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmissionType
import com.weldatra.cgdb.android.googleplay.R
import app.submit2.SubmitContentModel
import analytics.Analytics
import uploadcontent.JobRepository
import injection.ConfigurationReader
import jobqueue.BaseJob
import jobqueue.JobGroup
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError
import com.birbit.android.jobqueue.Params
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

open class ImageUploadJob : BaseJob, UploadJobCallbacks {
    //serializable
    internal lateinit var mSubmitContentModel: SubmitContentModel
    /**
     * Tags the job in the queue, keys its record in JobRepository and is put into every posted
     * event so receivers can tell jobs apart.
     */
    internal var jobTag: String
    /**
     * Index-aligned with mSelectedContentPaths: entry i is the target for path i. startUploads
     * only proceeds when both have the same size.
     */
    internal var uploadUrls: List<ImageUploadUrls> = ArrayList()
    /**
     * Public URLs collected in upload order. For articles these are the link-preview URLs instead.
     * In multi-image mode its size plus one is the image number shown as progress.
     */
    internal val uploadedLinks: MutableList<String> = ArrayList()
    /**
     * Holds the fan-out subscription and each per-image upload subscription, so cancelRequests can
     * stop them all at once.
     */
    internal val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * When true and no model was passed in, onRun loads the model from the stored job record
     * instead of saving a new record.
     */
    internal val restoring: Boolean
    /**
     * Set only when exactly one path is selected, to that file's length. It is the denominator of
     * the byte-based progress.
     */
    internal var totalBytes: Long = 0
    internal var uploadedBytes: Long = 0
    /**
     * For articles, no progress events are posted, and each upload is followed by a link-preview
     * request before it counts as done.
     */
    internal var isArticle: Boolean = false
    /**
     * Holds the request returned by uploadImage, not the link-preview request, so that
     * cancelRequests can cancel the upload in flight.
     */
    internal var linkPreviewCall: Request<*>? = null
    internal var linkPreviewRequest: GsonRequest<LinkPreviewResponse>? = null
    internal var uploadUrlsRequest: GsonRequest<ImageUploadUrlResponse>? = null
    /**
     * Created with count 1 in onRun just before the URL request. Any terminal path counts it down,
     * and extra countDown calls on a released CountDownLatch have no effect.
     */
    internal lateinit var latch: CountDownLatch

    /**
     * The only place success is reported. It receives the links once the index passes the last
     * path, and only if at least one link was collected.
     */
    internal var listener: UploadJobListener? = null

    interface UploadJobListener {
        fun onUploadsComplete(links: List<String>, downloadUrl: String)
    }

    //transient
    @Inject
    @Transient
    lateinit var uploadService: ProgramApi
    @Inject
    @Transient
    lateinit var mContentService: ContentRequests
    @Inject
    @Transient
    lateinit var mCacheManager: CacheManager
    @Inject
    @Transient
    lateinit var mJobRepository: JobRepository

    @Inject
    @Transient
    lateinit var mSubmitContentService: SubmitContentService

    @Transient
    @Inject
    lateinit var configurationReader: ConfigurationReader

    fun setImageUploadJobListener(imageUploadJobListener: UploadJobListener) {
        listener = imageUploadJobListener
    }

    /**
     * Wraps one callback-based upload in a Single that emits the response on success and the
     * Volley error on failure. Progress is byte-based for a single image and count-based
     * otherwise. For example, with 3 paths and 1 link already collected, it posts total 3 and
     * uploaded 2.
     */
    internal fun createUploadSingle(
        urls: ImageUploadUrls,
        contentUri: String,
        index: Int
    ): Single<NetworkResponse> {
        Timber.d("Uploading Image");
        return Single.create<NetworkResponse> { emitter ->
            linkPreviewCall = mSubmitContentService.uploadImage(urls.url, File(contentUri), { count, total, isDone ->
                if (isCancelled()) {
                    onCancel(3, null);
                    latch.countDown();
                    throw RuntimeException()
                }
                if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                    uploadedBytes = count
                    if (!isArticle) {
                        EventBus.getDefault().post(
                            UploadingContentEvent(
                                totalBytes,
                                uploadedBytes,
                                mSubmitContentModel.description,
                                mSubmitContentModel.mSelectedContentPaths,
                                contentUri,
                                jobTag,
                                AppConstants.UploadStep.UPLOADING_IMAGE,
                                SubmissionType.IMAGE
                            )
                        )
                    }
                    // Example: 250 of 1000 bytes gives (250f / 1000 * 100).toInt() = 25.
                    Timber.d("Image upload progress: %d", (uploadedBytes.toFloat() / totalBytes * 100).toInt())
                } else {
                    if (!isArticle) {
                        EventBus.getDefault().post(
                            UploadingContentEvent(
                                mSubmitContentModel.mSelectedContentPaths.size.toLong(),
                                (uploadedLinks.size + 1).toLong(),
                                mSubmitContentModel.description,
                                mSubmitContentModel.mSelectedContentPaths,
                                contentUri,
                                jobTag,
                                AppConstants.UploadStep.UPLOADING_IMAGE,
                                SubmissionType.IMAGE
                            )
                        )
                    }
                }
            }, { response ->
                if (isArticle) {
                    // Success is emitted only after the preview returns, so the next image does
                    // not start until then. The preview's URL, not the public URL, is stored in
                    // uploadedLinks.
                    linkPreviewRequest = mSubmitContentService.getLinkPreview(urls.publicUrl, { linkPreviewResponse ->
                        uploadedLinks.add(linkPreviewResponse.url)
                        if (emitter != null && (!emitter.isDisposed())) {
                            emitter.onSuccess(response)
                        }
                        // The status is checked after success was already emitted, so the chain
                        // advances even on a non-200 response. The ApiErrorResponse passed to
                        // postError then aborts the job.
                        if (response.statusCode == 200) {
                            Timber.d("upload image article successful")
                        } else {
                            postError(
                                AppConstants.UploadStep.UPLOADING_IMAGE,
                                ApiErrorResponse(response.toString(), response.statusCode)
                            )
                        }
                    }, object:ApiErrorHandler(){
                        // A preview failure does not signal the emitter, so no further image
                        // starts. Only the latch is released.
                        override fun onError(error: VolleyError) {
                            super.onError(error)
                            Timber.d("Submitting image for job %s error : %s", jobTag, error.message)
                            postError(AppConstants.UploadStep.SUBMITTING, error)
                            Analytics.track("ADV:Submit:error")
                            latch.countDown()
                        }
                    })
                } else {
                    uploadedLinks.add(urls.publicUrl)
                    // Image models are updated by position, which relies on mImageModels having
                    // the same order as mSelectedContentPaths.
                    if (!mSubmitContentModel.mImageModels.isEmpty()) mSubmitContentModel.mImageModels[index]
                        .url = urls.publicUrl
                    if (emitter != null && (!emitter.isDisposed())) {
                        emitter.onSuccess(response)
                    }
                    if (response.statusCode == 200) {
                        Timber.d("upload successful")
                    } else {
                        postError(AppConstants.UploadStep.UPLOADING_IMAGE, ApiErrorResponse(response.toString(), response.statusCode))
                    }
                }
            }, object:ApiErrorHandler(){
                // Errors the Single so the subscriber in startUploads sets failedUpload. It then
                // posts the error as an Exception and releases the latch.
                override fun onError(error: VolleyError) {
                    super.onError(error)
                    if (emitter != null && (!emitter.isDisposed())) {
                        emitter.onError(error)
                    }
                    postError(AppConstants.UploadStep.UPLOADING_IMAGE, error)
                    Timber.d("Job " + jobTag + " error : " + error.message)
                    latch.countDown()
                }
            })
        }
    }



    @SuppressLint("CheckResult")
    fun startUploads() {
        // Precondition: exactly one URL per path. Otherwise it posts a GETTING_LINK error and
        // releases the latch if onRun created one.
        if (uploadUrls.size == mSubmitContentModel.mSelectedContentPaths.size) {
            val fanoutObservable = PublishSubject.create<Int>()
            // Set by a failed upload's subscriber. Later successes check it and post an error
            // instead of emitting the next index.
            val failedUpload = AtomicBoolean()
            // A String reason falls into postError's last branch, so this posts an in-progress
            // status rather than an error, and nothing for articles.
            postError(
                AppConstants.UploadStep.UPLOADING_IMAGE,
                applicationContext.getString(R.string.uploading_in_progress_message)
            )
            if (!isArticle) {
                EventBus.getDefault().post(
                    UploadingContentEvent(
                        totalBytes,
                        uploadedBytes,
                        mSubmitContentModel.description,
                        mSubmitContentModel.mSelectedContentPaths,
                        mSubmitContentModel.mSelectedContentPaths[0],
                        jobTag,
                        AppConstants.UploadStep.UPLOADING_IMAGE,
                        SubmissionType.IMAGE
                    )
                )
            }
            // Each finished upload emits the next index, so images are uploaded one after another
            disposables.add(fanoutObservable.subscribe({ index ->
                if (index < mSubmitContentModel.mSelectedContentPaths.size) {
                    val uploadLink = uploadUrls[index]
                    val path = mSubmitContentModel.mSelectedContentPaths[index]
                    disposables.add(createUploadSingle(uploadLink, path, index)
                        .doOnSuccess({
                            if (!failedUpload.get())
                                fanoutObservable.onNext(index + 1)
                            else
                                postError(AppConstants.UploadStep.UPLOADING_IMAGE, Exception())
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            Timber.d("Uploaded link " + uploadUrls[index])
                        }, {
                            failedUpload.set(true)
                            Timber.d("Failed link " + uploadUrls[index])
                        }))
                } else if (uploadedLinks.size > 0)
                    if (listener != null)
                        listener!!.onUploadsComplete(uploadedLinks, mSubmitContentModel.mSelectedContentPaths[0])
            }, { e -> Timber.d(e) }))
            // Starts the chain at the first image. Each later index is emitted only by the
            // previous upload's success.
            fanoutObservable.onNext(0)
        } else {
            postError(AppConstants.UploadStep.GETTING_LINK, Exception())
            if (this::latch.isInitialized) {
                latch.countDown()
            }
        }
    }


    /**
     * Cancels all pending network work and subscriptions, then deletes the files at the selected
     * paths. The numeric reason and throwable are not used.
     */
    override fun onCancel(i: Int, throwable: Throwable?) {
        cancelRequests()
        deleteTempFiles()
        Timber.d("Job %s canceled", jobTag)
    }

    /**
     * The job runs in the PRIORITY group, only with network available, and carries jobTag as a
     * queue tag.
     */
    constructor(jobTag: String, restoring: Boolean) : super(Params(JobGroup.PRIORITY).requireNetwork().addTags(jobTag)) {
        this.jobTag = jobTag
        this.restoring = restoring
    }


    @Throws(FileNotFoundException::class, InterruptedException::class, ExecutionException::class)
    override fun onRun() {
        // Injection must come first because the transient services are not restored with the job.
        WeldaTraApplication.getAppEntryPoint().inject(this)
        var job: UploadContentJobModel? = null
        // A new job stores its record, typed as image or article, before uploading so it can be
        // restored later. The save is fire-and-forget.
        if (!restoring) {
            var type: String = SubmissionType.IMAGE.label

            if (isArticle) {
                type = SubmissionType.ARTICLE.label
            }

            job = UploadContentJobModel(mSubmitContentModel, null, null, jobTag, type)
            mJobRepository.saveJob(job).subscribe()


        } else if (!hasSubmitContentModel()) {
            // A restored job with no stored record returns without doing anything.
            job = mJobRepository.getJob(jobTag).blockingGet() as UploadContentJobModel?
            if (job == null) {
                return
            }
            mSubmitContentModel = job.submitContentModel
        }

        // Without a model or with no paths, the record is cleared and nothing is uploaded.
        if (hasSubmitContentModel() && (mSubmitContentModel.mSelectedContentPaths != null) && (mSubmitContentModel.mSelectedContentPaths.size > 0)) {
            uploadedBytes = 0
            if (mSubmitContentModel.mSelectedContentPaths.size == 1) {
                // A file that can no longer be resolved posts IMAGE_DELETED_ON_DEVICE and aborts
                // before any request is made.
                val file = FileUtils.getFileFromUri(Uri.parse(mSubmitContentModel.mSelectedContentPaths[0]))
                totalBytes += if (file != null) {
                    file.length()
                } else {
                    EventBus.getDefault().post(SubmitContentEvent(SubmitContentEvent.SubmitContentStatus.IMAGE_DELETED_ON_DEVICE))
                    abortJob()
                    return
                }
            }
            // Created before the request so that its callbacks always find an initialized latch.
            latch = CountDownLatch(1)
            // On success the URLs are stored and uploading starts. On error the GETTING_LINK error
            // is posted and the latch released.
            uploadUrlsRequest = mContentService.fetchImageUploadUrls(
                mSubmitContentModel.mSelectedContentPaths,
                { imageUploadUrlResponse ->
                    uploadUrls = imageUploadUrlResponse.urls
                    startUploads()
                },
                object : ApiErrorHandler() {
                    override fun onError(error: VolleyError) {
                        super.onError(error)
                        Timber.d("Job %s error : %s", jobTag, error.message)
                        postError(AppConstants.UploadStep.GETTING_LINK, error)
                        latch.countDown()
                    }
                })
            try {
                // Block the job thread until a callback releases the latch
                latch.await()
            } catch (e: InterruptedException) {
                // An interrupt is only logged, and onRun returns with the requests still pending.
                e.printStackTrace()
            }

        } else {
            mJobRepository.updateJob(jobTag, "").subscribe()
        }
    }



    /**
     * Maps the reason to an event. An ApiErrorResponse posts the verification message and aborts
     * the job. Any other Exception, including VolleyError, posts the upload error with the first
     * path and does not abort. Any other value posts a status event built from toString, skipped
     * for articles.
     */
    fun postError(step: AppConstants.UploadStep, reason: Any) {
        if (reason is ApiErrorResponse) {
            EventBus.getDefault().post(UploadingContentEvent(
                true,
                applicationContext.getString(R.string.parameters_verification),
                false,
                jobTag,
                "",
                "",
                mSubmitContentModel.description,
                mSubmitContentModel.description,
                mSubmitContentModel.channelIds,
                step,
                SubmissionType.IMAGE
            ))
            abortJob()
        } else if (reason is Exception) {
            EventBus.getDefault().post(UploadingContentEvent(
                true,
                applicationContext.getString(R.string.uploading_error_message),
                true,
                jobTag,
                "",
                mSubmitContentModel.mSelectedContentPaths[0],
                mSubmitContentModel.description,
                mSubmitContentModel.description,
                mSubmitContentModel.channelIds,
                step,
                SubmissionType.IMAGE
            ))
        } else {
            if (!isArticle) {
                EventBus.getDefault().post(
                    UploadingContentEvent(
                        false,
                        reason.toString(),
                        jobTag,
                        mSubmitContentModel.description,
                        mSubmitContentModel.mSelectedContentPaths[0],
                        step,
                        SubmissionType.IMAGE
                    )
                )
            }
        }
    }

    /**
     * Each request is cancelled only if it was created.
     */
    fun cancelRequests() {
        if (uploadUrlsRequest != null) {
            uploadUrlsRequest!!.cancel()
        }
        if (linkPreviewCall != null) {
            linkPreviewCall!!.cancel()
        }
        if (linkPreviewRequest != null) {
            linkPreviewRequest!!.cancel()
        }
        // clear disposes the held subscriptions but keeps the container usable, unlike dispose.
        if (!disposables.isDisposed()) {
            disposables.clear()
        }
    }

    /**
     * Deletes the file behind every selected path.
     */
    internal fun deleteTempFiles() {
        for (path in mSubmitContentModel.mSelectedContentPaths) {
            FileUtils.deleteFile(FileUtils.getFile(path))
        }
    }

    /** Ends the job once the post is created: drops its stored record and temp files and releases the job thread. */
    fun finishJob() {
        // The record is cleared before the files are deleted and the latch released, so onRun
        // returns last.
        mJobRepository.updateJob(jobTag, "").subscribe()
        deleteTempFiles()
        if (this::latch.isInitialized) {
            latch.countDown()
        }
    }

    /**
     * Same steps as finishJob, but the latch is released before the files are deleted.
     */
    internal fun abortJob() {
        mJobRepository.updateJob(jobTag, "").subscribe()
        if (this::latch.isInitialized) {
            latch.countDown()
        }
        deleteTempFiles()
    }

    /**
     * Supplies the model up front, so a restoring job with this constructor skips loading its
     * record.
     */
    constructor(
        submitContentModel: SubmitContentModel,
        jobTag: String, restoring: Boolean
    ) : this(jobTag, restoring) {
        this.mSubmitContentModel = submitContentModel
    }

    /**
     * Same as the model constructor, plus the article flag that switches on the link-preview step.
     */
    constructor(
        submitContentModel: SubmitContentModel, jobTag: String,
        restoring: Boolean, isArticle: Boolean
    ) : this(submitContentModel, jobTag, restoring) {
        this.isArticle = isArticle
    }

    /**
     * Reports whether the lateinit model is set. Reading it unset would throw, so onRun and
     * restoring check this first.
     */
    fun hasSubmitContentModel(): Boolean {
        return this::mSubmitContentModel.isInitialized
    }


}
