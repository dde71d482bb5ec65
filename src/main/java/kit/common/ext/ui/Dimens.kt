package kit.common.ext.ui

import android.content.Context
import app.util.coroutines.CoroutineUtils

/** [dp] density-independent pixels in this context's pixels. */
fun Context.dp2px(dp: Int): Int = CoroutineUtils.dp2px(this, dp)
