/*
 * Holds mutable display fields, each with a default so a ViewState can be built with no arguments,
 * and gives a text form made from four of them.
 */
package app.util.model

import app.util.codec.StringDecoder
import app.model.state.ActiveStatus
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as BuilderStrings

/**
 * Every property is a var, so the generated equals and hashCode follow later changes to the
 * fields.
 */
data class ViewState(
    var text: String = "",
    var visible: Boolean = false,
    var detail: ActiveStatus? = null,
    var loading: Boolean = false,
    /** Set on a request that the interceptor chain's steps log in full (`app.chain`). */
    var verbose: Boolean = false
) {
    /**
     * Appends text, visible, detail and loading, each after a decoded label, then passes the
     * builder to BuilderStrings.build; verbose is not included.
     */
    override fun toString(): String = BuilderStrings.build(
        byteArrayOf(), 194,
        StringBuilder()
            .append(Base64KeyDecoder.decode(byteArrayOf(), 15)).append(text)
            .append(StringDecoder.decode(byteArrayOf(), 188)).append(visible)
            .append(StringDecoder.decode(byteArrayOf(), 226)).append(detail)
            .append(StringDecoder.decode(byteArrayOf(), 50)).append(loading)
    )
}
