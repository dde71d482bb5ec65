/*
 * Exception that carries a response code and message alongside its reason.
 */
package com.tz.gg.appproxy.config

import androidx.annotation.Keep

@Keep
class ApiResponseException(reason: String?, val respCode: Int, val respMsg: String) : IllegalStateException(reason)
