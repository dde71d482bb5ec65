/*
 * Builds a console list screen in which each row renders one section of the current online config
 * session as text. loadItems returns thirteen row objects in a fixed order, and that order is the
 * display order. Each row extends ItemProvider. Its resolveItem gets the session from
 * SessionManager, picks a config section with getValue, and calls the suspend buildState only when
 * both are present. Many PollConfig rows also read a counter from CounterStores, waiting for the
 * first value of that flow, and show it next to the configured limit. The binding is stored in a
 * lateinit field by inflateBinding, so getRecyclerView and onActivityCreated depend on inflation
 * having happened first.
 */
package app.console.state

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tz.gg.appproxy.config.bean.WinMsg
import app.console.data.DelayRepository
import core.feature.console.generated.binding.PppConsoleListBinding
import app.online.config.OnlineConfigData
import app.online.config.model.AdConfig
import app.online.config.model.PollConfig
import app.online.config.model.StateConfig
import app.online.config.model.SwitchConfig
import app.config.model.NameRules
import app.online.config.SessionManager
import app.store.counter.CounterStores
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.util.text.SpanUtils
import kotlinx.coroutines.flow.first

/**
 * Console list that shows values of the current online config session as text items.
 */
class NewsMultiBinding : BaseBindingFragment() {
    /**
     * Assigned only in inflateBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PppConsoleListBinding

    /**
     * The add order here is the order the rows appear on screen; the initial capacity of 16 leaves
     * room for all thirteen rows.
     */
    override suspend fun loadItems(): ArrayList<ItemGroup> {
        val items = ArrayList<ItemGroup>(16)
        items.addItem(DelayStatusItem())
        items.addItem(ItemNameFormatter())
        items.addItem(ItemStateDetailItem())
        items.addItem(CountItem())
        items.addItem(StateItem())
        items.addItem(SummaryItem())
        items.addItem(NewsMultiBinding.CateTypeCountItem())
        items.addItem(ConsoleStateBuilder())
        items.addItem(CategoryInfoItem())
        items.addItem(DetailItem())
        items.addItem(ItemInfoItem())
        items.addItem(ItemFullInfoItem())
        items.addItem(ItemListItem())
        return items
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PppConsoleListBinding {
        val binding = PppConsoleListBinding.inflate(inflater, container, false)
        // Keeps the inflated binding so getRecyclerView and onActivityCreated can reach the same
        // views.
        this.binding = binding
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, so the view and the binding field already exist when the title is set.
        binding.togoTitle = Base64KeyDecoder.decrypt2(byteArrayOf(),187)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Joins placements with ", " using each element's toString, so two placements p1 and p2
         * give "p1, p2". An empty list gives an empty string; callers pass null lists on as null
         * instead of calling this.
         */
        private fun decodeList(list: List<PollConfig.Placement>): String {
            if (list.isEmpty()) return ""
            return list.joinToString(separator = ", ") { it.toString() }
        }
    }

    /**
     * F is the type of config section a row reads; subclasses supply how to pull it from the
     * session and how to format it.
     */
    abstract class ItemProvider<F>(
        key: CharSequence
    ) : ChunkBase(key){

        // Returns a placeholder text when there is no session or no value for this item.
        override suspend fun resolveItem(): CharSequence? {
            // The checks run in order: no session returns one placeholder, and a missing section
            // returns a different one, so buildState always gets a non-null value.
            val session = SessionManager.getSession() ?: return Base64KeyDecoder.decrypt2(byteArrayOf(),176)
            val value = getValue(session)
            if(value == null) return Base64KeyDecoder.decrypt2(byteArrayOf(),97)

            return buildState(session,value)
        }

        /**
         * Returning null here makes resolveItem show the missing-value placeholder instead of
         * calling buildState.
         */
        abstract fun getValue(session: OnlineConfigData):F?

        abstract suspend fun buildState(session: OnlineConfigData, value: F):CharSequence
    }

    /**
     * Base for every row that formats the session's PollConfig, so those rows only implement
     * buildState.
     */
    abstract class TextItemProvider(
        key: CharSequence
    ) : ItemProvider<PollConfig>(key){
        override fun getValue(session: OnlineConfigData):PollConfig? {
            return session.pollCfg
        }
    }

    class DelayStatusItem: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),101),
    ) {

        /**
         * Waits for the first status the repository flow emits for this delay and block; first()
         * throws NoSuchElementException if the flow completes without emitting.
         */
        suspend fun getDelayStatus(iDelay: Long, block: String): String {
            return DelayRepository.get().query { it.delayStatus(iDelay, block) }.first()
        }

        override suspend fun buildState(
            session: OnlineConfigData,
            value: PollConfig
        ): String {
            // The six lookups run one after another, each suspending until its flow emits, so the
            // row appears only when all six are ready.
            val first = getDelayStatus(value.firstDelay, StringDecoder.decode(byteArrayOf(),18))
            val second = getDelayStatus(value.secondDelay, StringDecoder.decode(byteArrayOf(),219))
            val third = getDelayStatus(value.thirdDelay, Base64KeyDecoder.decrypt2(byteArrayOf(),252))
            val fourth = getDelayStatus(value.fourthDelay, StringDecoder.decode(byteArrayOf(),146))
            val fifth = getDelayStatus(value.fifthDelay, StringDecoder.decode(byteArrayOf(),134))
            val sixth = getDelayStatus(value.sixthDelay, Base64KeyDecoder.decrypt2(byteArrayOf(),36))
            // Alternates labeled and tagged appends after the first status, and finishWith closes
            // the text with the sixth.
            val builder = SpanUtils.startWith(first)
            SpanUtils.appendLabeled(byteArrayOf(),173, builder, second)
            SpanUtils.appendTagged(byteArrayOf(),4, builder, third)
            SpanUtils.appendLabeled(byteArrayOf(),217, builder, fourth)
            SpanUtils.appendTagged(byteArrayOf(),142, builder, fifth)
            return SpanUtils.finishWith(byteArrayOf(),158, builder, sixth)
        }

    }

    class ConsoleStateBuilder: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),58),
    ) {
        override suspend fun buildState(
            session: OnlineConfigData,
            value: PollConfig
        ): String{
            // Shown after the counter in the form count(limit), so a count of 3 and a limit of 5
            // end the text with "3(5)".
            val limit = value.stateLimit
            val store = CounterStores.get()
            // Decodes the counter key in place.
            val bs = byteArrayOf()
            // Walks from the last byte down to index 1, so each byte is XORed with its neighbour's
            // unchanged value. Bytes [x, y, z] become [x, y^x, z^y]. Going upward would XOR with
            // neighbours that were already changed.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // Only the first byte is XORed with this row's constant, so [x, y, z] ends as [x^c,
            // y^x, z^y]. The guard skips an empty array, where index 0 does not exist.
            if (bs.isNotEmpty()) bs[0] = (223 xor bs[0].toInt()).toByte()
            // The rebuilt bytes, read as UTF-8, form the counter key, and the row waits for the
            // stored int's first emission.
            val count = store.readInt(String(bs, Charsets.UTF_8)).first()
            val list = value.statePlacements
            // A null placement list stays null instead of becoming an empty string.
            val s = if (list != null) decodeList(list) else null
            val builder = StringBuilder()
            SpanUtils.appendLabeled(byteArrayOf(),140, builder, s)
            return builder.append(StringDecoder.decode(byteArrayOf(),151)).append(count).append('(').append(limit).append(')').toString()
        }
    }

    class ItemNameFormatter: ItemProvider<AdConfig>(
        key = Base64KeyDecoder.decrypt2(byteArrayOf(),224),
    ) {
        override fun getValue(session: OnlineConfigData):AdConfig? {
            return session.adCfg
        }

        override suspend fun buildState(session: OnlineConfigData, value: AdConfig):String{
            // Appends the config's toString, a separator, and its status, then a closing bracket.
            val st = value.toString() + StringDecoder.decode(byteArrayOf(),127) + value.status + "]"
            return st
        }
    }
    class ItemStateDetailItem: ItemProvider<SwitchConfig>(
        key = Base64KeyDecoder.decrypt2(byteArrayOf(),248),
    ) {
        override fun getValue(session: OnlineConfigData):SwitchConfig? {
            return session.switchCfg
        }

        override suspend fun buildState(session: OnlineConfigData, value: SwitchConfig):String{
            // Each of the four switch entries is read with a safe call, so a missing entry appends
            // the text "null" instead of throwing.
            val builder = StringBuilder().append(Base64KeyDecoder.decrypt2(byteArrayOf(),134))
            builder.append(value.first?.type).append(Base64KeyDecoder.decrypt2(byteArrayOf(),57))
            builder.append(value.second?.type).append(Base64KeyDecoder.decrypt2(byteArrayOf(),210))
            builder.append(value.third?.type).append(StringDecoder.decode(byteArrayOf(),15))
            return SpanUtils.finishWithChar(builder, value.fourth?.type, '}')
        }
    }

    class CountItem: ItemProvider<NameRules>(
        key = StringDecoder.decode(byteArrayOf(),51),
    ) {
        override fun getValue(session: OnlineConfigData):NameRules? {
            return session.userCfg
        }

        override suspend fun buildState(session: OnlineConfigData, value: NameRules):String{
            // A null entry list counts as zero, so the row still shows a number.
            val size = value.entries?.size ?: 0
            return StringDecoder.decode(byteArrayOf(),15) + size
        }
    }

    class CategoryInfoItem: TextItemProvider(
        key = Base64KeyDecoder.decrypt2(byteArrayOf(),220),
    ) {
        override suspend fun buildState(
            session: OnlineConfigData,
            value: PollConfig
        ): String{
            // Follows the same steps as ConsoleStateBuilder, but with this row's own placements,
            // counter key constant and limit.
            val list = value.categoryPlacements
            val s = if (list != null) decodeList(list) else null
            val store = CounterStores.get()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // Uses a different first-byte constant from the other rows, so each row builds its own
            // counter key with the same loop.
            if (bs.isNotEmpty()) bs[0] = (126 xor bs[0].toInt()).toByte()
            val count = store.readInt(String(bs, Charsets.UTF_8)).first()
            val limit = value.categoryLimit
            val builder = StringBuilder()
            builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(),40))
            builder.append(value.categoryLabel)
            SpanUtils.appendLabeled(byteArrayOf(),215, builder, s)
            // Writes the count, an opening parenthesis and the limit; finishLabel then completes
            // the text.
            builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(),231)).append(count).append('(').append(limit)
            return SpanUtils.finishLabel(byteArrayOf(),222, builder)
        }
    }

    class StateItem: ItemProvider<StateConfig>(
        key = StringDecoder.decode(byteArrayOf(),229),
    ) {
        override fun getValue(session: OnlineConfigData):StateConfig? {
            return session.stateCfg
        }

        override suspend fun buildState(session: OnlineConfigData, value: StateConfig):String{
            // Wraps the state config's toString in braces.
            val st = "{" + value + "}"
            return st
        }
    }

    class SummaryItem: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),84),
    ) {
        override suspend fun buildState(session: OnlineConfigData, value: PollConfig):String{
            val s = value.primaryId
            val s1 = value.secondaryId
            val builder = StringBuilder()
            // Appends the primary and secondary ids with labels, then the time zone after a
            // separator.
            SpanUtils.appendLabeled(byteArrayOf(),240, builder, s)
            SpanUtils.appendLabeled(byteArrayOf(),241, builder, s1)
            return builder.append(StringDecoder.decode(byteArrayOf(),107)).append(value.timeZone).toString()
        }
    }

    class DetailItem: TextItemProvider(
        key = Base64KeyDecoder.decrypt2(byteArrayOf(),91),
    ) {
        override suspend fun buildState(
            session: OnlineConfigData,
            value: PollConfig
        ): String{
            val limit = value.detailLimit
            val store = CounterStores.get()
            // Builds the counter key with the same backward XOR pass, using this row's first-byte
            // constant.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (174 xor bs[0].toInt()).toByte()
            val count = store.readInt(String(bs, Charsets.UTF_8)).first()
            val s = value.detailId
            val s1 = value.primaryId
            val s2 = value.secondaryId
            val s3 = value.detailExtra
            val list = value.detailPlacements
            val s4 = if (list != null) decodeList(list) else null
            val builder = StringBuilder()
            builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(),176))
            builder.append(value.detailLabel)
            // Order of parts: label, detail id, placements, count(limit, primary id, extra, then
            // finishWith adds the secondary id.
            SpanUtils.appendLabeled(byteArrayOf(),191, builder, s)
            SpanUtils.appendTagged(byteArrayOf(),33, builder, s4)
            builder.append(StringDecoder.decode(byteArrayOf(),170))
            builder.append(count)
            builder.append('(')
            builder.append(limit)
            SpanUtils.appendLabeled(byteArrayOf(),239, builder, s1)
            SpanUtils.appendTagged(byteArrayOf(),62, builder, s3)
            return SpanUtils.finishWith(byteArrayOf(),68, builder, s2)
        }
    }

    /**
     * The type argument is itself nullable, but resolveItem already turns a null list into a
     * placeholder, so buildState's own check mostly catches empty lists.
     */
    class CateTypeCountItem: ItemProvider<List<WinMsg>?>(
        key = Base64KeyDecoder.decrypt2(byteArrayOf(),212),
    ) {
        override fun getValue(session: OnlineConfigData):List<WinMsg>?  {
            return session.winMsgs
        }

        override suspend fun buildState(session: OnlineConfigData, value: List<WinMsg>?):String{
            // An empty list gets its own placeholder text, so the counting loop always sees at
            // least one message.
            if (value.isNullOrEmpty()) {
                return Base64KeyDecoder.decrypt2(byteArrayOf(),188)
            }
            // Counts messages per cateType. Types a, a, b give a=2 and b=1, and the text shows the
            // total of 3 before the per-type summary.
            val counts = ArrayMap<String, Int>(4)
            for (message in value) {
                val key = message.cateType
                val current = counts[key] ?: 0
                counts[key] = current + 1
            }
            val summary = StringBuilder()
            // Entries follow ArrayMap's iteration order, which need not match the order the
            // messages arrived in.
            for ((cateType, count) in counts) {
                // Adds the separator only between entries, never before the first one.
                if (summary.isNotEmpty()) {
                    summary.append(StringDecoder.decode(byteArrayOf(),158))
                }
                summary.append(cateType)
                summary.append(StringDecoder.decode(byteArrayOf(),224))
                summary.append(count)
            }
            return (StringDecoder.decode(byteArrayOf(),90) + value.size +
                    StringDecoder.decode(byteArrayOf(),101) + summary + '}').toString()

        }
    }

    class ItemInfoItem: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),205),
    ) {
        override suspend fun buildState(session: OnlineConfigData, value: PollConfig):String{
            val list = value.infoPlacements
            val s = if (list != null) decodeList(list) else null
            val extra = value.infoExtra
            val store = CounterStores.get()
            // The first counter key is built with the backward XOR pass and read as an int.
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (124 xor bs[0].toInt()).toByte()
            val count = store.readInt(String(bs, Charsets.UTF_8)).first()
            // A second counter comes from its own key, built the same way but with the constant
            // XORed on the right. readValue falls back to 0 as its default.
            val totalStore = CounterStores.get()
            val totalBytes = byteArrayOf()
            for (i in totalBytes.size - 1 downTo 1) {
                totalBytes[i] = (totalBytes[i].toInt() xor totalBytes[i - 1].toInt()).toByte()
            }
            if (totalBytes.isNotEmpty()) totalBytes[0] = (totalBytes[0].toInt() xor 177).toByte()
            val total = totalStore.readValue(String(totalBytes, Charsets.UTF_8), 0).first()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(),53))
            builder.append(value.params)
            builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(),250))
            builder.append(value.featureCfg)
            SpanUtils.appendTagged(byteArrayOf(),17, builder, s)
            SpanUtils.appendTagged(byteArrayOf(),190, builder, extra)
            // Puts the two counters side by side with a separator between them, before finishLabel
            // closes the text.
            builder.append(StringDecoder.decode(byteArrayOf(),126)).append(count)
                .append(Base64KeyDecoder.decrypt2(byteArrayOf(),190)).append(total)
            return SpanUtils.finishLabel(byteArrayOf(),236, builder)
        }
    }

    class ItemFullInfoItem: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),79),
    ) {
        override suspend fun buildState(
            session: OnlineConfigData,
            value: PollConfig
        ): String{
            val list = value.fullInfoPlacements
            // A null placement list stays null and is handed to appendTagged as is.
            val s = if (list != null) decodeList(list) else null
            val store = CounterStores.get()
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            // Builds this row's counter key with the shared backward XOR loop, using its own
            // first-byte constant.
            if (bs.isNotEmpty()) bs[0] = (222 xor bs[0].toInt()).toByte()
            val count = store.readInt(String(bs, Charsets.UTF_8)).first()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(),37))
            builder.append(value.channel)
            SpanUtils.appendTagged(byteArrayOf(),13, builder, s)
            builder.append(Base64KeyDecoder.decrypt2(byteArrayOf(),235)).append(count)
            return SpanUtils.finishLabel(byteArrayOf(),228, builder)
        }
    }

    class ItemListItem: TextItemProvider(
        key = StringDecoder.decode(byteArrayOf(),220),
    ) {
        override suspend fun buildState(session: OnlineConfigData, value: PollConfig):String{
            val list = value.listPlacements
            val s = if (list != null) decodeList(list) else null
            // Plain string concatenation, so a null placement list or label shows up as the text
            // "null" inside the braces.
            return StringDecoder.decode(byteArrayOf(),205) + value.listLabel +
                    StringDecoder.decode(byteArrayOf(),234) + s + '}'

        }
    }
}
