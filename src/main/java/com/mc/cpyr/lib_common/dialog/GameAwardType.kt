package com.mc.cpyr.lib_common.dialog

/** What a game reward is: gold, a red packet or a gift bag (in that order the award view model maps them). */
enum class GameAwardType {
    GOLD,
    REDPACKET,
    GIFTBAG
}
