package app.ui.tabs;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tz.gg.kits.newtab.item.IIconTextTabItem;

import io.reactivex.rxjava3.core.Observable;

/**
 * A main-screen tab page that may hold its page ({@link #getFragment}) or name it by route
 * ({@link #getFragmentProvider}), and reports its selection through {@link #onClick}.
 * It is shown while {@link #isVisible} and {@link #shouldShow} both hold.
 */
public abstract class SimpleTabPage extends IIconTextTabItem {

    @Override
    public abstract String getTitle();

    /** The page the tab holds itself, if any. */
    @Nullable
    public abstract Fragment getFragment();

    /** The page behind the tab's route, if any. */
    @Nullable
    public Observable<Fragment> getFragmentProvider() {
        return null;
    }

    /** Reports that the tab was selected. */
    public void onClick() {
    }

    public boolean isVisible() {
        return true;
    }

    public boolean shouldShow() {
        return true;
    }

    @Override
    public boolean isActive() {
        return isVisible() && shouldShow();
    }

    @Nullable
    @Override
    public Fragment createFragment() {
        return getFragment();
    }

    @Nullable
    @Override
    public Observable<Fragment> loadFragment() {
        return getFragmentProvider();
    }

    @Override
    public void onSelected() {
        onClick();
    }
}
