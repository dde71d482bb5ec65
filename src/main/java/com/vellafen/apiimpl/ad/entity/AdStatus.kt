package com.vellafen.apiimpl.ad.entity

/**
 * The states of one ad load-and-show session, as the ad loaders dispatch them.
 *
 * The order is fixed: the status handler switches on the ordinals, reports each state once,
 * the show outcome (3 shown / 9 show failed) and the load outcome (5 loaded / 10 load failed)
 * once each, and 6 (closed) every time. The aliases in the companion are the names some code
 * gives the same states.
 */
enum class AdStatus {
    NORMAL,
    LOAD_START,
    LOADING,
    SHOW_SUCCESS,
    CLICK,
    LOAD_SUCCESS,
    CLOSE,
    ERROR,
    REWARD,
    SHOW_FAILED,
    LOAD_FAILED,
    LOAD_END;

    companion object {
        @JvmField val AD_LOADED = LOAD_SUCCESS
        @JvmField val AD_SHOWN = SHOW_SUCCESS
        @JvmField val AD_CLOSED = CLOSE
    }
}
