/*
 * Abstract feed store whose subclasses supply the paged queries, lookups and deletes. The concrete
 * methods here choose which paged query to build or which rows to clear. They read the session id
 * from SessionStore on every call and pass it down together with the key. replaceFeedsForKeys
 * clears old rows for the given keys and then inserts the new list.
 */
package app.assistant2;

import androidx.lifecycle.LiveData;

import app.core.SessionStore;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.List;

import androidx.paging.DataSource;

import text.StringUtils;

public abstract class BaseFeedDao implements WriteDao<Feed> {

  public abstract DataSource.Factory<Integer, Feed> createFeedPagingSourceById(String id, String sessionId);

  public abstract DataSource.Factory<Integer, Feed> createFeedPagingSource(String channelId, String sessionId);

  public abstract LiveData<Feed> getFeedLiveData(String feedId);

  public abstract List<Feed> getFeedsForChannel(String channelId);

  public DataSource.Factory<Integer, Feed> createFeedSourceWithFallback(String feedId, String programId) {
    // If StringUtils.t passes for feedId, the id query uses feedId. Otherwise the same id query
    // runs with programId, so both branches build their source from createFeedPagingSourceById.
    if (StringUtils.t(feedId)) {
      return createFeedPagingSourceById(feedId, SessionStore.getSessionId());
    }
    return createFeedPagingSourceById(programId, SessionStore.getSessionId());
  }

  public DataSource.Factory<Integer, Feed> createFeedSourceWithSecondary(String feedId, String channelId) {
    if (StringUtils.t(feedId)) {
      return createFeedPagingSourceById(feedId, SessionStore.getSessionId());
    }
    // Here the fallback switches to the channel query, where createFeedSourceWithFallback keeps
    // the id query.
    return createFeedPagingSource(channelId, SessionStore.getSessionId());
  }

  public void replaceFeedsForKeys(List<Feed> feeds, String channelId, String programId) {
    if (StringUtils.t(programId)) {
      deleteOldFeeds(programId, SessionStore.getSessionId());
    }
    if (StringUtils.t(channelId)) {
      deleteFeedsForChannel(channelId, SessionStore.getSessionId());
    }
    // The insert runs last so the deletes above cannot remove rows from feeds. Each delete runs
    // only when its key passes the StringUtils.t check.
    insertAll(feeds);
  }

  public abstract void deleteAll();

  public abstract void updateAll(List<Feed> feeds);

  public abstract void deleteFeedById(String feedId);

  public abstract void deleteFeedsByIds(List<String> ids);

  public abstract void deleteFeedsForChannel(String group_id, String sessionId);

  public abstract void deleteOldFeeds(String channelId, String sessionId);

  public abstract void deleteFeedsForUser(String sessionId);

  public abstract void deleteFeedsForGroup(String channelId, String sessionId);

  public abstract void deleteFeedsByProgram(String programIdentifier);
}
