/*
 * Builds a full-screen dialog that shows a share card with a QR code, the city and the current
 * temperature, and shares a snapshot of that card. createView encodes the QR bitmap, wires three
 * share buttons and binds data read from WeatherRepository. Each button calls shareImage, which
 * draws the card into a bitmap and hands it to an Rx chain that runs on the io scheduler and
 * delivers to ShareImageConsumer on the main thread. shareState on the activity-scoped view model
 * is set to Loading when a share starts and back to Success in onResume.
 */
package app.share.weather

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import app.wxsdk.callback.PngBitmapSaver
import com.mc.cpyr.wxsdk.WXManager
import com.weather.app.android.client.R
import com.weather.app.android.client.databinding.FragmentShareWeatherBinding
import com.weather.app.android.client.model.WeatherWrap
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory as ShareViewModelFactory
import com.weather.app.android.client.ui.viewmodel.WeatherShareViewModel
import com.weather.app.android.data.model.weather.realtime.RealtimeWeather
import com.weather.app.android.data.repository.WeatherRepository
import app.di.AppGraph
import app.base.ui.core.dialog.BaseDialogFragment
import app.share.weather.ShareImageConsumer as ShareCallback
import com.weather.base.core.common.result.Resource
import java.io.File
import java.util.Hashtable

class ShareWeatherFragment() : BaseDialogFragment() {
    /** The card's city rides in the arguments, so the card made again on restore keeps it. */
    constructor(wrap: WeatherWrap) : this() { arguments = Bundle().apply { putString("city", wrap.city) } }
    /**
     * Rebuilt from the arguments on every read, so a fragment made without the city argument
     * yields a WeatherWrap built with null.
     */
    val wrap: WeatherWrap get() = WeatherWrap(arguments?.getString("city"))

    lateinit var mBinding: FragmentShareWeatherBinding

    /**
     * Scoped to the activity, so the same instance outlives this dialog and is shared with
     * whatever else reads shareState there.
     */
    private val shareViewModel: WeatherShareViewModel by lazy {
        ViewModelProvider(requireActivity(), ShareViewModelFactory())[WeatherShareViewModel::class.java]
    }

    private val weatherViewModel by lazy {
        ViewModelProvider(requireActivity())[WeatherShareViewModel::class.java]
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentShareWeatherBinding.inflate(
            inflater, container, false
        )
        // 69dp converted to pixels
        var width = (AppGraph.baseAppComponent.application().resources.displayMetrics.density * 69.0f + 0.5f).toInt()
        var height = (AppGraph.baseAppComponent.application().resources.displayMetrics.density * 69.0f + 0.5f).toInt()
        // QR code pointing to the share page
        var qrybitmap = if (width >= 0 && height >= 0) {
            try {
                val hints: Hashtable<EncodeHintType, String?> = Hashtable<EncodeHintType, String?>()
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                hints[EncodeHintType.ERROR_CORRECTION] = ""
                hints[EncodeHintType.MARGIN] = "0"
                val bitMatrix: BitMatrix =
                    QRCodeWriter().encode(
                        "https://share.example/weather.html",
                        BarcodeFormat.QR_CODE, width, height, hints
                    )
                // Pixels are stored row by row, so with width 207 the module at x = 3, y = 2 lands
                // at index 2 × 207 + 3 = 417.
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        if (bitMatrix[x, y]) {
                            // Set modules become opaque black ARGB and all others opaque white.
                            pixels[y * width + x] = -0x1000000
                        } else {
                            pixels[y * width + x] = -0x1
                        }
                    }
                }
                val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                bitmap
            } catch (e: WriterException) {
                e.printStackTrace()
                null
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        qrybitmap?.let {
            mBinding.ivShareQrcode.setImageBitmap(it)
        }
        mBinding.shareSession.setOnClickListener {
            shareImage(0)
        }

        mBinding.shareTimeline.setOnClickListener {
            shareImage(1)
        }
        mBinding.shareFavorite.setOnClickListener {
            shareImage(2)
        }
        mBinding.setWrap(wrap)
        val weatherResource = WeatherRepository.instance.currentWeather()
        val realtimeWeather = weatherResource?.data as RealtimeWeather?
        val str = realtimeWeather!!.temperature
        val tempeValue = if (str.isEmpty()) "" else str
        mBinding.setTemperature(tempeValue)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate so that the full-screen style is already in place when the
        // dialog window is created.
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen);
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onResume() {
        super.onResume()

        // Runs again when the user comes back after a share, which moves shareState from Loading
        // to Success.
        weatherViewModel.shareState.value = Resource.Success("")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun shareImage(shareType: Int) {
        weatherViewModel.shareState.value = Resource.Loading("")

        val wxManager: WXManager = WXManager(requireContext(), this)

        val shareLayoutView = mBinding.clShareLayout

        // This runs only from a click, after layout, so the card already has a width and a height.
        // RGB_565 drops the alpha channel.
        val b: Bitmap = Bitmap.createBitmap(
            shareLayoutView.width, shareLayoutView
                .getHeight(), Bitmap.Config.RGB_565
        )
        val c = Canvas(b)
        shareLayoutView.draw(c)

        // Every share writes to the same path, so each new share overwrites the previous image.
        val shareImagePath =
            requireContext().getFilesDir().absolutePath + File.separator + "share.jpg";

        val shareCargo = PngBitmapSaver<String>(shareImagePath, b)
        // The share type is 0, 1 or 2 depending on the button and is passed on unchanged.
        val callback = ShareCallback<String>(shareType, wxManager)
        val disposable = io.reactivex.rxjava3.internal.operators.observable.ObservableCreate(shareCargo)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

        // The bitmap is handed to the callback on the main thread, and errors go to
        // ON_ERROR_MISSING instead of a handler here.
        disposable.subscribe(
            callback,
            io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        )
    }
}
