package app.trace

import logs.SdkLogger
import okhttp3.Call
import upload.DataOkHttpUploader

/**
 * Uploads spans to the SPANS endpoint as `text/plain;charset=UTF-8`.
 */
internal open class OtlpSpanExporter(
  endpoint: String,
  clientToken: String,
  source: String,
  sdkVersion: String,
  callFactory: Call.Factory,
) : DataOkHttpUploader(
  DataOkHttpUploader.buildUrl(endpoint, DataOkHttpUploader.TrackType.SPANS),
  clientToken,
  source,
  sdkVersion,
  callFactory,
  "text/plain;charset=UTF-8",
  SdkLogger.get(),
)
