package core.feature.h5.generated

import cn.wpandroideb.lictsalloy.vs.R

/** The H5 module's layouts, as its binder mapper (`com.tz.dln.h5play.DataBinderMapperImpl`) names them. */
object H5LayoutIds {
    @JvmField
    val layout_h5_draw_ep: Int = R.layout.h5_draw_ep
}
