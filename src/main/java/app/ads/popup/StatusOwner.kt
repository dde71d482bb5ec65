package app.ads.popup

import app.popup.core.scenes.feature.databinding.NfFragmentScenesBinding
import com.tz.gg.zz.popup.ui.PopupScenesFragment

/**
 * The popup page that an ad step's status callback ([AdStatusHandler]) belongs to: [outer] is the page, whose
 * binding's `view` is the loading view that the page shows while the step's ad loads.
 */
class StatusOwner(page: PopupScenesFragment) {
    val outer = Page(page.binding as NfFragmentScenesBinding)

    class Page(val binding: NfFragmentScenesBinding)
}
