/*
 * Holds a response that Gson deserializes into an error code, a message and a nested Data payload,
 * and Serializable lets instances go through Java serialization.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean (

    @SerializedName("errmsg" ) val errmsg : String?,
    @SerializedName("error"  ) val error  : Int?,
    @SerializedName("data"   ) val data   : Data?

): Serializable {


    /**
     * All parameters have defaults, so Gson can use the no-argument constructor: the lists stay
     * empty when their key is absent and become null only for an explicit JSON null.
     */
    data class Data (

        @SerializedName("timestamp"        ) private var timestamp        : String?           = null,
        @SerializedName("loginDays"        ) private var loginDays        : Int?              = null,
        @SerializedName("descriptionUrl"   ) private var descriptionUrl   : String?           = null,
        @SerializedName("withdrawActivity" ) private var withdrawActivity : ArrayList<Any>?   = arrayListOf(),
        @SerializedName("withdrawHistory"  ) private var withdrawHistory  : ArrayList<Any>?   = arrayListOf(),
        @SerializedName("sign"             ) private var sign             : String?           = null

    )

}
