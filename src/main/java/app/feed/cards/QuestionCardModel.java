/*
 * Base model for a feed question card that sends the user's answer, or a dismissal, to the server.
 * Construction prepares a QuestionsResponse for the current program and injects a job manager
 * handler and a feed repository. dismiss and submit follow one path: check the network, fill the
 * response, mark the card in progress, tell the caller, mark the item seen on a background thread
 * and queue a SubmitAnswerJob. submit first checks the answer through the subclass and, if it is
 * invalid, shows a required error instead.
 */
package app.feed.cards;

import android.app.Activity;
import android.content.Context;

import app.analytics.QuestionAnalytics;
import app.core.SessionStore;
import app.feature.NetworkUtils;
import callbacks.Consumer;
import app.imageupload.SubmitAnswerJob;
import jobqueue.ApiJobManagerHandler;
import json.JsonUtils;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import submission.ViewUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.QuestionsResponse;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.cgdb.android.googleplay.R;

import feed3.FeedRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"unchecked"})
public abstract class QuestionCardModel extends CardModel {
    public String title;
    public String answerText;
    @Inject
    public ApiJobManagerHandler jobManagerHandler;
    public QuestionsResponse response;
    public Feed feed;
    public boolean inProgress;
    public boolean answered;
    public String errorMessage;

    @Inject
    public FeedRepository mFeedRepository;

    // Injection runs at the end of the constructor, so both injected fields are set before any
    // dismiss or submit call. The response object is reused, and its inner Response is replaced on
    // each action.
    public QuestionCardModel() {
        response = new QuestionsResponse();
        response.setProgramId(SessionStore.getProgramId());
        WeldaTraApplication.getAppEntryPoint().inject(this);
    }

    private void refreshFeedAfterDismiss() {
        mFeedRepository.markSeen(getId());
    }

    private void refreshFeedAfterSubmit() {
        mFeedRepository.markSeen(getId());
    }

    public abstract String getSelectedAnswer();

    public abstract boolean isAnswerValid();

    @Override
    public Feed getFeed() {
        return feed;
    }

    public void dismiss(final Context context, final Consumer<Boolean> onActionIsValid) {
        // When offline, a NoNetworkEvent is posted and the method returns without calling the
        // callback, changing progress or queuing a job.
        if (!NetworkUtils.isConnected(context, false, false)) {
            EventBus.getDefault().post(new NoNetworkEvent());
            return;
        }
        Response rsp = new Response();
        rsp.setQuestionId(getId());
        rsp.setAnswerText("");
        response.setResponse(rsp);
        setInProgress(true);
        if (onActionIsValid != null) {
            onActionIsValid.accept(true);
        }
        // Runs on the io scheduler and is not awaited, so the job below is queued whether or not
        // marking the item seen has finished.
        Completable.fromAction(this::refreshFeedAfterDismiss).subscribeOn(Schedulers.io()).subscribe();
        // The response is serialized after its inner Response is set, so the job carries the empty
        // answer text; the last argument tags the action as a dismissal.
        jobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(SessionStore.getSessionId(), getId(), JsonUtils.toJson(response), "dismiss"));
    }

    public boolean isAnswered() {
        return answered;
    }

    public void submit(final Context context, final Consumer<Boolean> onActionSubmit, final Consumer<Boolean> onActionIsInvalid) {
        if (!NetworkUtils.isConnected(context, false, false)) {
            EventBus.getDefault().post(new NoNetworkEvent());
            return;
        }

        if (isAnswerValid()) {
            // When the context does not resolve to an activity, the keyboard is hidden through the
            // context instead.
            Activity activity = NetworkUtils.getActivity(context);
            if (activity != null) {
                ViewUtils.hideKeyboard(activity);
            } else {
                ViewUtils.hideKeyboard(context);
            }
            Response rsp = new Response();
            rsp.setQuestionId(getId());
            rsp.setAnswerText(getSelectedAnswer());
            response.setResponse(rsp);
            setInProgress(true);
            if (onActionSubmit != null) {
                onActionSubmit.accept(true);
            }
            Completable.fromAction(this::refreshFeedAfterSubmit).subscribeOn(Schedulers.io()).subscribe();
            jobManagerHandler.getJobManager().addJobInBackground(new SubmitAnswerJob(SessionStore.getSessionId(), getId(), JsonUtils.toJson(response), "submit"));
            // Analytics are sent only on the valid path, after the job is queued.
            QuestionAnalytics.trackQuestionAt(getId(), "ADV:ContentCard:Question:tap", getHeader());
        } else {
            // An invalid answer clears the progress flag, notifies the required property, and
            // stores the localized required text as errorMessage through setAccessToken, then
            // tells the caller; no job is queued.
            setInProgress(false);
            notifyRequiredChanged(true);
            setAccessToken(context.getString(R.string.required));
            if (onActionIsInvalid != null) {
                onActionIsInvalid.accept(true);
            }
        }
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
        // The integer is a data-binding property id; views bound to that id re-read the value.
        notifyPropertyChanged(86);
    }

    public String getAccessToken() {
        return answerText;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
        notifyPropertyChanged(105);
    }

    public void setAccessToken(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(70);
    }

    public void notifyRequiredChanged(boolean isRequired) {
        notifyPropertyChanged(171);
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
        notifyPropertyChanged(172);
    }

    public boolean isPlaying() {
        return inProgress;
    }

    // This getter and getId both dereference feed, so they, and therefore dismiss and submit,
    // throw a NullPointerException until setFeed has been called.
    public String getCardType() {
        return feed.getType();
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return feed.getId();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(181);
    }
}
