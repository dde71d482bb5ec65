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

    var items = o0000o0O_2<MenuItem>()

    var state = o0000o0O_2<ResultHolder>()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GalleryViewModel() as T
        }
    }
}
