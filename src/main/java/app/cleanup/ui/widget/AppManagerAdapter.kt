/*
 * Shows a set of FileInfo entries in a RecyclerView, each row with an icon, name, last-used label,
 * size and checkbox, and keeps each key's checked flag in a SelectionState view model shared
 * through the hosting AppManagerActivity. The constructor marks every key unchecked and sums all
 * sizes. Binding reads those flags to restore checkbox state and attaches per-position listeners.
 * cleanSelected and refreshTotalSize act only on checked keys. Rows are looked up with elementAt
 * on a Set, so positions follow the set's iteration order; updateApps therefore replaces the whole
 * set and redraws every row.
 */
package app.cleanup.ui.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.main.core.R
import app.model.file.AppUsageStats
import app.model.file.FileInfo
import app.util.log2.Log2
import app.viewmodel.selection.SelectionState
import app.ui.context.getAppContext
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import host.cleanup.appmanager.AppManagerActivity
import app.util.codec.StringDecoder
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The activity must be an AppManagerActivity, because init casts it. showUserData chooses whether
 * the label comes from FileInfo.duration or from usage stats.
 */
open class AppManagerAdapter(var apps: Set<FileInfo>, val activity: Activity, var showUserData: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Sum of fileSize over every entry, checked or not. The checked-only sum lives in
     * viewModel.total.
     */
    var totalSize = BigDecimal(0L)
    lateinit var viewModel: SelectionState
    /**
     * Launches one activity per checked entry; the intent data is a decoded prefix followed by the
     * entry key. Flags are left as they are, so the rebind redraws the same checked state. If
     * anything was launched, enabled is set true; otherwise a short toast is shown.
     */
    open fun cleanSelected() {
        var cleaned = 0
        apps.forEach {
            if (viewModel.flags.get(it.key) == true) {
                val cName = it.key
                val intent = Intent()
                intent.action = StringDecoder.decode(byteArrayOf(), 242)
                intent.data = Uri.parse(Base64KeyDecoder.decode(byteArrayOf(), 119) + cName)
                ContextCompat.startActivity(activity, intent, null)
                cleaned++
            }
        }
        notifyDataSetChanged()
        if (cleaned > 0) {
            viewModel.enabled.value = true
        }
        if (cleaned == 0) {
            Toast.makeText(activity, Base64KeyDecoder.decode(byteArrayOf(), 173), Toast.LENGTH_SHORT).show()
        }

    }

    lateinit var listener: SelectionListener

    init {
        // Scoping the view model to the activity makes every user of that activity share one
        // SelectionState instance.
        viewModel = ViewModelProvider(activity as AppManagerActivity).get(SelectionState::class.java)
        apps.forEach {
            // Every key starts unchecked, overwriting any flag the shared model already holds for
            // that key.
            viewModel.flags.put(it.key, false)
            // Sizes are summed as BigDecimal, so a large total cannot overflow a Long.
            totalSize = totalSize.add(BigDecimal(it.fileSize))
        }
        val packageManager = activity.packageManager
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val appView = inflater.inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(appView)
    }

    override fun getItemCount(): Int {
        return if (apps == null) 0 else apps!!.size
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they identify a row only until the set is replaced.
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AppViewHolder
        // elementAt on a Set walks its iterator up to the position, and each call in this method
        // walks again.
        holder.icon.setImageDrawable(apps.elementAt(position).icon)
        holder.nameText.text = apps.elementAt(position).name
        // A null result and a zero result are handled as separate cases in the relative-time
        // branch below.
        val lastUsedSinceNow = AppUsageStats.lastUsedTime(activity, apps.elementAt(position).key)
        if (showUserData) {
            holder.lastUsedText.text = apps.elementAt(position).let {
                // A duration of zero gives an empty label.
                if (it.duration == 0L) {
                    ""
                } else {
                    val sdf = SimpleDateFormat(Base64KeyDecoder.decode(byteArrayOf(), 202), Locale.CHINA)
                    // If the formatted date contains the decoded marker, a fixed decoded label is
                    // shown instead of the date.
                    sdf.format(Date(it.duration)).let { date ->
                        if (date.contains(StringDecoder.decode(byteArrayOf(), 3))) {
                            Base64KeyDecoder.decode(byteArrayOf(), 141)
                        } else sdf.format(Date(it.duration)).toString()
                    }
                }
            }

        } else
            holder.lastUsedText.text = if (lastUsedSinceNow == null) {
                Base64KeyDecoder.decode(byteArrayOf(), 184)
            } else {
                val diff = System.currentTimeMillis() - lastUsedSinceNow
                // Zero is tested before the sign of diff. A negative diff means the timestamp lies
                // after the current time.
                if (lastUsedSinceNow == 0L) {
                    Base64KeyDecoder.decode(byteArrayOf(), 25)
                } else if (diff < 0) {
                    StringDecoder.decode(byteArrayOf(), 114)
                } else {
                    // Integer division truncates. For example, a diff of 40 days gives day 40,
                    // month 1 and hour 960, so the 1..11 branch builds a label with 1. A diff of 3
                    // days gives month 0 and hour 72, so the day-count label with 3 is used.
                    val week = diff / (1000 * 60 * 60 * 24 * 7)
                    val day = diff / (1000 * 60 * 60 * 24)
                    val month = day / 30
                    val hour = diff / (1000 * 60 * 60)
                    val minute = diff / (1000 * 60)
                    when {
                        month == 0L -> when {
                            hour < 24 -> Base64KeyDecoder.decode(byteArrayOf(), 13)
                            else -> SpanUtils.appendDecoded(byteArrayOf(), 213, StringBuilder().append(day.toInt()))
                        }
                        month in 1..11 -> SpanUtils.appendDecoded(byteArrayOf(), 168, StringBuilder().append("").append(month.toInt()))
                        else -> when {
                            // month 12 covers day 360 to 389: below 365 the month count is shown,
                            // exactly 365 gets one fixed label, and 366 to 389 get another.
                            // Anything beyond 12 months gets a single fixed label.
                            month == 12L -> when {
                                day < 365 -> SpanUtils.concatDecoded(byteArrayOf(), 157, StringBuilder().append("").append(month.toInt()))
                                day == 365L -> Base64KeyDecoder.decode(byteArrayOf(), 168)
                                else -> Base64KeyDecoder.decode(byteArrayOf(), 194)
                            }
                            else -> StringDecoder.decode(byteArrayOf(), 2)
                        }
                    }
                }
            }
            // The preceding else covers only the lastUsedText assignment, so this size line runs
            // in both modes. The size is the file's actual length on disk, not fileSize, and
            // File.length gives 0 for a missing file.
            holder.sizeText.text = if (TextUtils.isEmpty(apps.elementAt(position).filePath)) ""
            else Formatter.formatShortFileSize(
                getAppContext(),
                File(apps.elementAt(position).filePath).length()
            )
            // android.icu.text.SimpleDateFormat exists only from API 24, so logging is skipped
            // below that level.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Log2.log(
                    StringDecoder.decode(byteArrayOf(), 92),
                    StringBuilder()
                        .append(StringDecoder.decode(byteArrayOf(), 55))
                        .append(apps.elementAt(position).name)
                        .append(StringDecoder.decode(byteArrayOf(), 84))
                        .append(Base64KeyDecoder.decode(byteArrayOf(), 103))
                        .append(apps.elementAt(position).key)
                        .append(StringDecoder.decode(byteArrayOf(), 68))
                        .append(Base64KeyDecoder.decode(byteArrayOf(), 42))
                        .append(lastUsedSinceNow)
                        .append(Base64KeyDecoder.decode(byteArrayOf(), 218))
                        .append(StringDecoder.decode(byteArrayOf(), 37))
                        .append(lastUsedSinceNow?.let {
                            // When lastUsedSinceNow is null, the let returns null and the builder
                            // appends the text "null".
                            android.icu.text.SimpleDateFormat(
                                Base64KeyDecoder.decode(byteArrayOf(), 240)
                            ).format(it)
                        })
                        .toString()
                )
            }
        // Clearing the listener first stops a recycled row's old listener from firing on the new
        // isChecked value and changing another position's flag.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = viewModel.flags.get(apps.elementAt(position).key) == true
        // The listeners capture the position at bind time. That stays correct because any change
        // to the set redraws every row.
        holder.checkBox.setOnCheckedChangeListener(CheckedChangeListener(this, position))
        holder.itemView.setOnClickListener(ClickListener(this, position))
    }

    /**
     * Removes zero-size entries from the caller's set in place, then rebuilds totalSize. No flags
     * are added for new keys; an unseen key reads as null and shows unchecked.
     */
    fun updateApps(selected: MutableSet<FileInfo>) {
        val it = selected.iterator()
        while (it.hasNext()) {
            if (it.next().fileSize == 0L) {
                it.remove()
            }
        }
        totalSize = BigDecimal(0L)
        selected.forEach {
            totalSize = totalSize.add(BigDecimal(it.fileSize))
        }
        apps = selected
        notifyDataSetChanged()
    }

    open fun refreshTotalSize() {
        // Resets the total and then adds the sizes of checked entries. The !! relies on the value
        // that was just set.
        viewModel.total.value = BigDecimal(0L)
        apps.forEach {
            if (viewModel.flags.get(it.key) == true) {
                viewModel. total.value = viewModel.total.value!!.add(BigDecimal(it.fileSize))

            }
        }
        // The title is built from a decoded prefix plus the short formatted size. The total is a
        // sum of Longs, so toLong loses nothing.
        viewModel.title.setValue(viewModel.total.value!!.let {
            SpanUtils.appendDecoded(
                byteArrayOf(), 220,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 101))
                    .append(Formatter.formatShortFileSize(getAppContext(), it.toLong()))
            )
        })
    }

    /**
     * Finds each child view once per inflated row, so rebinding reuses the same references.
     */
    class AppViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.findViewById(R.id.iv_appIcon)
        val nameText: TextView = root.findViewById(R.id.tv_appName)
        val lastUsedText: TextView = root.findViewById(R.id.tv_appNoUseTime)
        val sizeText: TextView = root.findViewById(R.id.tv_appSize)
        val checkBox: CheckBox = root.findViewById(R.id.app_select)
    }

    /**
     * Callback carrying the selection count, for whoever assigns listener.
     */
    interface SelectionListener {

        fun onSelectionChanged(count: Int)
    }

}
