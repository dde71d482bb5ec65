package app.adsdk.common.api

import android.app.Activity
import android.view.View

/** Stand-in for the vimedia ad SDK's host of an ad's view: where the SDK puts the view. */
interface AdViewHost {
    fun getActivity(): Activity?
    fun showView(view: View?, pos: String)
}
