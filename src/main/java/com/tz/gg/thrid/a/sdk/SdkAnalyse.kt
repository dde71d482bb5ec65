package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics module, found by its route; ARouter calls its init when it first hands it out. */
interface SdkAnalyse : IProvider
