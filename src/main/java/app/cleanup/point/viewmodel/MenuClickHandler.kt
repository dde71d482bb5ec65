/*
 * Handles item clicks in the PointFragment list, but only clicks on the fixit button do anything.
 * The handler branches on the item's type string, matching it against decoded constants. One
 * branch requests a runtime permission through RxPermissions. If it is granted, the menu reloads
 * through PointViewModel.getMenuList, and if not, a toast is shown. Another branch prepares
 * LauncherFacade with the fragment's context, and the other matched branches do nothing.
 */
package app.cleanup.point.viewmodel

import android.view.View
import app.browser.launcher.LauncherFacade
import com.tbruyelle.rxpermissions3.RxPermissions
import app.ui.toast.ToastUtils
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.vellafen.module.cleanup.ui.point.PointFragment
import app.cache.model.TypeKey
import com.suite.module.cleanup.R
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.text.SpanUtils
import app.util.codec.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Arrays

class MenuClickHandler(val owner: PointFragment): OnItemClickListener<TypeKey> {
    override fun onItemClick(view: View, position: Int, item: TypeKey) {
            // Clicks on any other view in the item fall through to Unit and are ignored.
            when(view.id) {
                R.id.fixit_btn -> {
                    val self = owner

                    // Branch values are compared with item.type in order using equals. The first
                    // match wins, so if two constants decode to the same string, only the earlier
                    // branch runs.
                    when (item.type) {
                        StringDecoder.decode(byteArrayOf(), 24) -> {
                        }
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 19) -> {
                        }
                        Base64KeyDecoder.decrypt2(byteArrayOf(), 78) -> {
                            val permissions = arrayOf<String>()
                            val activity = self.activity
                            // The activity is null when the fragment is not attached, and then no
                            // permission request is made.
                            if (activity != null) {
                                val permissionRequest = RxPermissions(activity)
                                        .request(*Arrays.copyOf(permissions, 1))
                                // Errors from the permission stream go to ErrorLogger.instance,
                                // which discards them. onNext receives the grant result as a
                                // Boolean.
                                permissionRequest.subscribeBy(onError = ErrorLogger.instance, onNext = { granted: Boolean ->
                                    if (SpanUtils.BuilderStrings.isTrue(byteArrayOf(), 170, granted)) {
                                        (self.mModel as PointViewModel).getMenuList()
                                    } else {
                                        ToastUtils.showToast(Base64KeyDecoder.decrypt2(byteArrayOf(), 88))
                                    }
                                })
                            }
                        }

                        Base64KeyDecoder.decrypt2(byteArrayOf(), 151) -> {
                            // requireContext throws if the fragment is not attached to a context
                            // at click time.
                            LauncherFacade.instance.prepare(self.requireContext())
                        }
                        StringDecoder.decode(byteArrayOf(), 95) -> {
                        }
                        else -> Unit
                    }

                } else -> Unit
            }
    }
}
