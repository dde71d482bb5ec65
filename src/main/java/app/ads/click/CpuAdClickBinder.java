/*
 * Receives the views of a rendered feed item and registers them with the ad SDK's data object so
 * that the SDK tracks taps and impressions on them. The anchor view supplies the context. The
 * anchor, primary and secondary view lists go to registerViewForInteraction with a StatusCallback
 * built from that context, the views' tag and the feed item.
 */
package app.ads.click;

import android.content.Context;
import android.view.View;

import app.feed.item.FeedItem;
import app.feed.item.ItemViews;
import app.screen.model.ValueConsumer;
import static app.util.codec.StringDecoder.StringDecryptorRoot;
import static app.util.codec.StringDecoder.TextDecoder;
import runtime.jvm.internal.Preconditions;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public final class CpuAdClickBinder implements ValueConsumer {
    public final IBasicCPUData cpuData;

    public final FeedItem adInfo;

    @Override
    public final void accept(Object obj) {
        IBasicCPUData iBasicCPUData = this.cpuData;
        FeedItem feedItem = this.adInfo;
        // The value passed in must be an ItemViews instance, and its anchorView must be non-null,
        // since its context is read.
        ItemViews itemViews = (ItemViews) obj;
        Preconditions.checkNotNull(iBasicCPUData, TextDecoder.decrypt(new byte[0], 197));
        Preconditions.checkNotNull(feedItem, TextDecoder.decrypt(new byte[0], 103));
        View view = itemViews.anchorView;
        List<View> list = itemViews.primaryViews;
        List<View> list2 = itemViews.secondaryViews;
        Context context = view.getContext();
        // getContext on a View is expected to be non-null, and this guard throws straight away if
        // it is not, before anything is registered.
        Preconditions.checkNotNullValue(context, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 214));
        iBasicCPUData.registerViewForInteraction(view, list, list2, new StatusCallback(context, itemViews.tag, feedItem));
    }

    public CpuAdClickBinder(IBasicCPUData cpuData, FeedItem adInfo) {
        this.cpuData = cpuData;
        this.adInfo = adInfo;
    }
}
