/*
 * Runs a network-check scene: it plays Lottie animations, lists StringPair rows and reports
 * connection results to a ValueConsumer. Two view models come from the host activity's
 * ViewModelStore through the same lookup-or-create steps: AdLog supplies the row list and
 * connection info, and ScenesViewModel supplies loading state, the title and the animations.
 * onStartScene, onConnecting and onConnect each pass their consumer to a ScenesViewModel play
 * method. onConnect also reports false when a connection result has no payload. Otherwise it
 * leaves the true result to AdLog's callback.
 */
package app.landing.networkcheck.header

import androidx.lifecycle.Observer
import OOO0O00.oOOoo00O.oOoOOoOO

import android.graphics.Color
import android.text.SpannableString

import androidx.recyclerview.widget.LinearLayoutManager

import com.vellafen.sceneslib.manager.network.ConnectInfo
import com.vellafen.sceneslib.ui.LottieFragment

import app.util.text.SpanUtils.highlight as applyColorSpans
import app.ui.toast.ToastUtils
import app.base.mvvm.UiEventViewModel
import app.screen.model.ValueConsumer
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.core.scenes.databinding.NetworkCheckBinding
import app.scenes.adapter2.WifiDeviceAdapter
import app.scenes.landing.vm.ScenesViewModel
import app.screen.model.StringPair
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils.highlight as highlightText
import com.drakeet.multitype.MultiTypeAdapter
import app.util.codec.StringDecoder
import OOO0O00.oOOoo00O.o00Ooo0o
import OOO0O00.oOOoo00O.o0O0OO0

class NetworkCheckFragment : LottieFragment() {
    companion object {
        init {
            Base64KeyDecoder.decode(byteArrayOf(), 24)
        }

        /** The page as a scene shows it ([app.scenes.landing2.WifiSceneCard]); [consumer] gets its result. */
        fun newInstance(consumer: ValueConsumer<Boolean>) = NetworkCheckFragment().apply { onSceneResult = consumer }
    }

    /**
     * Casts the base class's mBinding, so it throws ClassCastException if the inflated binding is
     * another type.
     */
    private val binding: NetworkCheckBinding
        get() = mBinding as NetworkCheckBinding

    /**
     * Scoped to the activity, so the instance outlives this fragment's view; first access needs an
     * attached activity, or requireActivity throws.
     */
    val adLog: AdLog by lazy {
        // 从 Activity 的 ViewModelStore 中取出或创建 ViewModel
        val activity = requireActivity()
        val factory = AdConfigEntry()
        val viewModelStore = activity.viewModelStore
        val canonicalName = AdLog::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The prefix is the one androidx's ViewModelProvider uses for its default keys.
        val key = SpanUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel = viewModelStore.o00Ooo0o[key]
        // A stored instance of the right class is reused, and the factory hook runs only if the
        // factory implements that type.
        if (AdLog::class.java.isInstance(viewModel)) {
            if ((factory as Any) is oOoOOoOO.o0O0OO0_2) {
                (factory as oOoOOoOO.o0O0OO0_2).oOO00Oo(viewModel)
            }
        } else {
            // Otherwise a new instance is made through the keyed method if the factory supports
            // it, else the plain one.
            viewModel = if ((factory as Any) is oOoOOoOO.ooO00) {
                (factory as oOoOOoOO.ooO00).ooO00(key, AdLog::class.java)
            } else {
                factory.o00Ooo0o(AdLog::class.java)
            }
            // put replaces any object already under the key, and o0O0OO0 is called on the
            // displaced object.
            val previous = viewModelStore.o00Ooo0o.put(key, viewModel)
            previous?.o0O0OO0()
        }
        // Throws ClassCastException if the factory produced some other type.
        viewModel as AdLog
    }
    /**
     * Null until set from outside, and showProgress does nothing while it stays null.
     */
    var progressConsumer: ValueConsumer<Boolean>? = null
    /**
     * One WifiDeviceAdapter binder serves every StringPair row, and the same adapter is reused for
     * each list update.
     */
    val multiTypeAdapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(StringPair::class, WifiDeviceAdapter())
        adapter
    }

    override fun getLayoutId(): Int {
        return LayoutIds.scenes_fragment_network_check
    }

    override fun initData() {
        super.initData()
    }

    override fun initObserver() {
        super.initObserver()
        // 列表数据
        adLog.items.observe(viewLifecycleOwner, Observer<List<StringPair>> { list ->
            val renderedIn = binding.recyclerView
            // The adapter is attached only when this call returns null; any other result leaves
            // the RecyclerView's adapter as it is.
            when (SpanUtils.adapterOf(byteArrayOf(), 228, renderedIn)) {
                null -> renderedIn.setAdapter(multiTypeAdapter)
            }
            // For a list of 3 rows, "3" is the text highlighted inside countText.
            val count = list.size
            val builder = StringBuilder()
            SpanUtils.appendCount(byteArrayOf(), 173, builder, count)
            val expressed = SpanUtils.finish(byteArrayOf(), 99, builder)
            binding.countText.text = applyColorSpans(
                expressed,
                arrayOf("$count"),
                Color.parseColor(
                    Base64KeyDecoder.decode(byteArrayOf(), 12)
                )
            )
            // Replacing the items and calling notifyDataSetChanged rebinds every row, then the
            // list scrolls to the last one; for 5 rows that is position 4.
            multiTypeAdapter.items = list
            multiTypeAdapter.notifyDataSetChanged()
            renderedIn.scrollToPosition(multiTypeAdapter.itemCount - 1)
        })
    }

    override fun initView() {
        val codeString: SpannableString = highlightText(
            Base64KeyDecoder.decode(byteArrayOf(), 193),
            arrayOf(),
            Color.parseColor(Base64KeyDecoder.decode(byteArrayOf(), 51))
        )
        binding.footer.footerText.text = codeString
        // 加载
        (mModel as ScenesViewModel).loading.observe(this, Observer {
            if (!isVisible) return@Observer
            val alpha = if (it) 0.5f else 1.0f
            binding.root.alpha = alpha
            showProgress(it)
        })
        // 头
        binding.header.root.setBackgroundResource(android.R.color.transparent)
        binding.header.toolbar.let {
            it.title = (mModel as ScenesViewModel).sceneInfo().title
            it.setNavigationIcon(null)
        }
        // The layout manager is set here, and the adapter is attached later by the items observer.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Repeats the adLog lookup for ScenesViewModel; after the first call, each call returns the
     * instance stored under the key.
     */
    override fun getViewModel(): UiEventViewModel {
        // 从 Activity 的 ViewModelStore 中取出或创建 ViewModel
        val activity = requireActivity()
        val factory = AdConfigEntry()
        val viewModelStore = activity.viewModelStore
        val canonicalName = ScenesViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = SpanUtils.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName)
        var viewModel = viewModelStore.o00Ooo0o[key]
        if (ScenesViewModel::class.java.isInstance(viewModel)) {
            if ((factory as Any) is oOoOOoOO.o0O0OO0_2) {
                (factory as oOoOOoOO.o0O0OO0_2).oOO00Oo(viewModel)
            }
        } else {
            viewModel = if ((factory as Any) is oOoOOoOO.ooO00) {
                (factory as oOoOOoOO.ooO00).ooO00(key, ScenesViewModel::class.java)
            } else {
                factory.o00Ooo0o(ScenesViewModel::class.java)
            }
            val previous = viewModelStore.o00Ooo0o.put(key, viewModel)
            previous?.o0O0OO0()
        }
        return viewModel as ScenesViewModel
    }

    /**
     * The start animation plays in lottieView, and the consumer gets its result from
     * ScenesViewModel.
     */
    override fun onStartScene(consumer: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).playStart(binding.lottieView, consumer)
    }

    override fun onConnecting(consumer: ValueConsumer<Boolean>) {
        (mModel as ScenesViewModel).playConnecting(binding.lottieView, consumer)
    }

    /** 连接 **/
    override fun onConnect(consumer: ValueConsumer<Boolean>) {
        // Each call adds another observer tied to the view lifecycle.
        adLog.connectInfo.observe(viewLifecycleOwner, Observer { connect ->
            val data =
                if (connect.payload != null) {
                    // Without a payload, the message is shown as a toast and false is reported,
                    // and no animation plays.
                    connect.payload as ConnectInfo
                } else {
                    ToastUtils.show(connect.message)
                    consumer.accept(false)
                    return@Observer
                }
            val connectText = binding.connectText
            // The label is built from the decoded text followed by the connected device's name.
            connectText.text = SpanUtils.builderFor(byteArrayOf(), 105, connectText)
                .append(StringDecoder.decode(byteArrayOf(), 177)).append(data.name).toString()
            (mModel as ScenesViewModel).playConnected(binding.lottieView, consumer)
            // true is not reported here; AdLog calls this function from
            // connectingUntilAnimationStart.
            val connected: () -> Unit = fun() {
                consumer.accept(true)
            }
            adLog.connectingUntilAnimationStart(connected)
        })
    }

    /**
     * Forwards the loading flag set by the loading observer in initView.
     */
    override fun showProgress(isShow: Boolean) {
        progressConsumer?.accept(isShow)
    }

}
