package com.tz.gg.zz.lock.empty

/** What the lock-screen news last showed (NewsStateStore): nothing yet, news, or a failed load. */
enum class NewsState {
    EMPTY,
    SUCCESS,
    ERROR
}
