/*
 * Supplies the lazy initializer that builds each animator's fresh event LiveData.
 */
package app.animation.effect

import app.livedata.GoldLiveData


internal val StateFactory = { GoldLiveData<AnimationEvent>() }
