/*
 * Base for lifecycle observers that own a CompositeDisposable and dispose it on ON_DESTROY;
 * disposable must be assigned before that event.
 */
package com.weldatra.advodroid.cache_content.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseCacheContentListLoadingManager : LifecycleObserver {
    lateinit var disposable: CompositeDisposable

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposable.dispose()
    }
}
