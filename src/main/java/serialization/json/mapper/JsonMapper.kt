package serialization.json.mapper

import app.di.AppGraph
import com.google.gson.JsonParseException

/** JSON text to objects with the app's Gson; null when the text is not such an object. */
object JsonMapper {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            AppGraph.baseAppComponent.gson().fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
