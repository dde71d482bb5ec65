package app.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * GoldLiveData is the app's name for androidx MutableLiveData (the imports alias it), with the two
 * calls below.
 */

/** Sets the value: at once on the main thread, else posted to it. */
fun <T> MutableLiveData<T>.emit(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        this.value = value
    } else {
        postValue(value)
    }
}

/** The value it holds now. */
fun <T> LiveData<T>.currentValue(): T? = value
