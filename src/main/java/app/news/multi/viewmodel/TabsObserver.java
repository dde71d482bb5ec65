package app.news.multi.viewmodel;

import OOO0O00.oOOoo00O.o00O0OOO_2;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.vellafen.apiimpl.news.widget.NewsTabView;

import java.util.Collection;
import java.util.List;

import app.news.api.impl.NewsColors;
import app.news.api.impl.databinding.NewsMultiBinding;
import app.sdk.init.SdkDefaults;
import app.fragment.pager.PagerTitle;
import app.news.core.result.Result;

import static app.util.codec.StringDecoder.StringCipher;
import base.ui.widget.text.TextSizeHelper;

public final class TabsObserver implements o00O0OOO_2 {
    public final NewsMultiFragment fragment;

    @Override
    public final void onChanged(Object o) {
        NewsMultiFragment fragment = this.fragment;
        Result result2 = (Result) o;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        ((NewsMultiBinding) fragment.getBinding()).loadingView.setVisibility(8);
        if (result2.isSuccess()) {
            List list = (List) result2.payload;
            if (!(list == null || list.isEmpty())) {
                if (((NewsMultiBinding) fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((NewsMultiBinding) fragment.getBinding()).recyclerView.setAdapter(fragment.getPagerAdapter());
                }
                NewsMultiFragment.NewsPagerAdapter pagerAdapter = fragment.getPagerAdapter();
                pagerAdapter.fragments = list;
                pagerAdapter.notifyDataSetChanged();
                int i = 0;
                int tabCount = ((NewsMultiBinding) fragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    while (true) {
                        int i2 = i + 1;
                        NewsMultiBinding newsMultiBinding = (NewsMultiBinding) fragment.getBinding();
                        TabLayout.Tab tabAt = newsMultiBinding.tabLayout.getTabAt(i);
                        if (tabAt != null) {
                            List<PagerTitle> fragments = fragment.getPagerAdapter().fragments;
                            PagerTitle pagerTitle;
                            if (fragments == null) {
                                pagerTitle = null;
                            } else {
                                pagerTitle = fragments.get(i);
                            }
                            if (pagerTitle != null) {
                                tabAt.setText(pagerTitle.title);
                                SdkDefaults sdkDefaults = SdkDefaults.INSTANCE;
                                Context requireContext = fragment.requireContext();
                                NewsTabView newsTabView = new NewsTabView(requireContext, null, 0, 6);
                                newsTabView.setText(pagerTitle.title);
                                TextSizeHelper textSizeHelper = newsTabView.textView;
                                textSizeHelper.textSize = 18.0f;
                                textSizeHelper.unit = 1;
                                textSizeHelper.textView.setTextSize(1, textSizeHelper.scale * 18.0f);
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
            Toast.makeText(fragment.requireContext(), StringCipher.decode(new byte[]{}, 181), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment fragment) {
        this.fragment = fragment;
    }
}
