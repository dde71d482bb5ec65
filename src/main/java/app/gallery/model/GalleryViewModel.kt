package app.gallery.model

import OOO0O00.oOOoo00O.o0000o0O_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.mvvm.UiEventViewModel
import app.config.model2.ResultHolder
import app.screen.model.MenuItem

class GalleryViewModel : UiEventViewModel(){

    var count = 0

    var model: MenuItem? = null

    var progress = o0000o0O_2<Int>()

    var items = o0000o0O_2<MenuItem?>()

    // The media clean pages read the sort code and the shown group under these names.
    val sortMode get() = count
    val sortType get() = count
    val mode get() = count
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

    var state = o0000o0O_2<ResultHolder>()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel() as T
        }
    }
}
