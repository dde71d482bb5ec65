/*
 * Applies each tab-list result to the multi-tab news screen, hiding the loading view first. A
 * non-empty success attaches the pager adapter if needed and hands it the new list of title pairs.
 * Every tab then gets a scaled text view titled from its pair's first value. An empty success or a
 * failure shows the empty view only when the adapter holds no pages, and a failure also shows a
 * short toast.
 */
package app.news.multi.viewmodel;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.kits.textscale.TextScaleTextView;

import java.util.Collection;
import java.util.List;

import app.news.api.impl.NewsColors;
import o0O0OO0.ooO00.o0O0OO0.ooO00.binding.NewsMultiBinding;
import app.feed.item.StringPair;
import app.screen.model.Result2;

import static app.util.codec.StringDecoder.StringCipher;

public final class TabsObserver implements Observer {
    public final NewsMultiFragment fragment;

    @Override
    public final void onChanged(Object o) {
        NewsMultiFragment fragment = this.fragment;
        Result2 result2 = (Result2) o;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        ((NewsMultiBinding) fragment.getBinding()).loadingView.setVisibility(8);
        if (result2.isSuccess()) {
            List list = (List) result2.payload;
            if (!(list == null || list.isEmpty())) {
                // Attached lazily, so the ViewPager has no adapter until the first non-empty
                // result.
                if (((NewsMultiBinding) fragment.getBinding()).viewPager.getAdapter() == null) {
                    ((NewsMultiBinding) fragment.getBinding()).viewPager.setAdapter(fragment.getPagerAdapter());
                }
                NewsMultiFragment.NewsPagerAdapter pagerAdapter = fragment.getPagerAdapter();
                // The payload list is stored by reference, not copied, and the pager is told to
                // redraw before the tabs are titled.
                pagerAdapter.fragments = list;
                pagerAdapter.notifyDataSetChanged();
                int i = 0;
                // The loop visits i from 0 to tabCount-1: with 3 tabs it titles indices 0, 1 and
                // 2, then returns once i2 reaches 3. A count of 0 skips it entirely.
                int tabCount = ((NewsMultiBinding) fragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    while (true) {
                        int i2 = i + 1;
                        NewsMultiBinding newsMultiBinding = (NewsMultiBinding) fragment.getBinding();
                        TabLayout.Tab tabAt = newsMultiBinding.tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<StringPair> fragments = fragment.getPagerAdapter().fragments;
                            StringPair pagerTitle;
                            if (fragments == null) {
                                pagerTitle = null;
                            } else {
                                // Each tab index is looked up in the page list, so the list must
                                // have at least as many entries as there are tabs.
                                pagerTitle = fragments.get(i);
                            }
                            if (pagerTitle != null) {
                                // The title goes both on the tab and on a new TextScaleTextView
                                // with base size 18 and the tab colour state list, which then
                                // becomes the tab's custom view.
                                tabAt.setText(pagerTitle.getFirst());
                                Context requireContext = fragment.requireContext();
                                TextScaleTextView newsTabView = new TextScaleTextView(requireContext);
                                newsTabView.setText(pagerTitle.getFirst());
                                newsTabView.setBaseTextSize(18.0f);
                                newsTabView.setTextColor(ContextCompat.getColorStateList(requireContext, NewsColors.news_color_tab));
                                tabAt.setCustomView(newsTabView);
                                tabAt.setText(tabAt.getText()); // updateView()
                            }
                        }
                        if (i2 >= tabCount) {
                            return;
                        }
                        i = i2;
                    }
                }
            } else {
                // An empty success keeps any pages already shown and falls back to the empty view
                // only when there are none.
                Collection fragments = fragment.getPagerAdapter().fragments;
                if (fragments == null || fragments.isEmpty()) {
                    ((NewsMultiBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            Collection fragments = fragment.getPagerAdapter().fragments;
            if (fragments == null || fragments.isEmpty()) {
                ((NewsMultiBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(fragment.requireContext(), StringCipher.decode(new byte[]{}, 181), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }
}
