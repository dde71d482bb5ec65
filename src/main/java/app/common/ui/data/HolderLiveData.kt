package app.common.ui.data

import androidx.lifecycle.MutableLiveData

/** Live data of a [Holder]. */
class HolderLiveData<T> : MutableLiveData<Holder<T>>()
