package app.scenes

import androidx.lifecycle.MutableLiveData

/** Tells who shows the scenes that the scene list changed (a scene was shown: it waits its turn). */
class ScenesNotifier {
    val changed = MutableLiveData<Boolean>()

    fun notifyChanged(fromUser: Boolean) {
        changed.postValue(fromUser)
    }

    companion object {
        val instance by lazy { ScenesNotifier() }
    }
}
