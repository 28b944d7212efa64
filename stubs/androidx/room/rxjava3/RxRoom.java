// Stand-in for androidx.room:room-rxjava3's RxRoom (not served): runs a generated DAO query as an RxJava 3 Single.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {}

  /** A Single that runs the query when subscribed to; a query that finds no row fails it. */
  public static <T> Single<T> createSingle(Callable<T> query) {
    return Single.fromCallable(query);
  }
}
