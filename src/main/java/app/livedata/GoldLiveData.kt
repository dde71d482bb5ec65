package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The app's MutableLiveData: its callers set it from worker threads as well as from the main
 * thread, so a set off the main thread is posted to the main thread instead of throwing.
 */
open class GoldLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }

    /** Sets the value from any thread. */
    fun emit(value: T?) = setValue(value)

    /** The value it holds now; setting it sets the value from any thread. */
    var rawValue: T?
        get() = value
        set(v) = setValue(v)

    /** Sets the value from any thread (the name the clock uses). */
    fun publish(value: T?) = setValue(value)

    /** Sets the value from any thread (the name the web pages use). */
    fun update(value: T?) = setValue(value)

    /** The value it holds now. */
    fun currentValue(): T? = value

    fun current(): T? = value
}
