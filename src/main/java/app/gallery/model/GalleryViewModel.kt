package app.gallery.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.config.model2.ResultHolder
import app.screen.model.MenuItem

class GalleryViewModel : UiEventViewModel(){

    var count = 0

    var model: MenuItem? = null

    var progress = SortCode()

    /** The chosen sort or filter code; the pages' tab callbacks set it under several names. */
    class SortCode : MutableLiveData<Int>() {
        fun set(code: Int) {
            value = code
        }

        fun update(code: Int) = set(code)
        fun add(code: Int) = set(code)
        fun dispatch(code: Int) = set(code)
        fun setSceneType(code: Int) = set(code)
        fun setState(code: Int) = set(code)
    }

    val dispatcher get() = progress
    val sceneInfo get() = progress
    val initialState get() = progress
    fun getFlags() = progress

    var items = GroupLiveData()

    /** The shown group; the pages load it under this name. */
    class GroupLiveData : MutableLiveData<MenuItem?>() {
        fun load(group: MenuItem?) = postValue(group)
    }

    // The media clean pages read the entry type (kept in count) and the shown group under these names.
    val sortMode get() = count
    val sortType get() = count
    @get:JvmName("modeCode")
    val mode get() = count
    fun getMode() = count
    var menu: MenuItem?
        get() = model
        set(value) {
            model = value
        }
    val menuLiveData get() = items
    var currentGroup: MenuItem?
        get() = model
        set(value) {
            model = value
        }

    /** Saving a group shows it again: the pages observe [items]. */
    val store = GroupStore()
    val groupStore get() = store

    inner class GroupStore {
        fun save(group: MenuItem?) {
            items.value = group
        }

        fun updateGroup(group: MenuItem?) = save(group)
    }

    var state = MutableLiveData<ResultHolder>()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel() as T
        }
    }
}
