/*
 * create makes no Gson itself; it returns AppGraph.baseAppComponent.gson().
 */
package support.json

import app.di.AppGraph
import com.google.gson.Gson

/** The app's Gson. */
object GsonProvider {
    fun create(): Gson = AppGraph.baseAppComponent.gson()
}
