/*
 * Shows a list of console state rows plus a switch tied to a stored preference. createBinding
 * inflates the layout, assigns the binding and restores the switch, so it must run before
 * getRecyclerView reads the binding. buildState adds a count row, a banner-path row and a time row
 * through addChunk. Each row's resolve looks up the current session and its feature config,
 * returns a fallback text when either is null, and otherwise hands both to that row's render.
 */
package app.console.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.settings.prefs.PrefsStore
import app.console.config.ConfigCenter
import app.online.config.OnlineConfigData
import app.config.model.RemoteConfig2
import core.feature.console.generated.binding.NqdtConsoleBinding
import app.console.prefs.ConsolePrefs
import app.console.stats.ProxyStats
import app.console.util.time.AppClock
import java.text.SimpleDateFormat
import java.util.Date

internal class ConsoleFragment2 : BaseBindingFragment() {
    /**
     * Reading this before createBinding assigns it throws UninitializedPropertyAccessException,
     * which is what getRecyclerView would hit if called too early.
     */
    lateinit var binding: NqdtConsoleBinding

    class CountRow : LabeledRow(
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 57)
    ) {
        override suspend fun render(
            session: OnlineConfigData,
            feature: RemoteConfig2
        ): CharSequence = ProxyStats.count().toString()
    }

    class ValueRow : LabeledRow(
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 57)
    ) {
        override suspend fun render(
            session: OnlineConfigData,
            feature: RemoteConfig2
        ): CharSequence = feature.bannerPath + ""
    }

    class TimeRow : LabeledRow(
        o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 108)
    ) {
        override suspend fun render(
            session: OnlineConfigData,
            feature: RemoteConfig2
        ): CharSequence {
            val timestamp: Long = AppClock.now()
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared
            // between renders.
            val formatter = SimpleDateFormat(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 144))
            return formatter.format(Date(timestamp))
        }
    }

    companion object {}
    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        // Passing false inflates the layout without attaching it to group.
        binding = NqdtConsoleBinding.inflate(inflater, group, false)

        with(binding.checkBox) {
            // The stored state is applied before the listener is attached, so restoring it does
            // not trigger SwitchListener.
            isChecked = PrefsStore.getBoolean(
                ConsolePrefs.KEY_SWITCH,
                false,
            )
            setOnCheckedChangeListener(SwitchListener)
        }
        return binding
    }

    override suspend fun buildState(): ArrayList<BaseBindingFragment.Item> {
        val rows = ArrayList<BaseBindingFragment.Item>(2)
        addChunk(rows, CountRow())
        addChunk(rows, ValueRow())
        addChunk(rows, TimeRow())
        return rows
    }

    abstract class LabeledRow(label: CharSequence) : AbstractRow<RemoteConfig2>(label)

    abstract class AbstractRow<F>(
        labelText: CharSequence,
    ) : BaseBindingFragment.ChunkBase(labelText) {
        abstract suspend fun render(session: OnlineConfigData, feature: F): CharSequence

        /** Renders from the current session's feature config, or a fallback text if either is missing. */
        @Suppress("UNCHECKED_CAST")
        override suspend fun resolve(): CharSequence {
            // The session is checked first, so a missing session returns its own fallback text
            // before featureCfg is ever read.
            val session = ConfigCenter.SessionHolder.currentSession ?: return OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(
                byteArrayOf(),
                109
            )
            val feature = session.featureCfg ?: return o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(
                byteArrayOf(),
                218
            )
            // Every LabeledRow fixes F to RemoteConfig2, which is the type featureCfg is passed as
            // here; because of type erasure this cast itself is not checked at runtime.
            return render(session, feature as F)
        }

    }
}
