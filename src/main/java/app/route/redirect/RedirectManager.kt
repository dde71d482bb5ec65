/*
 * Maps route-path prefixes to target paths and resolves a route by the first matching prefix in
 * HashMap iteration order, which is unspecified when prefixes overlap. resolve calls the callback
 * once, with either the target or an empty string.
 */
package app.route.redirect

import app.core.log.Logs

class RedirectManager {

    companion object {
        val instance: RedirectManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RedirectManager()
        }
    }

    private val mRedirectList: HashMap<String, String> = HashMap()

    @Synchronized
    fun register(redirectPath: String, targetPath: String): RedirectManager {
        mRedirectList[redirectPath] = targetPath
        Logs.getInstance(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 129))
            .d(OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 203) + mRedirectList)
        // Returns the singleton rather than this, so calls chained from a separately constructed
        // manager go to the shared instance.
        return instance
    }

    fun resolve(routePath: String, callback: (String) -> Unit) {
        for (key in mRedirectList.keys) {
            if (routePath.startsWith(key)) {
                // An empty target counts as no redirect: the loop stops, and the callback later
                // gets an empty string.
                val redirectPath = mRedirectList[key]?.takeUnless { it.isEmpty() } ?: ""
                if (redirectPath.isNotEmpty()) {
                    Logs.getInstance(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 129)).d(
                        routePath + OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 232) + redirectPath
                    )
                    callback.invoke(redirectPath)
                    return
                }
                // only the first matching key is considered
                break
            }
        }

        Logs.getInstance(o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 129))
            .w(routePath + o0O0OO0.oo0oo00.o0O0OO0.o00Ooo0o.o00Ooo0o.o00Ooo0o.o00Ooo0o(byteArrayOf(), 76))
        callback.invoke("")
    }
}
