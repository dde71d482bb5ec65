package app.sync.rewards

import app.di.AppGraph
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

class RewardTables {
    val stringRewards by lazy { StringRewardsFactory() }
    val awardRewards by lazy { AwardTypeRewardsFactory() }
    val awardPicker get() = awardRewards

    /** The record stored under [key] in the key-value store, read as [type]; an error when there is none. */
    fun <T : Any> getConfig(key: String, type: Class<T>): Single<T> = Single.fromCallable {
        val json = MMKV.defaultMMKV().decodeString(key, "")?.takeIf { it.isNotEmpty() } ?: throw NoSuchElementException(key)
        AppGraph.baseAppComponent.gson().fromJson(json, type)
    }
}
