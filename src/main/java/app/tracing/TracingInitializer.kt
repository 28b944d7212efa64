/*
 * Registers the tracing component under the "tracing" key with default tracing configuration, and
 * supplies factory overrides that build the tracing component and its OTLP span exporter from a
 * given configuration, drawing shared services from AppComponents.
 */
package app.tracing

import android.content.Context
import app.config.ContentType
import app.trace.OtlpSpanExporter
import core.AppComponents
import core.ComponentInitializer
import defaults.TracingDefaults
import export.SpanExporter
import storage.Component
import tracemodel.FieldValue
import tracer.TracingComponent

object TracingInitializer :
    ComponentInitializer<FieldValue, ContentType.Tracing.Configuration>() {

    override fun initialize(context: Context) {
        register(context, "tracing", TracingDefaults.defaults())
    }

    override fun createComponent(
        context: Context,
        configuration: ContentType.Tracing.Configuration
    ): Component<FieldValue> {
        val components = AppComponents
        // TracingDefaults.defaults() is passed alongside configuration.settings(), so the
        // component receives both the defaults and the configured settings.
        return TracingComponent(
            components.traceContext(),
            context,
            components.clock(),
            components.serializer(),
            components.timer(),
            components.dispatcher(),
            components.logger(),
            TracingDefaults.defaults(),
            configuration.settings()
        )
    }

    override fun createExporter(
        configuration: ContentType.Tracing.Configuration
    ): SpanExporter {
        val components = AppComponents
        // Only the endpoint comes from the configuration; client, executor, retry policy and cache
        // all come from AppComponents.
        return OtlpSpanExporter(
            endpoint = configuration.endpoint(),
            httpClient = components.httpClient(),
            ioExecutor = components.ioExecutor(),
            retryPolicy = components.retryPolicy(),
            cache = components.cache()
        )
    }
}
