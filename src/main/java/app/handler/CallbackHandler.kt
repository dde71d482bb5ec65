package app.handler

import android.os.Handler
import android.os.Looper

/** A handler on [looper] whose messages go to [callback]. */
class CallbackHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
