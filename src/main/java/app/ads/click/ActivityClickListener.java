package app.ads.click;

import android.content.Context;
import android.view.View;

import app.core.PasswordDialogFragment;
import app.feed.item.FeedItem;
import app.feed.item.ItemBinder;
import app.news.detail.NewsDetailActivity;
import static app.util.codec.StringDecoder.TextDecoder;
import runtime.jvm.internal.Preconditions;

public final class ActivityClickListener implements View.OnClickListener {
    public final PasswordDialogFragment.AdHolder adItem;

    @Override
    public final void onClick(View view) {
        PasswordDialogFragment.AdHolder adHolder = this.adItem;
        Preconditions.checkNotNull(adHolder, TextDecoder.decrypt(new byte[]{}, 4));
        NewsDetailActivity.Companion companion = NewsDetailActivity.Companion;
        Context context = adHolder.context;
        FeedItem feedItem = adHolder.feedItem;
        String iconUrl = feedItem.iconUrl;
        String str = iconUrl != null ? iconUrl : "";
        String author = feedItem.author;
        companion.startActivity(context, str, author != null ? author : "", new ActiveStatus(adHolder));
        ItemBinder itemBinder = (ItemBinder) adHolder.lazyViewModel.getValue();
        if (itemBinder != null) {
            itemBinder.bindItem(adHolder.context, adHolder.feedItem);
        }
    }

    public ActivityClickListener(PasswordDialogFragment.AdHolder adItem) {
        this.adItem = adItem;
    }
}
