package com.tz.gg.kits.newtab.item;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One tab of the main screen as the host sees it: its type, an icon and a text, its page, whether
 * it is shown, and what it does when it is selected. The tab pages implement the abstract members
 * from their own methods. The title the host sets ({@link #setTitle}) is the text the tab shows;
 * until it sets one, the tab shows the page's own ({@link #getDefaultTitle}).
 */
public abstract class IIconTextTabItem {

    @Nullable
    private String title;

    /** The tab's type, the key the tab config and the tab-select calls use. */
    public abstract int getType();

    /** The tab's icon. */
    public abstract int getIconRes();

    /** Whether the tab is shown now. */
    public abstract boolean isActive();

    /** The page the tab holds itself, if any. */
    @Nullable
    public abstract Fragment createFragment();

    /** The page the tab loads, if any (its route). */
    @Nullable
    public abstract Observable<Fragment> loadFragment();

    /** Called when the user selects the tab. */
    public void onSelected() {
    }

    /** Whether the tab's page is dark (the status bar then gets light icons). */
    public boolean isDarkTheme() {
        return false;
    }

    /** The text set by the host; pages override this with their own title. */
    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /** The page's own title. */
    public String getDefaultTitle() {
        String own = getTitle();
        return own == null ? "" : own;
    }

    /** The text the tab shows. */
    public String getTabTitle() {
        return title != null ? title : getDefaultTitle();
    }
}
