/*
 * Wraps AdminService's callback requests for content channels in RxJava Singles, reading the
 * session id and program id from SessionStore each time a request is sent. fetchChannels emits the
 * whole channel list, and fetchChannel emits the first channel returned for one id. Invalid
 * responses become errors, and Volley failures go through ApiErrorHandler's own handling before
 * they are emitted. Single.create defers the request until subscription, so each subscriber
 * triggers a new call.
 */
package solsarel;

import com.android.volley.VolleyError;
import android.content.Context;

import com.weldatra.advodroid.api.model.SolsaRel;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;

import dagger.hilt.android.qualifiers.ApplicationContext;

import network.ApiError;

import java.io.InvalidClassException;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import api.ApiErrorHandler;
import api.requests.AdminService;

import api.requests.ProgramApi;

import app.core.SessionStore;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

@Singleton
public class SolsaRelRemoteSource {

    public final AdminService localSource;

    @Inject
    public SolsaRelRemoteSource(
            AdminService localSource,
            ProgramApi programApi,
            @ApplicationContext Context context
    ) {
        this.localSource = localSource;
    }

    public Single<List<SolsaRel>> fetchChannels() {
        return Single.create(
                this::fetchChannelsFromApi
        );
    }


    public static void deliverChannels(SingleEmitter emitter, ContentChannelsResponse solsaRelResponse) {
        // An invalid response is emitted as an InvalidClassException with an empty message.
        if (solsaRelResponse.isResponseValid()) {
            emitter.onSuccess(solsaRelResponse.getContentChannels());
        } else {
            emitter.onError(new InvalidClassException(""));
        }
    }

    private void fetchChannelsFromApi(SingleEmitter emitter) {
        String token = SessionStore.getSessionId();
        String programId = SessionStore.getProgramId();
        // The success lambda and the error handler both end the same emitter, so whichever one the
        // service calls completes the Single.
        localSource.getProgramContentChannels(token, programId, (ContentChannelsResponse response) -> deliverChannels(emitter, response), new ApiErrorHandler() {
            @Override
            public void onError(VolleyError apiError) {
                // The base handler runs its own processing first, then the subscriber receives the
                // same VolleyError.
                super.onError(apiError);
                emitter.onError(apiError);
            }
        });
    }

    public static void deliverFirstChannel(SingleEmitter emitter, ContentChannelsResponse solsaRelResponse) {
        // A null or invalid response gives NoSuchElementException; a valid one must contain at
        // least one channel for get(0).
        if (solsaRelResponse != null && solsaRelResponse.isResponseValid()) {
            emitter.onSuccess(solsaRelResponse.getContentChannels().get(0));
        } else {
            emitter.onError(new NoSuchElementException());
        }
    }

    private void fetchChannelFromApi(String id, SingleEmitter emitter) {
        String token = SessionStore.getSessionId();
        String programId = SessionStore.getProgramId();
        localSource.getContentChannelsByIds(token, programId, id, (ContentChannelsResponse response) -> deliverFirstChannel(emitter, response), new ApiErrorHandler() {
            @Override
            public void onError(VolleyError apiError) {
                super.onError(apiError);
                emitter.onError(apiError);
            }
        });
    }

    /**
     * The id is passed unchanged as the ids argument of getContentChannelsByIds.
     */
    public Single<SolsaRel> fetchChannel(String id) {
        return Single.create(
                emitter -> fetchChannelFromApi(id, emitter)
        );
    }
}
