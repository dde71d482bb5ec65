/*
 * Shows a list of RankedItem rows in a RecyclerView and drives a spinner and a percentage label
 * while an EnvelopeTestViewModel opens each row. loadEnvelopes seeds five items, publishes them
 * through envelopeList and asks the view model to open each one. The envelopeList observer pushes
 * the list into the adapter, and also into the shared landing when that landing is an
 * EnvelopeTestLanding. The progress observer updates the label; at 100 or more it stops the
 * spinner and reports completion through completionCallback. A network observer keeps
 * isNetworkConnected current, and tapping the status view of an unranked row while connected
 * retries just that row.
 */
package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.BaseLottieFragment
import app.scenes.databinding.ScenesFragmentEnvelopeTestBinding

import app.analytics.throttle.EventDispatcher
import app.util.text.SpanUtils
import app.list.adapter.ItemAdapter
import app.ui.base.BaseRecyclerAdapter
import app.screen.model.ValueConsumer
import app.scenes.lib.R
import app.cache.model.RankedItem
import app.core.log.Logs
import app.scenes.landing2.EnvelopeTestLanding
import app.network.receiver.NetworkData
import app.scenes.adapter2.HostDelayAdapter
import app.scenes.landing.vm.ScenesViewModel
import app.scenes.landing.vm.ScenesViewModelFactory
import app.scenes.lib.ui.scenes.model.envelope.EnvelopeTestViewModel
import app.envelopetest.callbacks.EnvelopeTestVisibilityObserver
import app.util.codec.StringDecoder as ReflectionHelper
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher

@Route(path = "/redPack/fragment/envelope_test")
class EnvelopeTestFragment : BaseLottieFragment<ScenesFragmentEnvelopeTestBinding, ScenesViewModel>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 227)
        }

        /**
         * Gives code outside the class access to the binding of the given fragment.
         */
        fun bindingOf(fragment: EnvelopeTestFragment) = fragment.mBinding
    }

    /** 进度回调 */
    var completionCallback: ValueConsumer<Boolean>? = null

    override fun getLayoutId() = R.layout.scenes_fragment_envelope_test

    /**
     * Assigned only as a side effect of the first adapterLazy evaluation, so it stays null until
     * getAdapter is first called.
     */
    private var controller: HostDelayAdapter? = null

    /**
     * Scoped to this fragment as the ViewModelStoreOwner, so it is not shared with the activity or
     * with other fragments.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this@EnvelopeTestFragment).get(EnvelopeTestViewModel::class.java)
    }

    /**
     * The first access builds the adapter and registers a HostDelayAdapter for RankedItem rows
     * that is wired to clickListener; clickListener is declared further down but is already
     * initialized because the lazy block runs after construction.
     */
    private val adapterLazy = lazy { ItemAdapter().apply {
        this@EnvelopeTestFragment.controller = HostDelayAdapter().apply {
            onItemClickListener = clickListener
        }
        register(RankedItem::class, controller!!)
    } }

    /**
     * Scoped to the activity through ScenesViewModelFactory, so every fragment of the same
     * activity gets the same ScenesViewModel.
     */
    override fun getViewModel(): ScenesViewModel {
        val provider = ViewModelProvider(requireActivity(), ScenesViewModelFactory())
        return provider.get(ScenesViewModel::class.java)
    }

    override fun initObserver() {
        super.initObserver()
        // Only NOT_CONNECTED counts as offline; every other network type sets isNetworkConnected
        // to true, which the click handler checks before retrying.
        NetworkData.getInstance().connectInfo.observe(viewLifecycleOwner, Observer {
            Logs.logError(StringCipher.decrypt(byteArrayOf(), 61), StringDecoder.decode(byteArrayOf(), 21) + it)
            envelopeViewModel.isNetworkConnected = it.networkType != ConnectInfo.NetworkType.NOT_CONNECTED
        })
        envelopeViewModel.envelopeList.observe(viewLifecycleOwner, Observer { data ->
            mModel.getLanding().apply {
                if (this is EnvelopeTestLanding) {
                    dataList = data
                }
            }
            // The adapter is attached only when this call on the recycler view returns null, so
            // later emissions reuse the same adapter instance.
            if (ReflectionHelper.invoke(byteArrayOf(), 217, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = getAdapter()
            }

            // Each emission replaces the whole item list and redraws every row.
            getAdapter().setItems(data)
            getAdapter().notifyDataSetChanged()
        })
        envelopeViewModel.progress.observe(viewLifecycleOwner, Observer { num ->
            mBinding.tvProgress.text = "$num%"
            // For example, 42 shows "42%" together with the hint text, while 100 or above sends
            // the event, cancels the spinner animation and passes true to completionCallback.
            if (num >= 100) {
                EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 59))
                mBinding.ivLoading.animation.cancel()
                completionCallback?.accept(true)
            } else {
                mBinding.tvHint.text = StringCipher.decrypt(byteArrayOf(), 160)
            }
        })
    }

    /**
     * 初始化View
     */
    override fun initView() {
        mBinding.header.tvTitle.apply {
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a
            // recognized color.
            val tc: Int = Color.parseColor(StringCipher.decrypt(byteArrayOf(), 206))
            setTextColor(tc)
        }
        mBinding.header.tvSubtitle.apply {
            val tc2: Int = Color.parseColor(StringCipher.decrypt(byteArrayOf(), 123))
            setTextColor(tc2)
        }
        val span = SpanUtils.highlight(
            StringCipher.decrypt(byteArrayOf(), 246),
            arrayOf(StringCipher.decrypt(byteArrayOf(), 161)),
            Color.parseColor(StringCipher.decrypt(byteArrayOf(), 192)))
        mBinding.header.tvTitle.text = span
        // Bound to the fragment's own lifecycle, unlike the observers in initObserver, which use
        // viewLifecycleOwner.
        mModel.stateData.observe(this, EnvelopeTestVisibilityObserver<Boolean>(this))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mBinding.recyclerView.context)
        mBinding.toolbarLayout.toolbarBackground.apply {
            setBackgroundResource(android.R.color.transparent)
        }

        mBinding.toolbarLayout.toolbar.apply {
            title = mModel.getSceneConfig().title
            navigationIcon = null
        }
    }

    /**
     * Turns the view one full revolution about its center every 2000 ms and repeats without end;
     * fillAfter keeps the last frame when the animation is cancelled.
     */
    private fun  createRotateAnimation(): RotateAnimation {
        val rotateAnim = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f)
        rotateAnim.duration = 2000
        rotateAnim.repeatCount = Animation.INFINITE
        rotateAnim.fillAfter = true
        rotateAnim.startOffset = 0
        return rotateAnim
    }

    /**
     * Attaches the spinner animation to ivLoading and reports true to the callback at once,
     * without waiting for any animation event.
     */
    override fun startOpenAnimation(callback: ValueConsumer<Boolean>) {
        val rotateAnim =createRotateAnimation()
        rotateAnim.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {envelopeViewModel}
            override fun onAnimationEnd(animation: Animation?) {envelopeViewModel}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        mBinding.ivLoading.apply {
            setAnimation(rotateAnim)
        }
        callback.accept(true)
    }

    override fun onStateChanged(callback: ValueConsumer<Boolean>) {
    }

    //插入预缓存数据
    override fun loadEnvelopes(callback: ValueConsumer<Boolean>) {
        // The list is published first so all five rows appear, then startTime and pendingCount (5)
        // are set before any openEnvelope call. Each item starts with rank -1, which is the state
        // the click handler treats as retryable.
        envelopeViewModel.apply {
            val data:MutableList<RankedItem> = mutableListOf(
                RankedItem(R.drawable.scenes_ic_envelope_wx, StringCipher.decrypt(byteArrayOf(), 43), StringCipher.decrypt(byteArrayOf(), 119), -1).apply { version=1 },
                RankedItem(R.drawable.scenes_ic_envelope_zfb, StringCipher.decrypt(byteArrayOf(), 10), StringCipher.decrypt(byteArrayOf(), 116), -1).apply { version=1 },
                RankedItem(R.drawable.scenes_ic_envelope_qq, StringDecoder.decode(byteArrayOf(), 97), StringCipher.decrypt(byteArrayOf(), 249), -1).apply { version=1 },
                RankedItem(R.drawable.scenes_ic_envelope_dy, StringCipher.decrypt(byteArrayOf(), 52), StringDecoder.decode(byteArrayOf(), 24), -1).apply { version=1 },
                RankedItem(R.drawable.scenes_ic_envelope_ks, StringCipher.decrypt(byteArrayOf(), 87), StringDecoder.decode(byteArrayOf(), 17), -1).apply { version=1 },
            )
            envelopeList.value = data
            startTime = System.currentTimeMillis()
            pendingCount = data.size
             // The mapped result is discarded; this loop only walks indices 0 to 4 so that each
             // item is opened.
             data.mapIndexed { index, _ ->
                 openEnvelope(data, index)
            }
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    private val clickListener =object : BaseRecyclerAdapter.OnItemClickListener<RankedItem>{

         override fun onItemClick(view: View, i: Int, item: RankedItem) {
            when (view.id) {
                // Only taps on tv_status of a row whose rank is still negative do anything; all
                // other taps are ignored.
                R.id.tv_status -> if (item.rank < 0) {
                    val bool  =  envelopeViewModel.isNetworkConnected
                    // When offline, shows a toast and returns before the spinner or the view model
                    // is touched.
                    if(! bool){
                        Toast.makeText(requireContext(), StringDecoder.decode(byteArrayOf(), 244), Toast.    LENGTH_SHORT).show()
                        return
                    }
                    envelopeViewModel.envelopeList.value?.let {
                        // openEnvelope receives a copy of the current list and the adapter
                        // position i; nothing happens if envelopeList has no value.
                        val list = it.toMutableList()
                       val rotaAnim = createRotateAnimation()
                        rotaAnim.setAnimationListener(object :Animation.AnimationListener{
                            override fun onAnimationStart(animation: Animation?) {}
                            override fun onAnimationEnd(animation: Animation?) {}
                            override fun onAnimationRepeat(animation: Animation?) {}

                        })
                         mBinding.ivLoading.apply {
                            setAnimation(rotaAnim)
                        }

                        envelopeViewModel.apply {
                            // Resets the count to one and restarts the clock so that this retry of
                            // a single item is timed on its own.
                            pendingCount = 1
                            startTime = System.currentTimeMillis()
                            openEnvelope(list, i)
                        }

                    }
                }
            }
        }
    }

    /**
     * Returns the lazily built adapter; the first call also assigns controller.
     */
    private fun  getAdapter(): ItemAdapter= adapterLazy.value
    private val envelopeViewModel: EnvelopeTestViewModel get() = viewModelLazy.value
    fun envelopeViewModel() = envelopeViewModel
}
