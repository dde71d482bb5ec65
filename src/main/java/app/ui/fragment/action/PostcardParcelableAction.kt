/*
 * Supplies a callback that, given a routing Postcard, attaches the held ConnectionInfo to it as a
 * parcelable extra under a decoded key.
 */
package app.ui.fragment.action

import com.alibaba.android.arouter.facade.Postcard
import app.network.receiver.ConnectionInfo
import app.util.codec.StringDecoder

/**
 * Puts the connection into the postcard as a parcelable extra.
 */
internal class PostcardParcelableAction(private val parcelable: ConnectionInfo) :
    Function1<Postcard, Unit> {

    /**
     * The key is decoded on every call rather than stored.
     */
    override fun invoke(postcard: Postcard) {
        postcard.withParcelable(
            StringDecoder.decode(
                byteArrayOf(),
                0xEB
            ), parcelable
        )
    }

}
