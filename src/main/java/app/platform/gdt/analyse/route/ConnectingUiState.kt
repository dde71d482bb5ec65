/*
 * Registered under an ARouter path; init attaches a fresh TjEventReporter to EventDispatcher and
 * ignores the Context it receives.
 */
package app.platform.gdt.analyse.route

import android.content.Context
import app.analytics.throttle.EventDispatcher
import gdt.event.tj.TjEventReporter
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.sdk.SdkAnalyse

@Route(path = "/platform/analysegdt/gdt")
class ConnectingUiState: SdkAnalyse {

    /**
     * Every call builds a new reporter instance.
     */
    override fun init(context: Context?) {
        EventDispatcher.addListener(TjEventReporter())
    }

}
