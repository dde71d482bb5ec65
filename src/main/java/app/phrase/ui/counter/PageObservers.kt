package app.phrase.ui.counter

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.state.PhraseCell
import app.model.state.ResourcePair
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** The page's counters ([CountObserver]) under the name the page gives them. */
typealias PhraseStateObserver = CountObserver<ResourcePair>

/** The player's gold in the page's wallet. */
class UserInfoObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(gold: Float?) {
        fragment.binding.toolbar.setWalletBalance(gold ?: 0f)
    }
}

/** The character the player picked, shown in the grid's blank. */
class SelectedWordObserver(private val fragment: PhraseFragment) : Observer<PhraseCell> {
    override fun onChanged(selected: PhraseCell) {
        val grid = fragment.layoutAdapter ?: return
        grid.entries.firstOrNull { it.highlighted }?.hint = selected.label
        grid.notifyDataSetChanged()
    }
}

/** An answer's award closed without the next question (2): the blank is emptied for another try. */
class PhraseResultObserver(private val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(mode: Int) {
        val grid = fragment.layoutAdapter ?: return
        if (mode == 2) {
            grid.entries.firstOrNull { it.highlighted }?.hint = null
            grid.notifyDataSetChanged()
        }
    }
}

class PhraseViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PhraseViewModel() as T
}
