/*
 * Handles a tap on a news feed item by opening the detail activity for it. The item's icon URL and
 * author are passed along, with an ActiveStatus as the callback that later receives the screen's
 * Boolean result. The item's binder, if present, then binds the item right away.
 */
package app.ads.click;

import android.content.Context;
import android.view.View;

import app.feed.item.FeedItem;
import app.feed.item.ItemBinder;
import app.news.detail.NewsDetailActivity;
import static app.util.codec.StringDecoder.TextDecoder;
import runtime.jvm.internal.Preconditions;

public final class ActivityClickListener implements View.OnClickListener {
    public final News360Impl.NewsViewBinder adItem;

    @Override
    public final void onClick(View view) {
        News360Impl.NewsViewBinder adHolder = this.adItem;
        Preconditions.checkNotNull(adHolder, TextDecoder.decrypt(new byte[]{}, 4));
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        Context context = adHolder.getContext();
        FeedItem feedItem = adHolder.getNewsItem();
        String iconUrl = feedItem.getIconUrl();
        // The icon URL and the author may be null, and each is replaced with an empty string
        // before it is handed to the activity.
        String str = iconUrl != null ? iconUrl : "";
        String author = feedItem.getAuthor();
        // Wrapping the same holder lets the detail screen's later result reach this item through
        // ActiveStatus.accept.
        companion.startActivity(context, str, author != null ? author : "", new ActiveStatus(adHolder));
        ItemBinder itemBinder = (ItemBinder) adHolder.getLazyViewModel().getValue();
        if (itemBinder != null) {
            itemBinder.bindItem(adHolder.getContext(), adHolder.getNewsItem());
        }
    }

    public ActivityClickListener(News360Impl.NewsViewBinder adItem) {
        this.adItem = adItem;
    }
}
