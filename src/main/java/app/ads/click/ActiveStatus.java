package app.ads.click;

import app.core.PasswordDialogFragment;
import app.feed.item.ItemBinder;
import app.fragment.pager.PagerTitle;
import app.image.loader.logging.LogRecord;
import app.screen.model.ValueConsumer;
import static app.util.codec.StringDecoder.StringDecryptorRoot;
import runtime.jvm.internal.Preconditions;

public final class ActiveStatus implements ValueConsumer {
    public final PasswordDialogFragment.AdHolder adItem;

    @Override
    public final void accept(Object obj) {
        PasswordDialogFragment.AdHolder adHolder = this.adItem;
        Boolean bool = (Boolean) obj;
        Preconditions.checkNotNull(adHolder, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 87));
        LogRecord.logError(PagerTitle.INSTANCE, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 218), Preconditions.formatMessage(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(new byte[0], 213), bool), null, 4, null);
        ItemBinder itemBinder = (ItemBinder) adHolder.lazyViewModel.getValue();
        if (itemBinder != null) {
            itemBinder.applyItem(adHolder.context, adHolder.feedItem);
        }
    }

    public ActiveStatus(PasswordDialogFragment.AdHolder adItem) {
        this.adItem = adItem;
    }
}
