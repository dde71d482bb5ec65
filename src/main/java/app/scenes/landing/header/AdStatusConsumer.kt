/*
 * Singleton ValueConsumer for AdStatus values whose accept takes a nullable status, keeps no state
 * and returns nothing.
 */
package app.scenes.landing.header

import app.screen.model.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 广告状态消费者
 */
object AdStatusConsumer : ValueConsumer<AdStatus>{
    override fun accept(status: AdStatus?) {
        status as AdStatus?
    }
}
