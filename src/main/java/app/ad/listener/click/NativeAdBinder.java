/*
 * Binds the held NativeData into a container: the first argument is the ViewGroup and the second a
 * list, both passed to nativeData.o0O0OO0 with FrameLayout parameters of -1 by -1, which is
 * MATCH_PARENT in both directions.
 */
package app.ad.listener.click;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.ad.core.listener.click.AdLoader;

import app.util.codec.StringDecoder;
import app.screen.model.PairConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdBinder implements PairConsumer {

    public final NativeData nativeData;

    public NativeAdBinder(NativeData nativeData) {
        this.nativeData = nativeData;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        NativeData nativeData = this.nativeData;
        ViewGroup viewGroup = (ViewGroup) obj;
        List list = (List) obj2;
        int i = AdLoader.DEFAULT_VALUE;
        // Throws before binding if nativeData was null at construction.
        Intrinsics.checkNotNullParameter(nativeData, StringDecoder.decode(new byte[]{}, 243));
        nativeData.o0O0OO0(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }
}
