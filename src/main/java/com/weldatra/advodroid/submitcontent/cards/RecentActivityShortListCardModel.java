/*
 * Builds a short-list card for a given content source, click handler, profile and transition tag,
 * keeping a fixed order position that it reports through OrderedModel. On construction it also
 * marks whether the profile belongs to the current user.
 */
package com.weldatra.advodroid.submitcontent.cards;

import app.cards.click.ArticleCardClickHandler;

import app.feedcard.ShortListCard;

import com.weldatra.advodroid.AppConstants;

import app.feature.ProfileUtils;

public class RecentActivityShortListCardModel extends ShortListCard implements OrderedModel {
    private final int modelOrderPosition;

    public RecentActivityShortListCardModel(AppConstants.ContentSource shortListType,
                                            ArticleCardClickHandler articleCardClickHandler,
                                            String profileId,
                                            String transitionTag,
                                            int modelOrderPosition) {
        super(shortListType, articleCardClickHandler, profileId, transitionTag);
        this.modelOrderPosition = modelOrderPosition;
        // Evaluated once at construction, so the flag is not recomputed if the signed-in user
        // changes while this model lives.
        setIsCurrentUser(ProfileUtils.isCurrentUser(profileId));
    }

    @Override
    public int getModelOrderPosition() {
        return this.modelOrderPosition;
    }

}
