package com.vellafen.api.biz.ad.entity.ad

/**
 * The states of an ad as the app's ad API reports them to the screens.
 *
 * Eight states in a fixed order: the screens switch on the ordinals (3 shown, 4 clicked,
 * 5 rewarded, 6 closed, 7 error) and list all eight where they switch on the values. The code
 * calls some states by other names; those are the aliases in the companion.
 */
enum class AdStatus {
    NORMAL,
    LOADING,
    LOAD_SUCCESS,
    SHOW,
    CLICK,
    REWARD,
    CLOSE,
    ERROR;

    companion object {
        @JvmField val INIT = NORMAL
        @JvmField val INITED = LOADING
        @JvmField val LOAD_START = LOADING
        @JvmField val AVAILABLE = LOAD_SUCCESS
        @JvmField val AD_LOADED = LOAD_SUCCESS
        @JvmField val FINISHED = LOAD_SUCCESS
        @JvmField val LOAD_END = LOAD_SUCCESS
        @JvmField val START = SHOW
        @JvmField val SHOWN = SHOW
        @JvmField val SHOW_SUCCESS = SHOW
        @JvmField val DISPLAY_SUCCESS = SHOW
        @JvmField val PRESENTED = SHOW
        @JvmField val CLICKED = CLICK
        @JvmField val DOWNLOAD = CLICK
        @JvmField val EARNED = REWARD
        @JvmField val END = REWARD
        @JvmField val CLOSED = CLOSE
        @JvmField val DISMISSED = CLOSE
        @JvmField val FAILED = ERROR
        @JvmField val REJECTED = ERROR
        @JvmField val SHOW_FAILED = ERROR
        @JvmField val SHOW_CANCEL = ERROR
        @JvmField val DISPLAY_FAIL = ERROR
    }
}
