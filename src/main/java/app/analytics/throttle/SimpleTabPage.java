package app.analytics.throttle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tz.gg.kits.newtab.item.IIconTextTabItem;

import io.reactivex.rxjava3.core.Observable;

/**
 * A main-screen tab page that names its page by route ({@link #getFragment}), may hold a page of
 * its own ({@link #getChildFragment}), and reports its selection through {@link #trackDrop}.
 * It is shown while {@link #isVisible} and {@link #isAvailable} both hold.
 */
public abstract class SimpleTabPage extends IIconTextTabItem {

    @Override
    public abstract String getTitle();

    /** The page behind the tab's route. */
    public abstract Observable<Fragment> getFragment();

    /** The page the tab holds itself, if any. */
    @Nullable
    public abstract Fragment getChildFragment();

    /** Reports that the tab was selected. */
    public abstract void trackDrop();

    public boolean isVisible() {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isActive() {
        return isVisible() && isAvailable();
    }

    @Nullable
    @Override
    public Fragment createFragment() {
        return getChildFragment();
    }

    @Nullable
    @Override
    public Observable<Fragment> loadFragment() {
        return getFragment();
    }

    @Override
    public void onSelected() {
        trackDrop();
    }
}
