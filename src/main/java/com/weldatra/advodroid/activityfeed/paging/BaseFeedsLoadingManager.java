package com.weldatra.advodroid.activityfeed.paging;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import reactive.DisposableBag;

public abstract class BaseFeedsLoadingManager implements LifecycleObserver {
    public DisposableBag disposable;
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        disposable.dispose();
    }
}
