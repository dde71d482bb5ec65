/*
 * Provides an ad-status callback that ignores every status it receives.
 */
package app.lottery.wiring

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : Function1<AdStatus, Unit> {

    // 不处理任何广告状态
    override operator fun invoke(status: AdStatus) {
    }
}
