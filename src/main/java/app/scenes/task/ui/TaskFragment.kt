/*
 * Shows a task list screen. When it first becomes visible, it broadcasts an event, sets an initial
 * status text and asks the activity-scoped view model for config. It then connects three LiveData
 * streams to observers that rewrite the status text, feed the list adapter and refresh single
 * rows. Results leave through resultCallback, which the consumer clears after one use.
 */
package app.scenes.task.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.popup.AdLoadViewModel
import app.analytics.throttle.EventDispatcher
import app.ui.base.core.BaseBindingFragment
import app.cache.store.NamedPredicate
import app.core.databinding.TaskBinding
import app.scenes.adapter.TaskAdapter
import app.screen.model.PairConsumer
import app.util.codec.StringDecoder
import app.list.adapter.ItemAdapter

class TaskFragment : BaseBindingFragment<TaskBinding>() {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 97)
    }

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for AdLoadViewModel
     * gets this one instance.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(AdLoadViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TaskBinding.inflate(inflater, container, false)

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Each byte was XORed with its predecessor; undo it from the end
        val eventBytes = byteArrayOf()
        for (index in eventBytes.size - 1 downTo 1) {
            eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
        }
        if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 255).toByte()
        EventDispatcher.broadcast(String(eventBytes), viewModel.params)

        val statusText = binding.statusText
        val builder = StringBuilder()
        val textBytes = byteArrayOf()
        for (index in textBytes.size - 1 downTo 1) {
            textBytes[index] = (textBytes[index].toInt() xor textBytes[index - 1].toInt()).toByte()
        }
        if (textBytes.isNotEmpty()) textBytes[0] = (textBytes[0].toInt() xor 173).toByte()
        statusText.text =
            builder.append(String(textBytes))
                .append(StringDecoder.decode(byteArrayOf(), 2))
                .toString()
        // The consumer forwards the fetched boolean to whatever resultCallback holds when the
        // answer arrives.
        viewModel.fetchConfig(BooleanResultConsumer(this))

        val taskList = binding.taskList
        taskList.layoutManager = LinearLayoutManager(requireContext())
        // Using viewLifecycleOwner stops these observers when the fragment's view is destroyed, so
        // they stop reaching into the binding after that.
        viewModel.loadedLiveData.observe(viewLifecycleOwner, StatusTextObserver(this))
        viewModel.itemsLiveData.observe(viewLifecycleOwner, TaskListObserver(this))
        viewModel.countLiveData.observe(viewLifecycleOwner, ItemChangeObserver(this))
    }

    /**
     * Despite the name, this is the RecyclerView adapter. TaskListObserver attaches it when the
     * first item list arrives.
     */
    val parentViewModel by lazy {
        ItemAdapter().apply {
            register(NamedPredicate::class, TaskAdapter())
        }
    }

    var resultCallback: PairConsumer<Fragment, Boolean>? = null
}
