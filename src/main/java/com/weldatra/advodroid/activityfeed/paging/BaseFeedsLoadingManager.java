/*
 * Base for feed loaders that collects RxJava subscriptions in one shared CompositeDisposable and
 * disposes them all when the observed lifecycle reaches ON_DESTROY.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFeedsLoadingManager implements LifecycleObserver {
    public CompositeDisposable disposable = new CompositeDisposable();
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposable.dispose();
    }
}
