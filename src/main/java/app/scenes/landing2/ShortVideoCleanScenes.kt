package app.scenes.landing2

import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.scenes.landing.BaseScenesLanding
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import kotlinx.coroutines.delay

abstract class ShortVideoCleanScenes : BaseScenesLanding() {

    override fun getHiddenIds() = super.getHiddenIds().apply {
        addAll(arrayOf(24, 1, 10, 8, 16).asList())
    }


    override fun createExtraConfig(): ActionGroup {
        val actions = mutableListOf<NamedAction>()

        actions.add(NamedAction(Base64KeyDecoder.decrypt2(byteArrayOf(), 227)) {
            delay(700)
            true
        })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 205)) {
            delay(700)
            true
        })
        actions.add(NamedAction(StringDecoder.decode(byteArrayOf(), 240)) {
            delay(700)
            true
        })

        // Fixed text once cleaned, otherwise a random size between 400 and 700 (inclusive)
        val targetStatus = if (ScenesManager.getInstance().isCleaned()) {
            StringDecoder.decode(byteArrayOf(), 229)
        } else {
            formatSizeText(0L, (400L..700L).random(Random))
        }

        getSceneState().update(targetStatus)

        return ActionGroup(StringDecoder.decode(byteArrayOf(), 228), "", actions = actions)
    }

    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            asset = "",
            secondaryUrl = Base64KeyDecoder.decrypt2(byteArrayOf(), 241),
            wifiEndpoint = null,
            cellEndpoint = IntPair(0, 100),
            fallbackEndpoint = IntPair(100, 151)
        )
    }

    override fun shouldRequestPermission(): Boolean = true
}
