package com.vellafen.module.dazibao.manager

/** The feed's guide bubble: [guideId] names it in the click report. */
class DazibaoGuide(val guideId: Int = 1)
