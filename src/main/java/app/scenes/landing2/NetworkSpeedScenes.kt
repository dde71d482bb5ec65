/*
 * Configures a landing scene for BaseScenesLanding by overriding its hooks: an icon resource,
 * extra hidden ids, a scene item, a group of three timed actions and a set of three integer
 * ranges. No state is kept, and each factory method builds a new object on every call.
 */
package app.scenes.landing2

import app.scenes.core.R
import app.scenes.landing.BaseScenesLanding
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.util.codec.StringDecoder as StringCodec
import app.util.codec.StringDecoder as BuilderCodec
import kotlinx.coroutines.delay
import app.util.codec.StringDecoder as TextDecoder

class NetworkSpeedScenes : BaseScenesLanding() {

    override fun getGuideIconRes(): Int = R.drawable.ic_networkacceleration_function

    /**
     * Takes the parent's list and appends 4 and 9. addAll does not check for duplicates, so an id
     * the parent already returns would appear twice.
     */
    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply {
            addAll(listOf(4, 9))
        }
    }

    /**
     * The eighth argument ends with a random number from 10 to 20 inclusive. Two calls can
     * therefore yield items that differ there, for example 13 on one call and 17 on the next.
     */
    override fun createSceneState(): SceneItem {
        // Fields not passed here keep their declared defaults.
        return SceneItem(
            4,
            TextDecoder.decode(byteArrayOf(), 71),
            StringCodec.decode(byteArrayOf(), 51),
            TextDecoder.decode(byteArrayOf(), 194),
            "",
            StringCodec.decode(byteArrayOf(), 198),
            TextDecoder.decode(byteArrayOf(), 117),
            BuilderCodec.appendDecoded(
                byteArrayOf(),
                244,
                StringBuilder()
                    .append(StringCodec.decode(byteArrayOf(), 123))
                    .append((10..20).random()),
            ),
            TextDecoder.decode(byteArrayOf(), 125),
            hint = StringCodec.decode(byteArrayOf(), 214),
        )
    }

    /**
     * Each action's block suspends for 700 ms and then returns true, with no other work.
     */
    override fun createExtraConfig(): ActionGroup {
        return ActionGroup(
            title = StringCodec.decode(byteArrayOf(), 132),
            subtitle = "",
            actions = arrayListOf(
                NamedAction(
                    name = TextDecoder.decode(byteArrayOf(), 82),
                    block = { delay(700); true },
                ),
                NamedAction(
                    name = StringCodec.decode(byteArrayOf(), 189),
                    block = { delay(700); true },
                ),
                NamedAction(
                    name = StringCodec.decode(byteArrayOf(), 127),
                    block = { delay(700); true },
                ),
            ),
        )
    }

    /**
     * The three pairs are contiguous, 0 to 40, 40 to 120 and 120 to 151, with each starting where
     * the previous one ends.
     */
    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            "",
            StringCodec.decode(byteArrayOf(), 71),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151),
        )
    }
}
