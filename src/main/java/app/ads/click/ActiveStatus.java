/*
 * Forwards a Boolean result from the news detail screen back to the feed item that opened it. The
 * value is first logged, then the item's lazily held binder, if one exists, re-applies the item to
 * its context.
 */
package app.ads.click;

import app.feed.item.ItemBinder;
import app.fragment.pager.PagerTitle;
import app.image.loader.logging.LogRecord;
import app.screen.model.ValueConsumer;
import static app.util.codec.StringDecoder.StringDecryptorRoot;
import runtime.jvm.internal.Preconditions;

public final class ActiveStatus implements ValueConsumer {
    public final News360Impl.NewsViewBinder adItem;

    @Override
    public final void accept(Object obj) {
        News360Impl.NewsViewBinder adHolder = this.adItem;
        // The cast fails with a ClassCastException for anything other than a Boolean, while null
        // passes through and is logged as it is.
        Boolean bool = (Boolean) obj;
        Preconditions.checkNotNull(adHolder, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 87));
        PagerTitle.INSTANCE.logError(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 218), Preconditions.formatMessage(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 213), bool), null);
        // The lazy value may still be null, for example when no binder was ever created, and then
        // the item is simply not re-applied.
        ItemBinder itemBinder = (ItemBinder) adHolder.getLazyViewModel().getValue();
        if (itemBinder != null) {
            itemBinder.applyItem(adHolder.getContext(), adHolder.getNewsItem());
        }
    }

    public ActiveStatus(News360Impl.NewsViewBinder adItem) {
        this.adItem = adItem;
    }
}
