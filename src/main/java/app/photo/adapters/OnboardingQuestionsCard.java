/*
 * Onboarding questionnaire card. The constructor turns the server question list into typed
 * question items. submit validates the answers, packs them into the responses object and queues a
 * background job to send them. Server-side failures come back through showServerErrors, which
 * shows one message in the shared errorMessage property. The job manager is injected at the end of
 * the constructor, so it is usable only after construction.
 */
package app.photo.adapters;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentManager;

import questions.ui.BaseQuestion;
import questions.ui.DatePickerQuestion;
import questions.ui.DropdownQuestion;

import logging.Logger;

import json.JsonUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.questions.OnboardingQuestionsResponses;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.api.model.questions.Response;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.analytics.QuestionAnalytics;

import callbacks.Consumer;

import org.greenrobot.eventbus.EventBus;

import feed3.FeedRepository;

import jobqueue.ApiJobManagerHandler;

import org.apache.commons.lang3.StringUtils;

import app.core.SessionStore;

import app.imageupload.SubmitAnswerJob;

import app.feature.NetworkUtils;

import app.feed.cards.CardModel;

public class OnboardingQuestionsCard extends CardModel {

    public List<Questions> questionList;
    /**
     * Bound question items in questionList order, minus skipped entries; this order drives both
     * submission and server-error lookup.
     */
    public ObservableArrayList<BaseQuestion> questionItems = new ObservableArrayList<>();
    public OnboardingQuestionsResponses responses = new OnboardingQuestionsResponses();
    public FragmentManager fragmentManager;
    @Inject
    public FeedRepository feedRepository;
    @Inject
    public ApiJobManagerHandler apiJobManager;
    public Feed feed;
    public String errorMessage;

    public OnboardingQuestionsCard(List<Questions> questionList, FragmentManager fragmentManager) {
        this.questionList = questionList;
        this.fragmentManager = fragmentManager;
        // Questions are built before injection, so initializeQuestions cannot use the injected
        // fields; questionList must be non-null or the loop throws.
        initializeQuestions();
        responses.setProgramId(SessionStore.getProgramId());
        WeldaTraApplication.getAppEntryPoint().injectOnboardingQuestionsCard(this);
    }

    @Override
    public String getId() {
        return "-8";
    }

    @Override
    public Feed getFeed() {
        return this.feed;
    }

    /**
     * Resets every item's access token and clears the error message; submit calls this before
     * validating, so a stale message never survives a valid submit.
     */
    public final void clearAnswers() {
        for (int i = 0; i < questionItems.size(); i++) {
            questionItems.get(i).setAccessToken("");
        }
        setErrorMessage("");
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(39);
    }


    public final void initializeQuestions() {

        // Each entry maps by type string to a question class, and blank or unknown types are
        // logged and skipped, so there can be fewer items than questions. For example, the types
        // text_answer, video and dropdown give two items.
        for (Questions questions : questionList) {
            if (StringUtils.isNotBlank(questions.getQuestionType())) {
                switch (questions.getQuestionType()) {
                    case "text_answer":
                        BaseQuestion baseQuestion = new BaseQuestion(questions);
                        questionItems.add(baseQuestion);
                        break;
                    case "dropdown":
                        DropdownQuestion dropdownQuestion = new DropdownQuestion(questions);
                        questionItems.add(dropdownQuestion);
                        break;
                    case "date_picker":
                        DatePickerQuestion datePickerQuestion = new DatePickerQuestion(questions, fragmentManager);
                        questionItems.add(datePickerQuestion);
                        break;
                    default:
                        Logger.error("initializeQuestions: no matching type");
                }
            } else {
                Logger.error("initializeQuestions: questiontype is null");
            }

        }

        //this is handle when all questions are null
        if (questionItems == null || questionItems.size() == 0) {
            refreshSubmitState(true);
        } else {
            BaseQuestion baseQuestion = questionItems.get(questionItems.size() - 1);
            baseQuestion.lastField = true;
        }
    }

    public boolean validateAnswers(Context context) {
        boolean dataValid = true;
        // Valid only if every item has a non-blank refresh token, and the loop stops at the first
        // blank one. An empty list is valid, so zero questions pass.
        for (int i = 0; i < questionItems.size(); i++) {
            if (StringUtils.isBlank(questionItems.get(i).getRefreshToken())) {
                dataValid = false;
                break;
            }
        }

        // Show error if user doesn't fill all the fields
        if (!dataValid) {
            setErrorMessage(context.getString(R.string.required_all));
        }

        return dataValid;
    }

    public void submit(final Context context,
                       final Consumer<Boolean> loadingConsumer,
                       final Consumer<Boolean> errorConsumer) {

        // Without network it posts NoNetworkEvent and returns before touching the error message or
        // calling either consumer.
        if(!NetworkUtils.isNetworkAvailable(context, false,false)){
            EventBus.getDefault().post(new NoNetworkEvent());
            return;
        }
        clearAnswers();
        if (validateAnswers(context)) {

            // Both consumers are optional; on a valid form the error state is cleared before
            // loading starts.
            if (errorConsumer != null) {
                errorConsumer.accept(false);
            }
            if(loadingConsumer!=null){

                loadingConsumer.accept(true);
            }

            //Hide the keyboard, if it is visible.
            Activity activity = NetworkUtils.getActivity(context);
            // Falls back to the context-based call when no Activity can be resolved from the
            // context.
            if (activity != null) {
                ViewUtils.hideKeyboardInActivity(activity);
            } else {
                ViewUtils.hideKeyboardInContext(context);
            }
            refreshSubmitState(true);

            List<Response> responseList = new ArrayList<>();
            // Builds one Response per item in list order, with the item's refresh token as the
            // answer text and its input type as the question type.
            for (int i = 0; i < questionItems.size(); i++) {
                BaseQuestion baseQuestion = questionItems.get(i);
                Response response = new Response();
                response.setQuestionId(baseQuestion.getQuestionId());
                response.setAnswerText(baseQuestion.getRefreshToken());
                response.setQuestionTye(baseQuestion.getInputType());
                responseList.add(response);
            }
            responses.setResponses(responseList);
            // The job carries the session id, this card's fixed id and the JSON of the whole
            // responses object, and it is queued in the background.
            apiJobManager.getJobManager().addJobInBackground(new SubmitAnswerJob(SessionStore.getSessionId(), getId(), JsonUtils.toJson(responses),"submit_onboarding"));
            QuestionAnalytics.trackQuestion("ADV:ContentCard:Onboard:tap", getHeader());
            return;
        }
        // Reached only when validation fails, after validateAnswers has set the required-fields
        // message.
        if (errorConsumer != null) {
            errorConsumer.accept(true);
        }
    }

    public void showServerErrors(Map<String, String> e, String message) {
        refreshSubmitState(false);
        // With a field-error map, only the first question in list order whose id is a key supplies
        // the message; if no id matches, the message is left as it was. Without a map the general
        // message is shown.
        if (e != null) {
            for (int i = 0; i < questionItems.size(); i++) {
                BaseQuestion baseQuestion = questionItems.get(i);
                if (e.containsKey(baseQuestion.getQuestionId())) {
                    String error = e.get(baseQuestion.getQuestionId());
                    setErrorMessage(error);
                    break;
                }
            }
        } else {
            setErrorMessage(message);
        }
    }

    public void refreshSubmitState(boolean submitEnabled) {
        // Only raises change notification 155 so that bound views refresh.
        notifyPropertyChanged(155);

    }
    @Override
    public String getCardType() {
        return "onboarding";
    }
}
