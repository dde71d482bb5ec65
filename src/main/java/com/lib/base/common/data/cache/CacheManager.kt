package com.lib.base.common.data.cache

import com.tencent.mmkv.MMKV
import game.core.sdk.lib.config.remote.ConfigResult
import io.reactivex.rxjava3.core.Single

/** The games' record store: JSON kept in the key-value store, where the view models read it back. */
class CacheManager private constructor() {

    fun put(key: String, json: String): Single<ConfigResult> =
        Single.fromCallable { ConfigResult(key, MMKV.defaultMMKV().encode(key, json)) }

    companion object {
        private val holder by lazy { CacheManager() }

        @JvmStatic
        fun getInstance(): CacheManager = holder
    }
}
