/*
 * Wraps a downstream subscriber so that protocol misuse on either side becomes an error signal
 * instead of undefined behaviour. onSubscribe is accepted once. Requests made before the upstream
 * subscription arrives are added up in requested and replayed when it does. HalfSerializer uses
 * this object's own integer value as its work-in-progress counter, and the errors holder, to
 * serialize onNext against terminal signals coming from other threads.
 */
package reactive.subscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Enforces a single onSubscribe and positive request amounts, and serializes
 * the signals sent to the downstream subscriber.
 */
public class SafeSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

    public final Subscriber<? super T> downstream;

    /**
     * Holds a terminal error raced against an in-flight onNext so HalfSerializer can deliver it
     * after onNext finishes.
     */
    public final AtomicThrowable errors;

    public final AtomicLong requested;

    public final AtomicReference<Subscription> upstream;

    public final AtomicBoolean once;

    /**
     * Set before a terminal signal is forwarded, so a later cancel() leaves the upstream alone.
     */
    public volatile boolean done;

    public SafeSubscriber(Subscriber<? super T> downstream) {
        this.downstream = downstream;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.upstream = new AtomicReference<Subscription>();
        this.once = new AtomicBoolean();
    }

    @Override
    public void onSubscribe(Subscription d) {
        if (once.compareAndSet(false, true)) {
            // Downstream is told first so it can request right away; those requests build up in
            // requested until deferredSetOnce attaches d and forwards the total.
            downstream.onSubscribe(this);

            SubscriptionHelper.deferredSetOnce(upstream, requested, d);
        } else {
            // A second subscription is rejected: the new one and the existing upstream are both
            // cancelled, then the error is sent downstream.
            d.cancel();
            cancel();
            onError(new IllegalStateException("\u00a72.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void onNext(T t) {
        HalfSerializer.onNext(downstream, t, this, errors);
    }

    @Override
    public void onError(Throwable t) {
        done = true;
        HalfSerializer.onError(downstream, t, this, errors);
    }

    @Override
    public void onComplete() {
        done = true;
        HalfSerializer.onComplete(downstream, this, errors);
    }

    @Override
    public void request(long n) {
        // Zero or negative amounts cancel upstream and end the stream with an error; for example,
        // request(0) yields an IllegalArgumentException naming 0.
        if (n <= 0L) {
            cancel();
            onError(new IllegalArgumentException("\u00a73.9 violated: positive request amount required but it was " + n));
        } else {
            // Adds n to requested if the upstream is not yet set, otherwise forwards it at once.
            SubscriptionHelper.deferredRequest(upstream, requested, n);
        }
    }

    @Override
    public void cancel() {
        if (!done) {
            SubscriptionHelper.cancel(upstream);
        }
    }
}
