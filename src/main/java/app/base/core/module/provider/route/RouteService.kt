package app.base.core.module.provider.route

import com.alibaba.android.arouter.facade.template.IProvider

/** A service a module offers through its route. */
interface RouteService : IProvider
