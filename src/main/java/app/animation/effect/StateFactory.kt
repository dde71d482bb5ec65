package app.animation.effect

import OOO0O00.oOOoo00O.o0000o0O_2

internal val StateFactory = { o0000o0O_2<AnimationEvent>() }
