// Stand-in for the SQLite wrapper library's defaults (see CityStore): its statement logger and its
// query transformer, which passes queries on unchanged.
package app.storage.db;

import android.util.Log;

import io.reactivex.rxjava3.core.ObservableTransformer;

public final class CacheBindings {
    public static final CityStore.Logger defaultBinding = message -> Log.d("CityStore", message);
    public static final ObservableTransformer<Object, Object> defaultMapping = upstream -> upstream;
}
