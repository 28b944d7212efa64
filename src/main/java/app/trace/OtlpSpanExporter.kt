package app.trace

import a9.e_2
import okhttp3.Call

/**
 * Uploads spans to the SPANS endpoint as `text/plain;charset=UTF-8`.
 */
internal open class OtlpSpanExporter(
  endpoint: String,
  clientToken: String,
  source: String,
  sdkVersion: String,
  callFactory: Call.Factory,
) : n8.a_2(
  n8.a_2.j.a(endpoint, n8.a_2.b_2.SPANS),
  clientToken,
  source,
  sdkVersion,
  callFactory,
  "text/plain;charset=UTF-8",
  e_2.e(),
)
