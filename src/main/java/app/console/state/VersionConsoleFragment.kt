/*
 * Builds the rows of a version console list: on Dispatchers.IO it lists an asset directory and
 * reads an XML config loader's entries, then adds two labelled rows that read strings from that
 * loader and one dash-splitting row per listed file name. The binding is created in inflateBinding
 * and must exist before getRecyclerView or onActivityCreated use it.
 */
package app.console.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.xml.XmlConfigLoader.AssetConfigLoader as XmlConfigLoader
import core.feature.console.generated.binding.PppConsoleListBinding
import app.util.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.codec.StringDecoder as TextDecoder

class VersionConsoleFragment : ActiveStatus() {
    companion object {}

    /**
     * Assigned only in inflateBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PppConsoleListBinding

    /**
     * Both labelled rows share one loader and differ only in the label passed to getString.
     */
    class LabelledEntryRow(
        sequence: CharSequence,
        val entry: XmlConfigLoader,
        val label: String
    ) : Segment(sequence) {
        override suspend fun nextChunk(): CharSequence = entry.getString(label)
    }

    class DashSuffixSegment(sequence: CharSequence) : Segment(sequence) {
        // Returns the text after the first '-' and keeps the part before it as the sequence.
        override suspend fun nextChunk(): CharSequence {
            // Example: "a-b-c" gives dashIdx 1, returns "b-c" and leaves the sequence as "a"; a
            // further call on "a" yields NO_CHUNK.
            val dashIdx = sequence.indexOf('-')
            return if (dashIdx != -1) {
                val segment = sequence.subSequence(0, dashIdx)
                val next = sequence.subSequence(dashIdx + 1, sequence.length)
                sequence = segment
                next
            } else {
                NO_CHUNK
            }
        }
    }

    override suspend fun buildConsoleItems(): ArrayList<Entry> {
        val activity = requireActivity()
        val fileList = withContext(Dispatchers.IO) {
            // Decodes the path passed to AssetManager.list
            val bytes = byteArrayOf()
            // Runs downward so each byte is XORed with its predecessor before that predecessor
            // changes.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // Guarded because indexing an empty array would throw.
            if (bytes.isNotEmpty()) bytes[0] = (99 xor bytes[0].toInt()).toByte()
            activity.assets.list(String(bytes, Charsets.UTF_8))
        }
        // Capacity is the file count plus the two labelled rows; a null listing counts as zero.
        val items = ArrayList<Entry>((fileList?.size ?: 0) + 2)

        val assetsEntriesLoader = XmlConfigLoader(
            StringDecoder.decode(byteArrayOf(), 23),
            TextDecoder.decode(byteArrayOf(), 193)
        )
        val assetsEntries = withContext(Dispatchers.IO) {
            assetsEntriesLoader.entries
        }

        // When entries are null or empty, only the file rows are added.
        if (!assetsEntries.isNullOrEmpty()) {
            addItem(items, LabelledEntryRow(
                TextDecoder.decode(byteArrayOf(), 11),
                assetsEntriesLoader,
                TextDecoder.decode(byteArrayOf(), 56)))

            addItem(items, LabelledEntryRow(
                StringDecoder.decode(byteArrayOf(), 252),
                assetsEntriesLoader,
                TextDecoder.decode(byteArrayOf(), 131),
            ))
        }

        fileList?.forEach { name ->
            addItem(items, DashSuffixSegment(name))
        }
        return items
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passes false so the inflated view is not attached to the container here.
        binding = PppConsoleListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.key = TextDecoder.decode(byteArrayOf(), 115)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
