/*
 * Welcome-video card that keeps its feed in its own feed3 field, overriding the feed accessors and
 * the id. setFeed must therefore run before getId. The job manager is injected in the constructor.
 * dismissWelcome marks the welcome video as watched by queuing a membership update job, or posts
 * NoNetworkEvent when offline.
 */
package app.photo.adapters;

import android.content.Context;

import json.JsonUtils;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.model.ProgramMembership;

import javax.inject.Inject;

import analytics.Analytics;

import org.greenrobot.eventbus.EventBus;

import jobqueue.ApiJobManagerHandler;

import app.core.SessionStore;

import app.imageupload.UpdateProgramMembershipJob;

import app.feature.NetworkUtils;

public class OnboardingVideoCard extends ArticleCard {
    @Inject
    public ApiJobManagerHandler apiJobManager;
    public Feed feed3;

    @Override
    public String getId() {

        return feed3.getId();
    }


    @Override
    public String getCardType() {
        return null;
    }

    @Override
    public Feed getFeed() {
        return feed3;
    }

    @Override
    public void refreshTitle(String s) {
        notifyPropertyChanged(50);
    }

    @Override
    public void setFeed(Feed feed) {
        this.feed3=feed;
    }

    @Override
    public void setTitle(String title) {
        notifyPropertyChanged(183);
    }

    public OnboardingVideoCard() {
        WeldaTraApplication.getAppEntryPoint().injectOnboardingVideoCard(this);
    }

    public void dismissWelcome(Context context) {

        if (NetworkUtils.isNetworkAvailable(context,false,false)) {
            // The request wraps a single membership with only the watched flag set. It is sent
            // with this card's id, the "dismiss" action and the current membership id.
            final ProgramMembership membership = new ProgramMembership();
            membership.setWelcomeVideoWatched(true);
            ProgramMembershipRequestResponse programMembershipRequestResponse = new ProgramMembershipRequestResponse();
            programMembershipRequestResponse.getProgramMemberships().add(membership);
            Analytics.trackEvent("ADV:WelcomeVideo:Acknowledge:tap");
            apiJobManager.getJobManager().addJobInBackground(new UpdateProgramMembershipJob(SessionStore.getSessionId(), getId(), "dismiss", JsonUtils.toJson(programMembershipRequestResponse), SessionStore.getMembershipId()));
        } else {
            EventBus.getDefault().post(new NoNetworkEvent());
        }


    }

    public String label;

    public String getLabel() {
        return label;
    }
}
