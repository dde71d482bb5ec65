/*
 * Forwards each consumed ad entry to the bound item listener. The entry's status picks the
 * callback, and the listener receives the host activity and the entry's value cast to an ad
 * request; a value that is not an AdEntry fails with a ClassCastException.
 */
package app.sdk.init;

import androidx.fragment.app.FragmentActivity;

import app.feed.item.ItemBinder;
import app.ads.cache.holder.AdEntry;
import ad.source.request.AdRequest;
import app.screen.model.ValueConsumer;
import kotlin.jvm.internal.Intrinsics;
import static app.util.codec.StringDecoder.StringCipher;

public final class EventDispatcher implements ValueConsumer {
  public final ItemBinder listener;
  public final FragmentActivity activity;

  public EventDispatcher(ItemBinder listener, FragmentActivity activity) {
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public final void accept(Object value) {
    ItemBinder binder = this.listener;
    FragmentActivity host = this.activity;
    AdEntry entry = (AdEntry)value;
    // Throws before any dispatch if the host activity is null, even when the listener itself is
    // null.
    Intrinsics.checkNotNullParameter(host, StringCipher.decode(new byte[]{}, 24));
    // The status ordinal selects which listener callback receives the request.
    int ordinal = entry.getStatus().ordinal();
    // Ordinal 3 goes to showOverlay, 4 to hideOverlay and 7 to prepareItem; any other ordinal, or
    // a null listener, does nothing.
    if (ordinal != 3) {
      if (ordinal != 4) {
        if (ordinal == 7 && binder != null) {
          binder.prepareItem(host, (AdRequest)entry.getValue());
        }
      } else if (binder != null) {
        binder.hideOverlay(host, (AdRequest)entry.getValue());
      }
    } else if (binder != null) {
      binder.showOverlay(host, (AdRequest)entry.getValue());
    }
  }
}
