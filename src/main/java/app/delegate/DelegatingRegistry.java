/*
 * Routes every OpenTracing Tracer call through one shared instance to whatever tracer sits in the
 * static delegate field, which is a no-op tracer until other code assigns another. Each method
 * reads delegate again on every call, so swapping it affects the next call. Spans, builders and
 * scopes already returned stay tied to the tracer that made them. The enabled flag is stored
 * beside the delegate, but no forwarding method reads it.
 */
package app.delegate;

import io.opentracing.Scope;
import io.opentracing.ScopeManager;
import io.opentracing.Span;
import io.opentracing.SpanContext;
import io.opentracing.Tracer;

import io.opentracing.noop.NoopTracerFactory;

/**
 A {@link Tracer} that forwards every call to a static delegate, initially {@link NoopTracerFactory#create()}.
 */
public final class DelegatingRegistry
        implements Tracer {

    public static Tracer getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static final DelegatingRegistry INSTANCE = new DelegatingRegistry();

    /**
     * Volatile so that a tracer assigned on one thread is seen by calls on other threads. It must
     * stay non-null, because every forwarding method dereferences it.
     */
    public static volatile Tracer delegate = NoopTracerFactory.create();
    public static volatile boolean enabled = false;

    private DelegatingRegistry() {
    }

    @Override
    public <C> SpanContext extract(io.opentracing.propagation.Format<C> id, C data) {
        return delegate.extract(id, data);
    }

    @Override
    public Span activeSpan() {
        return delegate.activeSpan();
    }

    @Override
    public ScopeManager scopeManager() {
        return delegate.scopeManager();
    }

    @Override
    public Scope activateSpan(Span span) {
        return delegate.activateSpan(span);
    }

    @Override
    public void close() {
        // Closes the current delegate, not this wrapper; later calls still forward to that same
        // delegate unless it is replaced.
        delegate.close();
    }

    @Override
    public Tracer.SpanBuilder buildSpan(String name) {
        return delegate.buildSpan(name);
    }

    @Override
    public <C> void inject(SpanContext handle, io.opentracing.propagation.Format<C> id, C obj) {
        delegate.inject(handle, id, obj);
    }

    @Override
    public String toString() {
        return DelegatingRegistry.class.getSimpleName() + "{" +
                delegate +
                '}';
    }

}
