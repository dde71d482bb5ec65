package app.animation.effect

import app.livedata.GoldLiveData

import OOO0O00.oOOoo00O.o0000o0O_2

internal val StateFactory = { GoldLiveData<AnimationEvent>() }
