/*
 * Declares an interceptor type that ARouter can also look up as a provider.
 */
package com.mc.cpyr.lib_common.router.provider

import com.alibaba.android.arouter.facade.template.IProvider
import app.base.lib.core.tool.intercept.Tool

interface ToolInterceptor : Tool.Interceptor, IProvider
