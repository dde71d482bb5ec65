package app.base.arch.core.mvvm.livedata

/** The states a [ResultLiveData] is given, under the name the hotspot view model posts them. */
object Event {
    class Success<T>(value: T) : app.common.lib.base.core.state.types.Success<T>(value)
}
