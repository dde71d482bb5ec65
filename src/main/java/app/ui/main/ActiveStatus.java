/*
 * Holds one status constant; the first read of it initializes the class and so runs the decoder
 * calls in its static block once.
 */
package app.ui.main;

import static app.util.codec.StringDecoder.StringCipher;

import app.util.codec.StringDecoder;

public final class ActiveStatus {
    /**
     * Assigned in the static block rather than inline, so this is not a compile-time constant and
     * reading it loads this class.
     */
    public static final int DEFAULT_STATE;

    // Loading this class also runs the string decoders once.
    static {
        DEFAULT_STATE = 0;
        StringCipher.decrypt(new byte[]{}, 116);
        StringDecoder.decode(new byte[]{}, 52);
        StringCipher.decrypt(new byte[]{}, 113);
        StringCipher.decrypt(new byte[]{}, 188);
        StringDecoder.decode(new byte[]{}, 79);
    }
}
