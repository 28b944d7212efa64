/*
 * Concrete feed loading manager whose FeedRepository is field-injected; disposal on destroy comes
 * from the base class.
 */
package com.weldatra.advodroid.activityfeed.paging;

import javax.inject.Inject;

import feed3.FeedRepository;

public class FeedsLoadingManager extends BaseFeedsLoadingManager {
    @Inject
    public FeedRepository feedLoader;
}
