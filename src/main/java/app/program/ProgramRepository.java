/*
 * Turns callback-based AdminService requests into RxJava Singles for four things: the current
 * program, feature flags, programs found by a lookup key, and the current membership. Each public
 * getter creates a Single whose subscribe action sends the request. A successful response goes to
 * a static deliver method, and a failure goes to an ApiErrorHandler that forwards the Volley
 * error. SessionStore values are read when the request is sent, not when the Single is built.
 */
package app.program;

import com.android.volley.VolleyError;
import androidx.lifecycle.LifecycleOwner;

import api.ApiErrorHandler;
import api.requests.AdminService;

import com.weldatra.advodroid.api.model.FeatureFlagsResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramMembership;
import com.weldatra.advodroid.model.ProgramResponse;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import media.MediaPathHelper;


import text.StringUtils;

import app.core.SessionStore;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.Single;

@Singleton
public class ProgramRepository {
    public final AdminService service;

    @Inject
    public ProgramRepository(AdminService adminService) {
        this.service = adminService;
    }

    /**
     * Every subscription sends a new request and nothing is cached, so subscribing twice calls the
     * service twice.
     */
    public Single<Program> getProgram() {
        return Single.create(ProgramRepository.this::requestProgram);
    }

    private void requestProgram(SingleEmitter<Program> emitter) {
        ApiErrorHandler errorHandler = new ApiErrorHandler() {
            @Override
            public void onError(VolleyError apiError) {
                // The disposed check drops errors that arrive after the subscriber has gone away.
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(apiError);
                }
            }
        };

        service.getProgram(null, SessionStore.getSessionId(), SessionStore.getProgramSlug(),
                response -> deliverProgram(emitter, response), errorHandler);
    }

    /**
     * Only the first program is emitted; for example, a response with programs [A, B] emits A. A
     * null or empty list fails with NoSuchElementException.
     */
    public static void deliverProgram(SingleEmitter<Program> emitter, ProgramResponse response) {
        if (response.getPrograms() != null && response.getPrograms().size() > 0) {
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onSuccess(response.getPrograms().get(0));
            }
        } else if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(new NoSuchElementException());
        }
    }

    public Single<List<FeatureFlag>> getFeatureFlags(final String org_slug) {
        return Single.create((SingleEmitter<List<FeatureFlag>> emitter) -> ProgramRepository.this.requestFeatureFlags(org_slug, emitter));
    }

    private void requestFeatureFlags(final String org_slug, final SingleEmitter<List<FeatureFlag>> emitter) {
        ApiErrorHandler errorHandler = new ApiErrorHandler() {
            @Override
            public void onError(VolleyError apiError) {
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(apiError);
                }
            }
        };

        // When StringUtils.isEmpty reports org_slug as empty, the session's program slug is sent
        // in its place.
        service.getFeatureFlags(
                SessionStore.getSessionId(),
                StringUtils.isEmpty(org_slug) ? SessionStore.getProgramSlug() : org_slug,
                featureFlagsResponse -> deliverFeatureFlags(emitter, featureFlagsResponse),
                errorHandler);
    }

    public static void deliverFeatureFlags(SingleEmitter<List<FeatureFlag>> emitter,
                                           FeatureFlagsResponse response) {
        // Only null data fails with NoSuchElementException. An empty flag list still counts as a
        // success.
        if (response != null && response.getData() != null) {
            emitter.onSuccess(response.getData());
        } else if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(new NoSuchElementException());
        }
    }

    public Single<List<Program>> getPrograms(final String[] slugs, final LifecycleOwner userAttribute) {
        // slugs must hold at least three entries: index 0 is the landing type, index 1 the
        // category name and index 2 the lookup value. The lookup value is cleaned here, when
        // getPrograms is called, not at subscribe time.
        final String lookupValue = MediaPathHelper.cleanString(slugs[2], ProgramRepository.class.getSimpleName());
        return Single.create(emitter -> requestPrograms(slugs, userAttribute, lookupValue, emitter));
    }

    private void requestPrograms(final String[] slugs, final LifecycleOwner userAttribute,
                                                  final String lookupValue,
                                                  final SingleEmitter<List<Program>> emitter) {

        final String catName = slugs[1];
        final String landingType = slugs[0];

        ApiErrorHandler errorHandler = new ApiErrorHandler() {
            @Override
            public void onError(final VolleyError error) {
                // Unlike the other handlers, this one runs the base ApiErrorHandler handling
                // before it passes the error on.
                super.onError(error);
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }
        };

        // A landing type of "multitenant_landing" sends the lookup value under the "email" key.
        // Any other landing type sends it as "org_slugs".
        service.getProgramByKey(catName, userAttribute, StringUtils.equals("multitenant_landing", landingType) ? "email" :
                        "org_slugs", lookupValue,
                programResponse -> deliverPrograms(emitter, programResponse), errorHandler);
    }

    public static void deliverPrograms(final SingleEmitter<List<Program>> emitter,
                                                        final ProgramResponse programResponse) {
        // The program list is emitted as it arrives, with no size check, so an empty list is a
        // success here.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(programResponse.getPrograms());
        }
    }

    public Single<ProgramMembership> getProgramMembership() {
        return Single.create(emitter -> requestProgramMembership(emitter));
    }

    private void requestProgramMembership(final SingleEmitter<ProgramMembership> emitter) {
        ApiErrorHandler errorHandler = new ApiErrorHandler() {
            @Override
            public void onError(final VolleyError error) {
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }
        };

        service.getProgramMembership(SessionStore.getSessionId(), SessionStore.getProgramSlug(),
                programMembershipResponse -> deliverProgramMembership(emitter, programMembershipResponse), errorHandler);
    }

    public static void deliverProgramMembership(final SingleEmitter<ProgramMembership> emitter,
                                                                 final ProgramMembershipResponse response) {
        // The Single succeeds only when a current membership is present; otherwise it fails with
        // NoSuchElementException.
        if (response != null && response.getCurrentProgramMemberShip() != null) {
            emitter.onSuccess(response.getCurrentProgramMemberShip());
        } else if (emitter != null && !emitter.isDisposed()) {
            emitter.onError(new NoSuchElementException());
        }
    }
}
