/*
 * Gson-backed request that registers itself as an observer of the supplied lifecycle and calls the
 * inherited removeFromCache when that lifecycle is destroyed.
 */
package com.weldatra.advodroid.api.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.Gson;

import api.ApiErrorHandler;
import api.GsonRequest;
import com.android.volley.Response;

public class LifeCycleAwareApiRequest<T> extends GsonRequest<T> implements LifecycleObserver{
    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleProvider, String url, String requestBody, Class<T> clazz, Gson gson, String cacheKey, Response.Listener<T> apiCallback, ApiErrorHandler errorHandler, int retry_status, String requestType){
        super(url, requestBody, clazz, gson, cacheKey, apiCallback, errorHandler, retry_status, requestType);
        // A null owner is allowed; the request then observes no lifecycle, and onActivityDestroyed
        // is never triggered automatically.
        if(lifecycleProvider!=null)
            lifecycleProvider.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed(){
        removeFromCache();
    }
}
