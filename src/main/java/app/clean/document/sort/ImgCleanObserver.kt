package app.clean.document.sort

import OOO0O00.oOOo00oO.o00Ooo0o
import android.view.View
import androidx.lifecycle.Observer
import app.ui.context.getAppResources
import app.clean.data.model.MediaInfo
import app.track.EventReporter
import app.clean.module.R
import app.util.codec.StringDecoder as StringDecryptorRoot

class ImgCleanObserver<T>(private val fragment: CyleLorFragment) : Observer<MediaInfo> {
    override fun onChanged(mMediaInfo: MediaInfo) {
        val mInfo = fragment.mModel.model
        fragment.items = mInfo?.children
        if (!fragment.items.isNullOrEmpty()) {
            fragment.mBinding.contentLayout.visibility = View.VISIBLE
            fragment.mBinding.operationLayout.visibility = View.VISIBLE
            fragment.mBinding.emptyLayout.visibility = View.GONE
        } else {
            fragment.mBinding.contentLayout.visibility = View.GONE
            fragment.mBinding.operationLayout.visibility = View.GONE
            fragment.mBinding.emptyLayout.visibility = View.VISIBLE
            when (fragment.action) {
                o00Ooo0o.oo0OoOOo(byteArrayOf(), 121) -> {
                    when (fragment.mModel.count) {
                        2 -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                            )
                        }
                        4 -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
                            )
                        }
                        else -> {
                            EventReporter.instance.logEvent(
                                StringDecryptorRoot.decrypt(byteArrayOf(), 206),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
                            )
                        }
                    }
                    fragment.mBinding.emptyText.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 21)
                    fragment.mBinding.emptyImage.background =
                        getAppResources().getDrawable(R.drawable.cleanup_video_recycle_empty, null)
                }
                StringDecryptorRoot.decrypt(byteArrayOf(), 161)    -> {
                    when (fragment.mModel.count) {
                        2 -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                StringDecryptorRoot.decrypt(byteArrayOf(), 33)
                            )
                        }
                        4 -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 140)
                            )
                        }
                        else -> {
                            EventReporter.instance.logEvent(
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 115),
                                o00Ooo0o.oo0OoOOo(byteArrayOf(), 42)
                            )
                        }
                    }
                    fragment.mBinding.emptyText.text = o00Ooo0o.oo0OoOOo(byteArrayOf(), 204)
                    fragment.mBinding.emptyImage.background =
                        getAppResources().getDrawable(R.drawable.cleanup_images_recycle_empty, null)
                }
            }
        }
        fragment.refreshList(fragment.sources[0])
    }
}
