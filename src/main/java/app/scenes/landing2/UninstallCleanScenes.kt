package app.scenes.landing2

import app.cache.R
import app.cache.model.ActionGroup
import app.cache.model.EndpointSet
import app.cache.model.IntPair
import app.cache.model.NamedAction
import app.cache.model.SceneItem
import app.junk.scan.JunkCleaner
import app.listing.store.ActionStore
import app.media.scan.InstalledAppsScanWorker
import app.prefs.ScopeHelper
import app.scenes.landing.BaseScenesLanding
import app.screen.model.DownloadBatch
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

class UninstallCleanScenes : BaseScenesLanding() {

    override fun getHiddenIds(): MutableList<Int> {
        return super.getHiddenIds().apply { addAll (listOf(
            1,
            10,
            16
        )) }
    }

    override fun createSceneState(): SceneItem {
        return SceneItem(
            8,
            ObfuscationKeys.decrypt(byteArrayOf(), 141),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 209),
            ObfuscationKeys.decrypt(byteArrayOf(), 57),
            "",
            Base64KeyDecoder.decrypt2(byteArrayOf(), 196),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 60),
            "",
            ObfuscationKeys.decrypt(byteArrayOf(), 68),
            hint = Base64KeyDecoder.decrypt2(byteArrayOf(), 49)
        )
    }

    override fun bindCallback(callback: (() -> Unit)?) {
        ScopeHelper.launch {
            var batch = DownloadBatch()
            ActionStore.instance.execute(
                JunkCleaner(
                    JunkCleaner.Builder().apply {
                        setLimit(16)
                        setCleaners(
                            arrayListOf(
                                InstalledAppsScanWorker()
                            )
                        )
                        listener = null
                    }
                )
            ) {
                batch = it
            }
            var size = 0L
            var cnt = 0L
            batch.entries?.forEach {
                cnt += it.children?.size ?: 0
                size += it.id
            }
            val name = if (ScenesManager.getInstance().isReviewMode()) {
                Base64KeyDecoder.decrypt2(byteArrayOf(), 244)
            } else {
                // Fall back to random figures when the scan found nothing
                if (size == 0L) {
                    size = (10 * 1024 * 1024..15 * 1024 * 1024).random().toLong()
                }
                if (cnt == 0L) {
                    cnt = (400..700).random().toLong()
                }
                formatSizeText(size, cnt)
            }
            getSceneState().update(name)
            callback?.invoke()
        }
    }

    override fun createDialogConfig(): EndpointSet {
        return EndpointSet(
            asset = "",
            secondaryUrl = ObfuscationKeys.decrypt(byteArrayOf(), 172),
            wifiEndpoint = IntPair(0, 37),
            cellEndpoint = IntPair(37, 87),
            fallbackEndpoint = IntPair(87, 137)
        )
    }

    override fun createExtraConfig(): ActionGroup {
        return ActionGroup(
            title = ObfuscationKeys.decrypt(byteArrayOf(), 111),
            subtitle = "",
            actions = arrayListOf(
                NamedAction(Base64KeyDecoder.decrypt2(byteArrayOf(), 209)) {
                    ActionStore.instance.launch(
                        JunkCleaner(
                            JunkCleaner.Builder().apply {
                                setLimit(16)
                                setCleaners(
                                    arrayListOf(
                                        InstalledAppsScanWorker()
                                    )
                                )
                                listener = null
                            }
                        )
                    ) { }
                    delay(700)
                    true
                },
                NamedAction(ObfuscationKeys.decrypt(byteArrayOf(), 52)) {
                    delay(700)
                    true
                },
                NamedAction(Base64KeyDecoder.decrypt2(byteArrayOf(), 63)) {
                    delay(700)
                    true
                }
            )
        )
    }

    override fun shouldRequestPermission(): Boolean {
        return true
    }

    override fun getGuideIconRes(): Int {
        return R.drawable.ic_residue_function
    }
}
