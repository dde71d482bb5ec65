/*
 * Picks and mounts a news tab's content fragment when a Result2 load result arrives. On success
 * with a non-null ItemDescriptor, kind 2 yields a TtNewsFragment, position 1 yields the
 * FragmentRouter fragment, and any other position yields a NewsMultiFragment. The TtNewsFragment
 * and NewsMultiFragment get the host's position and category in their argument Bundle. A chosen
 * fragment replaces the host's previous child, is stored in host.child and is navigated into
 * container_layout with the placeholder hidden. A failed result or a null payload selects no
 * fragment and shows the placeholder instead.
 */
package app.news.fragment2;

import lib.lifecycle.DataObserver;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.news.ui.main.ViewIds;
import app.news.ui.main.binding.NewsContainerBinding;
import app.news.fragment.tt.TtNewsFragment;
import app.news.list.FragmentRouter;
import app.news.multi.viewmodel.NewsMultiFragment;
import app.image.loader.logging.LogRecord;
import app.feed.item.ItemDescriptor;
import app.fragment.pager.PagerTitle;
import app.prefs.FragmentNavigator;
import app.screen.model.Result2;
import static app.util.codec.StringDecoder.StringCipher;
import app.util.codec.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class TabContentObserver implements DataObserver {

    /**
     * Container fragment whose position, category, child and binding each change reads or updates.
     */
    public final NewsContainerFragment host;

    public TabContentObserver(NewsContainerFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        NewsContainerFragment host = this.host;
        Result2 loadResult = (Result2) t;
        NewsContainerFragment.Companion containerCompanion = NewsContainerFragment.Companion;
        Preconditions.checkNotNull(host, StringCipher.decrypt(new byte[]{}, 190));
        Preconditions.checkNotNullParameter(loadResult, StringCipher.decrypt(new byte[]{}, 25));
        // Stays null on failure or on a null payload, which selects the placeholder branch at the
        // end.
        Fragment createFragment = null;
        if (loadResult.isSuccess()) {
            ItemDescriptor itemDescriptor = (ItemDescriptor) loadResult.payload;
            if (itemDescriptor == null) {
                // A success with no payload is logged as an error and then falls through to show
                // the placeholder.
                LogRecord.logError(PagerTitle.INSTANCE, StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 179));
            } else if (itemDescriptor.getKind() == 2) {
                // Kind 2 is shown in the TT news fragment
                TtNewsFragment.Companion companion = TtNewsFragment.Companion;
                // For example, position 3 and category "tech" put 3 and "tech" into the bundle
                // under two keys.
                int i = host.position;
                String str = host.category;
                // A null category throws here, before any fragment is created.
                Preconditions.checkNotNull(str, StringCipher.decrypt(new byte[]{}, 162));
                Bundle bundle = new Bundle();
                bundle.putInt(StringCipher.decrypt(new byte[]{}, 15), i);
                bundle.putString(StringDecoder.decode(new byte[]{}, 42), str);
                createFragment = new TtNewsFragment();
                createFragment.setArguments(bundle);
            } else {
                int i2 = host.position;
                if (i2 == 1) {
                    // Position 1 ignores the category, so the category is checked only on the
                    // other positions.
                    createFragment = FragmentRouter.companion.create(null);
                } else {
                    NewsMultiFragment.Companion companion2 = NewsMultiFragment.companion;
                    String str2 = host.category;
                    Preconditions.checkNotNull(str2, StringCipher.decrypt(new byte[]{}, 102));
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(StringDecoder.decode(new byte[]{}, 37), i2);
                    bundle2.putString(StringDecoder.decode(new byte[]{}, 17), str2);
                    createFragment = new NewsMultiFragment();
                    createFragment.setArguments(bundle2);
                }
            }
        }
        if (createFragment != null) {
            // The old child is removed before the new one is stored, so host.child names the
            // fragment that navigate then shows.
            host.removeChildFragment();
            host.child = createFragment;
            ((NewsContainerBinding) host.getBinding()).placeholderView.setVisibility(8);
            FragmentNavigator navigator = FragmentNavigator.INSTANCE;
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Preconditions.checkNotNullParameter(childFragmentManager, StringCipher.decrypt(new byte[]{}, 53));
            navigator.navigate(childFragmentManager, createFragment, ViewIds.container_layout, "");
            return;
        }
        ((NewsContainerBinding) host.getBinding()).placeholderView.setVisibility(0);
    }
}
