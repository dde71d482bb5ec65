/*
 * Pushes each new Snapshot into the fragment's text and tag lists. On the first delivery it
 * creates each adapter and attaches it to its recycler; after that it swaps in the new data and
 * redraws. It then removes the overlay and restarts the phrase refresh coroutine.
 */
package app.phrase.ui.counter

import androidx.lifecycle.Observer
import app.module.game.phrase.databinding.ActiveStatus
import app.model.state.Snapshot
import app.phrase.ui.counter.adapter.PhraseTagAdapter
import app.phrase.ui.counter.adapter.PhraseTextAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.launch

class ListUpdateObserver(private val fragment: PhraseFragment) : Observer<Snapshot> {
    override fun onChanged(listState: Snapshot) {
        with(fragment) {
            // Each adapter is built and attached once, so later snapshots reuse the same instance
            // and only replace its data.
            if (layoutAdapter == null) {
                layoutAdapter = PhraseTextAdapter(listState.entries)
                (binding as ActiveStatus).textRecycler.setAdapter(layoutAdapter)
            } else {
                layoutAdapter!!.entries = listState.entries
                layoutAdapter!!.notifyDataSetChanged()
            }

            if (phraseAdapter == null) {
                phraseAdapter = PhraseTagAdapter(listState.children)
                (binding as ActiveStatus).tagRecycler.setAdapter(phraseAdapter)
                // The click listener is set only when the tag adapter is created, so reused
                // adapters keep this listener.
                phraseAdapter?.itemClickListener = ItemClickListener()
            } else {
                phraseAdapter!!.tags = listState.children
                phraseAdapter!!.notifyDataSetChanged()
            }

            removeOverlay()
            // Cancels the refresh started for the previous snapshot before loadJob is set to the
            // one for this snapshot.
            loadJob?.cancel()
            loadJob = scope.launch( block = RefreshPhrasesCoroutine(this, null))
        }
    }
}
