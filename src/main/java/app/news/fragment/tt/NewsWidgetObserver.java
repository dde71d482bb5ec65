/*
 * Reacts to a Boolean readiness signal for a TtNewsFragment. When the flag check on the value
 * passes, it hides the placeholder, gets widget parameters from the host's NewsParamsFactory
 * model, builds a DPSdk news widget and places that widget's fragment in the host's
 * container_layout. Otherwise it starts SDK initialization with the host's context. The observer
 * holds only the host and reads the host's binding, model, position and child fragment manager on
 * each change.
 */
package app.news.fragment.tt;

import lib.lifecycle.DataObserver;
import androidx.fragment.app.FragmentManager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.sdk.init.SdkInitializer;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.FragmentBinding;
import app.news.ui.main.ViewIds;
import app.prefs.FragmentNavigator;
import static app.util.codec.StringDecoder.StringCipher;
import static app.util.codec.StringDecoder.FlagChecks;
import app.util.codec.StringDecoder;

import runtime.jvm.internal.Preconditions;

public final class NewsWidgetObserver implements DataObserver {

    /**
     * Fragment whose view, model and child fragment manager each change acts on; set once in the
     * constructor.
     */
    public final TtNewsFragment host;

    public NewsWidgetObserver(TtNewsFragment host) {
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        TtNewsFragment host = this.host;
        Boolean bool = (Boolean) t;
        TtNewsFragment.Companion companion = TtNewsFragment.Companion;
        Preconditions.checkNotNull(host, StringDecoder.decode(new byte[]{}, 148));
        if (FlagChecks.isSet(new byte[]{}, 245, bool)) {
            ((FragmentBinding) host.getBinding()).placeholderView.setVisibility(8);
            NewsParamsFactory newsParamsFactory = (NewsParamsFactory) host.getMModel();
            int i = host.getPosition();
            // A missing model throws NullPointerException here, before any widget is built.
            Objects.requireNonNull(newsParamsFactory);
            IDPWidget createNewsOneTab;
            // Position 1 gets the single-tab widget; every other position, including 0 and 2, gets
            // the multi-tab widget.
            if (i == 1) {
                createNewsOneTab = DPSdk.factory().createNewsOneTab(newsParamsFactory.buildParams());
                Preconditions.checkNotNullParameter(createNewsOneTab, StringDecoder.decode(new byte[]{}, 178));
            } else {
                createNewsOneTab = DPSdk.factory().createNewsTabs(newsParamsFactory.buildParams());
                Preconditions.checkNotNullParameter(createNewsOneTab, StringDecoder.decode(new byte[]{}, 204));
            }
            Fragment fragment = createNewsOneTab.getFragment();
            Preconditions.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, 223));
            FragmentNavigator navigator = FragmentNavigator.INSTANCE;
            // The child fragment manager ties the widget's fragment to the host, so it is shown
            // inside the host's own layout.
            FragmentManager childFragmentManager = host.getChildFragmentManager();
            Preconditions.checkNotNullParameter(childFragmentManager, StringCipher.decrypt(new byte[]{}, 141));
            navigator.navigate(childFragmentManager, fragment, ViewIds.container_layout, "");
            return;
        }
        // The SDK is not ready yet, so initialize it
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        // requireContext throws IllegalStateException when the host is not attached to a context.
        Context requireContext = host.requireContext();
        Preconditions.checkNotNullParameter(requireContext, StringDecoder.decode(new byte[]{}, 71));
        SdkInitializer.init(requireContext);
    }
}
