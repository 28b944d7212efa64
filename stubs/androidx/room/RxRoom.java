// Stand-in for androidx.room:room-rxjava2's RxRoom, whose served versions (2.0.0, 2.8.x) do not fit room 2.6: runs
// a generated DAO query as an RxJava 2 Single.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {}

  /** A Single that runs the query when subscribed to; a query that finds no row fails it. */
  public static <T> Single<T> createSingle(Callable<T> query) {
    return Single.fromCallable(query);
  }
}
