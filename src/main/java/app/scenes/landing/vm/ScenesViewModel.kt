/*
 * Runs one scene for a given message: it looks the scene up by the message's type, loads the
 * result page's ad, runs the scene's action group step by step, and plays segments of a Lottie
 * animation from the scene's endpoint set. Either setSceneInfo or setMessage must run first,
 * because it fills both lateinit fields `sceneInfo` and `landing`. After that, start requests the
 * ad and runTask reports progress through its callback. The state shared between these calls is
 * `adReady` (null until the ad outcome is known, then true or false) and `groupLiveData`, which is
 * posted again each time an action's revision changes.
 */
package app.scenes.landing.vm

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.ad.loader.impl.AdLoader
import ad.source.request.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ads.cache.holder.AdEntry
import app.cache.model.EndpointSet
import app.cache.model.SceneItem
import app.cache.model.TypedMessage
import app.cache.model.ActionGroup
import ad.dialog.open.OpenAdDialog
import ad.dialog.open.OpenAdDialog.Params as OpenAdDialogParams
import ad.dialog.open.OpenAdDialog.StatusConsumer
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import app.scenes.landing.BaseScenesLanding
import app.screen.model.TriConsumer
import app.modules.common.callback.ProgressCallback
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder
import app.core.log.Logs
import app.util2.launchCatching
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import app.base.mvvm.UiEventViewModel

/**
 * Most public members are aliases that call one of a few implementations: onGroupSelected,
 * sceneItem, runTask, the four animation players, showOpenAdDialog and loadSceneIds. To change
 * what an alias does, change the implementation it calls.
 */
class ScenesViewModel : UiEventViewModel() {
    /**
     * Only onGroupSelected sets this, and only when the manager has a scene for the message type.
     * Every member that reads it before then throws UninitializedPropertyAccessException.
     */
    lateinit var landing: BaseScenesLanding

    /** The catalogue, and the scene this page runs (whose last picks the report header offers), as the header reads them. */
    fun getScenesManager(): ScenesManager = ScenesManager.instance

    fun getTopSceneHelper(): BaseScenesLanding = landing
    /**
     * onGroupSelected sets this before it looks up the scene, so it can be set even when `landing`
     * is not. The ad calls, waitAdLoadEnd and availableSceneGroups all read it.
     */
    lateinit var sceneInfo: TypedMessage
    /**
     * This is the whole budget from the first action to the final progress report. runTask turns
     * it into 8000 ms and passes whatever is left to waitAdLoadEnd.
     */
    val timeoutSeconds = 8
    /**
     * The same group instance is posted again after each revision change. Observers therefore see
     * a value whose identity never changes and must re-read each action's state.
     */
    val groupLiveData = MutableLiveData<ActionGroup>()
    /**
     * Null means the ad outcome is still unknown. loadSceneIds sets false when there is no ad id,
     * and sets the cache check after LOAD_SUCCESS. waitAdLoadEnd also fills it with the cache
     * check when its wait times out.
     */
    val adReady = MutableLiveData<Boolean>()

    companion object {
        fun landingManagerOf(model: ScenesViewModel): BaseScenesLanding = model.landing

        init {
            // Decoded once when the class loads; the result is not used.
            StringDecoder.decrypt2(byteArrayOf(), 126)
        }
    }

    /** Plays the scene's own screen (its fragment) into the runner's container. */
    inner class ScenePlayer {
        /**
         * Set before the landing is shown and cleared inside the landing's callback, so it is true
         * only while a show is in progress.
         */
        private var playing = false
        var onPlayEnd: (() -> Unit)? = null

        fun isPlaying(): Boolean = playing

        /** Shows the scene; when it ends [onPlayEnd] runs, when it cannot go on [onStopped] does. */
        fun play(activity: FragmentActivity, container: ViewGroup, onStopped: () -> Unit) {
            playing = true
            // The landing reports true to run `onPlayEnd` or false to run `onStopped`. Only one of
            // the two runs per report.
            landing.showWithCallback(activity, container, ValueConsumer { done ->
                playing = false
                if (done) onPlayEnd?.invoke() else onStopped()
            })
        }
    }

    /**
     * This is an inner class instance, so it reads `landing` when play is called, not when the
     * player is created.
     */
    val scenePlayer = ScenePlayer()

    /** True once the runner is done (the activity finishes). */
    val finished get() = finishEvent

    /** Whether the result page's ad is ready; the runner goes on when it is known. */
    val state get() = adReady
    /**
     * Every alias here returns the same `adReady` object except `taskLiveData`, which returns
     * `groupLiveData`. An observer on any of them receives the same values.
     */
    val loadingState get() = adReady
    val stateHolder get() = adReady
    val sceneState get() = adReady
    val stateData get() = adReady
    val taskLiveData get() = groupLiveData
    val loading get() = adReady
    val apInfo get() = adReady

    /**
     * The property setter of the lateinit `sceneInfo` already has the JVM name setSceneInfo with a
     * TypedMessage parameter, so this function is renamed for the JVM to avoid a signature clash.
     */
    @JvmName("selectSceneInfo")
    fun setSceneInfo(info: TypedMessage?) = onGroupSelected(info)

    /** Asks for the result page's ad once the scene has played. */
    fun start() = loadSceneIds()

    fun sceneConfig(): BaseScenesLanding = landing
    // the red-envelope runner's names: its message picks the scene, the scene shows and is marked shown, then the ad
    fun setMessage(info: TypedMessage?) = onGroupSelected(info)
    fun envelopeAdapter(): BaseScenesLanding = landing
    fun markShown() = landing.markShown()
    fun showDialog(fragmentManager: FragmentManager, callback: ValueConsumer<Boolean>) = showOpenAdDialog(fragmentManager, callback)
    fun landingManager(): BaseScenesLanding = landing
    fun sceneInfo(): SceneItem = sceneItem()
    fun state(): SceneItem = sceneItem()
    fun getSceneInfo(): SceneItem = sceneItem()
    fun getSceneData(): SceneItem = sceneItem()
    fun currentScene(): BaseScenesLanding = landing
    /**
     * Renamed for the JVM because the `landing` property's getter already has the JVM name
     * getLanding.
     */
    @JvmName("landingScene")
    fun getLanding(): BaseScenesLanding = landing
    fun getSceneConfig(): SceneItem = sceneItem()
    fun getSceneManager(): BaseScenesLanding = landing
    fun getSceneStateInfo(): SceneItem = sceneItem()
    fun getSceneItems(): List<BaseScenesLanding>? = availableSceneGroups()

    /**
     * The Int progress values are boxed into Any? for callers whose consumer is untyped.
     */
    fun startTask(group: ActionGroup?, callback: TriConsumer<Any?, Any?, Any?>) =
        runTask(group) { total, index, going -> callback.accept(total, index, going) }
    fun runSteps(group: ActionGroup?, callback: ProgressCallback<Int, Int, Boolean>) =
        runTask(group) { total, index, going -> callback.onProgress(total, index, going) }
    fun startCountDown(group: ActionGroup?, callback: TriConsumer<Int, Int, Boolean>) = runTask(group, callback)
    fun runTasks(group: ActionGroup?, callback: TriConsumer<Int, Int, Boolean>) = runTask(group, callback)
    fun runScan(group: ActionGroup?, callback: TriConsumer<Any?, Any?, Any?>) = startTask(group, callback)

    // The scene screens name the segments differently: start (wifi), loop (cell), stop the loop after
    // its pass (once) and end (fallback).
    fun playStartAnim(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playWifiAnim(view, ValueConsumer { callback.accept(it) })
    fun playStartAnimation(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playWifiAnim(view, ValueConsumer { callback.accept(it) })
    fun bindLottieAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playWifiAnim(view, callback)
    fun playProcessAnim(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playCellLoop(view, ValueConsumer { callback.accept(it) })
    fun playFinishAnim(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playFallbackAnim(view, ValueConsumer { callback.accept(it) })
    fun playLoopAnim(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun playRunningAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun startBoostAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun playEndAnim(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playOnceAnim(view, ValueConsumer { callback.accept(it) })
    fun playRunningEndAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playOnceAnim(view, callback)
    fun finishBoostAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playOnceAnim(view, callback)
    fun playEndAnimation(view: LottieAnimationView, callback: ValueConsumer<in Boolean>) = playFallbackAnim(view, ValueConsumer { callback.accept(it) })
    fun playScanAnim(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun finishScanAnim(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playOnceAnim(view, callback)
    fun playCleanAnim(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playWifiAnim(view, callback)
    fun playStart(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playWifiAnim(view, callback)
    fun playConnecting(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun playConnected(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playOnceAnim(view, callback)
    fun playResultAnim(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playFallbackAnim(view, callback)
    fun bindStaticAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playFallbackAnim(view, callback)
    fun playLottie(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playWifiAnim(view, callback)
    fun runAnimation(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playCellLoop(view, callback)
    fun runBack(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playOnceAnim(view, callback)
    fun playLottieReverse(view: LottieAnimationView, callback: ValueConsumer<Boolean>) = playFallbackAnim(view, callback)

    /**
     * Polls `adReady` every 100 ms. It returns the known value, or false when `timeoutMs` runs
     * out. With 5000 ms there are about 50 polls before the timeout.
     */
    suspend fun waitAdLoadEnd(timeoutMs: Long): Boolean {
        val bool = withTimeoutOrNull(timeoutMs) {
            while (true) {
                if (adReady.value != null) {
                    return@withTimeoutOrNull adReady.value ?: false
                }
                delay(100)
            }
            // Never reached: the loop leaves only through the labeled return or the timeout.
            @Suppress("UNREACHABLE_CODE")
            false
        }
        // `ret` is captured before the fallback below. After a timeout the method therefore
        // returns false even if the cache check then stores true.
        val ret = bool ?: false
        // Stores a definite value after a timeout, so later readers and observers do not see null
        // forever.
        if (adReady.value == null) {
            // A null ad id is checked in the cache as an empty id.
            val id = sceneInfo.adId ?: ""
            adReady.value = AdLoader.getInstance().isCached(id)
        }
        return ret
    }

    fun sceneItem(): SceneItem {
        return landing.getSceneState()
    }

    fun endpoints(): EndpointSet? {
        return landing.endpoints()
    }

    /**
     * Returns null when the message lists no ids. Ids the manager does not know are skipped, so
     * the list keeps the order of `ids` but can be shorter or empty.
     */
    fun availableSceneGroups(): List<BaseScenesLanding>? {
        val ids = sceneInfo.ids
        if (ids.isNullOrEmpty()) {
            return null
        }
        val r = mutableListOf<BaseScenesLanding>()
        for (id in ids) {
            ScenesManager.instance[id]?.let {
                r.add(it)
            }
        }
        return r
    }

    /**
     * This is the only player that reports false, and it does so when the landing has no endpoint
     * set.
     */
    fun playWifiAnim(
        alLottie: LottieAnimationView,
        callback: ValueConsumer<Boolean>
    ) {
        val endpointSet = endpoints()
        if (endpointSet == null) {
            Logs.logError(
                StringDecoder.decrypt2(byteArrayOf(), 162),
                Base64KeyDecoder.decrypt2(byteArrayOf(), 34)
            )
            callback.accept(false)
            return
        }
        val wifiEndpoint = endpointSet.wifiEndpoint
        // The animation source is set before the wifi range is checked, so a missing range still
        // loads the source and reports true without playing. The fallback, loop and once players
        // assume the source loaded here.
        alLottie.setAnimation(endpointSet.secondaryUrl)
        if (wifiEndpoint == null) {
            callback.accept(true)
            return
        }
        // Plays the range exactly once. The listener reports true whether the playback ends or is
        // cancelled.
        alLottie.setMinAndMaxFrame(wifiEndpoint.first, wifiEndpoint.second)
        alLottie.speed = 1f
        alLottie.repeatCount = 0
        alLottie.repeatMode = LottieDrawable.RESTART
        alLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The listener is removed before cancelAnimation so the cancel cannot reach this
                // listener again. That keeps each play to a single callback.
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }
        })
        alLottie.playAnimation()
    }

    /**
     * No source is set here, so the view must already hold the animation that playWifiAnim loaded.
     */
    fun playFallbackAnim(
        alLottie: LottieAnimationView,
        callback: ValueConsumer<Boolean>
    ) {
        val endpointSet = endpoints()
        val fallbackEndpoint = endpointSet?.fallbackEndpoint
        if (fallbackEndpoint == null) {
            callback.accept(true)
            return
        }
        // The scene's enter hook runs only when a fallback range exists, and it runs before that
        // range starts playing.
        landing.getSceneState().onEnter?.invoke()

        alLottie.setMinAndMaxFrame(fallbackEndpoint.first, fallbackEndpoint.second)
        alLottie.speed = 1f
        alLottie.repeatCount = 0
        alLottie.repeatMode = LottieDrawable.RESTART
        alLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }
        })
        alLottie.playAnimation()
    }

    /**
     * With a range present, the callback is never called: the loop repeats until playOnceAnim or a
     * cancel ends it. The callback runs, with true, only when the range is missing.
     */
    fun playCellLoop(
        alLottie: LottieAnimationView,
        callback: ValueConsumer<Boolean>
    ) {
        val endpointSet = endpoints()
        val cellEndpoint = endpointSet?.cellEndpoint
        if (cellEndpoint == null) {
            callback.accept(true)
            return
        }
        alLottie.setMinAndMaxFrame(cellEndpoint.first, cellEndpoint.second)
        alLottie.speed = 1f
        alLottie.repeatCount = LottieDrawable.INFINITE
        alLottie.repeatMode = LottieDrawable.RESTART
        alLottie.playAnimation()
    }

    /**
     * Does not start playback. Setting repeatCount to 0 lets an infinite loop started by
     * playCellLoop finish its current pass and end, and that end fires this listener. On a view
     * that is not playing, the callback waits for the next end or cancel.
     */
    fun playOnceAnim(
        alLottie: LottieAnimationView,
        callback: ValueConsumer<Boolean>
    ) {
        alLottie.repeatCount = 0
        alLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                alLottie.removeAnimatorListener(this)
                alLottie.cancelAnimation()
                callback.accept(true)
            }
        })
    }

    /**
     * Runs inside a coroutine started by launchCatching, and the third callback argument is always
     * true. For example, with 3 actions that take 3000 ms in total, the reports are (3,0,true) and
     * (3,1,true). The last report, (3,2,true), comes once the ad is known or after the remaining
     * 5000 ms.
     */
    fun runTask(group: ActionGroup?, callback: TriConsumer<Int, Int, Boolean>) {
        launchCatching {
            val actions = group?.actions
            // With no actions it waits 2000 ms and then reports (0, 0, true) without waiting for
            // the ad.
            if (actions.isNullOrEmpty()) {
                delay(2000)
                callback.accept(0, 0, true)
                return@launchCatching
            }
            val now = System.currentTimeMillis()
            for ((i, action) in actions.withIndex()) {
                // Revision 2 marks the action as running and 3 marks it as done. The group is
                // posted after the mark is set so observers see the running state before the block
                // starts.
                action.revision = 2
                groupLiveData.value = group
                // Actions run in order. The next one starts only after this call returns.
                action.block()
                action.revision = 3
                // The last action gets no report here, because its report is held back until the
                // ad wait below.
                if (i < actions.lastIndex) {
                    groupLiveData.value = group
                    callback.accept(actions.size, i, true)
                }
            }
            val timeoutMs = timeoutSeconds * 1000L
            val elapsed = System.currentTimeMillis() - now
            // If the actions used more than the 8000 ms budget, the final report goes out
            // immediately with no ad wait.
            if (elapsed > timeoutMs) {
                groupLiveData.value = group
                callback.accept(actions.size, actions.lastIndex, true)
                return@launchCatching
            }
            // The result is ignored: the final report is the same whether the ad is ready or not.
            waitAdLoadEnd(timeoutMs - elapsed)
            callback.accept(actions.size, actions.lastIndex, true)
        }
    }

    fun onGroupSelected(info: TypedMessage?) {
        // A null message ends the runner by setting `finishEvent`.
        if (info == null) {
            Logs.logError(StringDecoder.decrypt2(byteArrayOf(), 145), Base64KeyDecoder.decrypt2(byteArrayOf(), 196))
            finishEvent.value = true
            return
        }
        sceneInfo = info
        val mgr = ScenesManager.instance
        val mNestedPrefetched = mgr[info.type]
        if (mNestedPrefetched != null) {
            landing = mNestedPrefetched
            // Any callback bound to the scene earlier is cleared before the scene is used again.
            mNestedPrefetched.bindCallback(null)
            val actionGroup = mNestedPrefetched.actionGroup()
            // The group is posted only when the scene has one. Otherwise `groupLiveData` keeps its
            // previous value.
            if (actionGroup != null) {
                groupLiveData.value = actionGroup
            }
        } else {
            Logs.logError(Base64KeyDecoder.decrypt2(byteArrayOf(), 36), StringDecoder.decrypt2(byteArrayOf(), 90) + info.type + "]")
            // An unknown type also ends the runner, with `sceneInfo` set but `landing` left unset.
            finishEvent.value = true
        }
    }

    fun showOpenAdDialog(fragmentManager: FragmentManager, callback: ValueConsumer<Boolean>) {
        val adId = sceneInfo.adId
        // With no ad id, the callback gets true at once and no dialog is shown.
        if (adId.isNullOrEmpty()) {
            Logs.logError(
                Base64KeyDecoder.decrypt2(byteArrayOf(), 211),
                Base64KeyDecoder.decrypt2(byteArrayOf(), 71),
            )
            callback.accept(true)
        } else {
            val logTag = StringDecoder.decrypt2(byteArrayOf(), 27)
            // The message prefix is decoded in place by chaining XOR backwards over the bytes.
            val prefixBytes = byteArrayOf()
            var index = prefixBytes.size - 1
            while (index >= 1) {
                prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
                index--
            }
            if (prefixBytes.isNotEmpty()) prefixBytes[0] = (prefixBytes[0].toInt() xor 63).toByte()
            Logs.logError(
                logTag,
                String(prefixBytes, Charsets.UTF_8) + StringDecoder.decrypt2(byteArrayOf(), 146) + adId
            )

            // The handler receives this view model, the ad id and the caller's callback, and the
            // dialog forwards its status reports to it.
            val applyListener = AdStatusHandler<Any>(this, adId, callback)
            val params = OpenAdDialogParams(adId, false, false, false)
            OpenAdDialog.create(params, StatusConsumer(applyListener))
                .show(fragmentManager, Base64KeyDecoder.decrypt2(byteArrayOf(), 63) + params.tag)
        }
    }

    /**
     * Requests the result page's ad and leaves the outcome in `adReady` for waitAdLoadEnd and its
     * observers.
     */
    fun loadSceneIds() {
        val id = sceneInfo.adId
        if (id.isNullOrEmpty()) {
            // Storing false at once lets waitAdLoadEnd return on its first poll instead of running
            // to its timeout.
            adReady.value = false
            return
        }
        val callback = object : ValueConsumer<AdEntry<AdRequest?>?> {
            override fun accept(t: AdEntry<AdRequest?>?) {
                Logs.logInfo(StringDecoder.decrypt2(byteArrayOf(), 236), t.toString())
                // A null entry throws here. Only LOAD_SUCCESS changes `adReady`; other statuses
                // leave it null, so waiters run until they time out and then fall back to the
                // cache check.
                when (t!!.status) {
                    AdStatus.LOAD_SUCCESS -> {
                        // After a success, readiness still depends on whether the loader reports
                        // the ad as cached.
                        adReady.value = AdLoader.getInstance().isCached(id)
                    }
                    else -> {
                    }
                }
            }
        }
        AdLoader.getInstance().requestAd(id, callback)
    }
}
