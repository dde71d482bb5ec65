package app.core.scenes.manager.landing.items

import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import app.scenes.landing.BaseScenesLanding
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.sceneslib.entity.SceneCategory
import app.util.codec.StringDecoder
import kotlinx.coroutines.delay

class CleanFragment : BaseScenesLanding() {
    override fun getHiddenIds(): MutableList<Int> =
        super.getHiddenIds().apply {
            addAll(listOf(26, 4))
        }

    override fun createSceneState() = SceneItem(
        26,
        StringDecryptorRoot.decrypt(byteArrayOf(), 119),
        StringDecoder.decode(byteArrayOf(), 38),
        StringDecoder.decode(byteArrayOf(), 232),
        "",
        StringDecoder.decode(byteArrayOf(), 15),
        StringDecoder.decode(byteArrayOf(), 216),
        StringDecryptorRoot.decrypt(byteArrayOf(), 165),
        StringDecoder.decode(byteArrayOf(), 178),
        category = SceneCategory.CLEANER,
        hint = StringDecryptorRoot.decrypt(byteArrayOf(), 172),
    )

    // Each step only waits briefly and then reports success.
    override fun createExtraConfig() = ActionGroup(
        title = StringDecryptorRoot.decrypt(byteArrayOf(), 206),
        subtitle = "",
        actions = arrayListOf(
            NamedAction(
                name = StringDecoder.decode(byteArrayOf(), 98),
                block = suspend {
                    delay(700L)
                    true
                }
            ),
            NamedAction(
                name = StringDecryptorRoot.decrypt(byteArrayOf(), 49),
                block = suspend {
                    delay(700L)
                    true
                }
            ),
            NamedAction(
                name = StringDecryptorRoot.decrypt(byteArrayOf(), 46),
                block = suspend {
                    delay(700L)
                    true
                }
            ),
        )
    )

    override fun createDialogConfig() = EndpointSet(
        asset = "",
        secondaryUrl = StringDecoder.decode(byteArrayOf(), 92),
        wifiEndpoint = null,
        cellEndpoint = IntPair(0, 35),
        fallbackEndpoint = null
    )
    override fun getGuideIconRes(): Int = DrawableRes.ic__signaloptimization_function
}
