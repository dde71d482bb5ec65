// Stand-in for the SQLite wrapper library's default scheduler (see app.storage.db.CityStore): Rx's I/O one.
package CollectionUtils.base.core.defaults;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class WorkSchedulers {
    public static final Scheduler defaultScheduler = Schedulers.io();
}
