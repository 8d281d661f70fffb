/*
 * Links a TabLayout to a ViewPager2 so the tabs mirror the pager's adapter. attach must be called
 * once, after the pager has its adapter: it keeps that adapter and registers a page-change
 * callback on the pager, a tab-selected listener on the tabs and an observer on the adapter, then
 * builds the tabs and places the indicator. populateTabs rebuilds every tab, taking each title and
 * text view setting from the TabTitleProvider, whose kind decides how its first and second values
 * are cast. The adapter's item count, not the title source, sets how many tabs are built.
 */
package com.fenmelin;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.c.data.Tab;
import com.c.data.TagTab;
import com.c.data.VodTabPageData;
import com.c.ui.block.VodTabPager2View;
import com.channel.ChannelPagerFragment;
import com.discover.DiscoverTabFragment;
import com.discover.TagGroupFragment;
import com.discover.TagListFragment;
import com.features.TagTabFragment;
import com.google.android.material.tabs.TabLayout;
import com.resources.ColorResources;
import com.solrenix.film.user.ui.LoginActivity;
import com.solrenix.film.user.ui.MsgActivity;
import com.solrenix.film.video.R;
import com.solrenix.film.video.ui.detail.VodDetailActivity;
import com.solrenix.film.video.ui.shelf.DownloadActivity;
import com.solrenix.film.video.ui.shelf.FavorActivity;
import com.solrenix.film.video.ui.shelf.SubscribeActivity;
import com.tabpages.TabListFragment;
import com.cinema.TabTitleProvider;

import java.util.List;

public final class TabLayoutMediator {
    /**
     * Null until attach reads it from the pager; while it is null, populateTabs builds no tabs.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    /**
     * Its kind picks a branch in populateTabs, and first and second must hold the types that
     * branch casts to. Otherwise a ClassCastException is thrown while the tabs are built.
     */
    public final TabTitleProvider tabConfigurator;

    /**
     * Emptied and refilled by each populateTabs call.
     */
    public final TabLayout tabLayout;

    /**
     * Supplies the current item for the initial selection and receives the page-change callback in
     * attach.
     */
    public final ViewPager2 viewPager;
    /**
     * Set once attach succeeds and never cleared here, so a second attach throws.
     */
    public boolean attached;

    /**
     * Only stores the parts; nothing is wired until attach runs.
     */
    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager2, TabTitleProvider tabTitleProvider) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.tabConfigurator = tabTitleProvider;
    }

    // Rebuilds all tabs from the adapter, styling each one according to the configurator's kind.
    public final void populateTabs() {
        // removeAllTabs runs before the adapter null check, so old tabs are cleared even when there is no
        // adapter.
        this.tabLayout.removeAllTabs();
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            // The count comes from the adapter, so the title source for the current kind must hold
            // at least this many entries. An array or list that is shorter throws on the index.
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                // newTab only creates the tab; it joins the layout at addTab below.
                TabLayout.Tab tab = this.tabLayout.newTab();
                TabTitleProvider tabTitleProvider = this.tabConfigurator;
                // Every branch builds an AppCompatTextView with id text1 as the tab's custom view.
                // That id lets TabLayout find the view and show the tab's text in it. Branches
                // differ in where the title comes from, which context builds the view, the text
                // size, the colour state list and the tag.
                switch (tabTitleProvider.kind) {
                    // Kind 0 takes titles from the Tab[] in first through getText and the context
                    // from the TabListFragment in second. requireContext throws if that fragment
                    // is not attached.
                    case 0:
                        tab.setText(((Tab[]) tabTitleProvider.first)[i].getText());
                        AppCompatTextView textView = new AppCompatTextView(((TabListFragment) tabTitleProvider.second).requireContext());
                        textView.setId(android.R.id.text1);
                        Resources resources = textView.getResources();
                        textView.setTextColor(ColorResources.getColorStateList(resources, R.color.commonc_tab_text_select, textView.getContext().getTheme()));
                        textView.setTextSize(14.0f);
                        textView.setGravity(17);
                        textView.setAllCaps(false);
                        tab.setCustomView(textView);
                        break;
                    case 1:
                        // Kind 1 also stores the index in the tag and uses 10sp text with the filter
                        // colour list.
                        tab.setText(((VodTabPageData) ((VodTabPager2View) tabTitleProvider.first).pages.get(i)).getTitle());
                        tab.setTag(Integer.valueOf(i));
                        // Kind 1 uses second directly as the Context, and that context's theme
                        // resolves its colour list.
                        Context context = (Context) tabTitleProvider.second;
                        AppCompatTextView textView2 = new AppCompatTextView(context);
                        textView2.setId(android.R.id.text1);
                        textView2.setTextSize(10.0f);
                        Resources resources2 = textView2.getResources();
                        textView2.setTextColor(ColorResources.getColorStateList(resources2, com.app.main.R.color.label_text_filter_select, context.getTheme()));
                        textView2.setGravity(17);
                        textView2.setAllCaps(false);
                        tab.setCustomView(textView2);
                        break;
                    case 14:
                        // Kinds 14 and 16 to 20 read titles from a List and use the activity as
                        // context. Only 14 uses 12sp, and only 17 and 18 store the index in the tag.
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        AppCompatTextView textView3 = new AppCompatTextView((VodDetailActivity) tabTitleProvider.second);
                        textView3.setId(android.R.id.text1);
                        textView3.setTextSize(12.0f);
                        Resources resources3 = textView3.getResources();
                        textView3.setTextColor(ColorResources.getColorStateList(resources3, R.color.commonc_tab_text_select, textView3.getContext().getTheme()));
                        textView3.setGravity(17);
                        textView3.setAllCaps(false);
                        tab.setCustomView(textView3);
                        break;
                    case 16:
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        AppCompatTextView textView4 = new AppCompatTextView((DownloadActivity) tabTitleProvider.second);
                        textView4.setId(android.R.id.text1);
                        textView4.setTextSize(14.0f);
                        Resources resources4 = textView4.getResources();
                        textView4.setTextColor(ColorResources.getColorStateList(resources4, R.color.commonc_tab_text_select, textView4.getContext().getTheme()));
                        textView4.setGravity(17);
                        textView4.setAllCaps(false);
                        tab.setCustomView(textView4);
                        break;
                    case 17:
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        tab.setTag(Integer.valueOf(i));
                        AppCompatTextView textView5 = new AppCompatTextView((FavorActivity) tabTitleProvider.second);
                        textView5.setId(android.R.id.text1);
                        textView5.setTextSize(14.0f);
                        Resources resources5 = textView5.getResources();
                        textView5.setTextColor(ColorResources.getColorStateList(resources5, R.color.commonc_tab_text_select, textView5.getContext().getTheme()));
                        textView5.setGravity(17);
                        textView5.setAllCaps(false);
                        tab.setCustomView(textView5);
                        break;
                    case 18:
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        tab.setTag(Integer.valueOf(i));
                        AppCompatTextView textView6 = new AppCompatTextView((SubscribeActivity) tabTitleProvider.second);
                        textView6.setId(android.R.id.text1);
                        textView6.setTextSize(14.0f);
                        Resources resources6 = textView6.getResources();
                        textView6.setTextColor(ColorResources.getColorStateList(resources6, R.color.commonc_tab_text_select, textView6.getContext().getTheme()));
                        textView6.setGravity(17);
                        textView6.setAllCaps(false);
                        tab.setCustomView(textView6);
                        break;
                    // Kinds 19 and 20 read the colour from the com.solrenix.film.user R class
                    // rather than the imported video R, so that package's commonc_tab_text_select
                    // applies.
                    case 19:
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        AppCompatTextView textView7 = new AppCompatTextView((LoginActivity) tabTitleProvider.second);
                        textView7.setId(android.R.id.text1);
                        textView7.setTextSize(14.0f);
                        Resources resources7 = textView7.getResources();
                        textView7.setTextColor(ColorResources.getColorStateList(resources7, com.solrenix.film.user.R.color.commonc_tab_text_select, textView7.getContext().getTheme()));
                        textView7.setGravity(17);
                        textView7.setAllCaps(false);
                        tab.setCustomView(textView7);
                        break;
                    case 20:
                        tab.setText((CharSequence) ((List) tabTitleProvider.first).get(i));
                        AppCompatTextView textView8 = new AppCompatTextView((MsgActivity) tabTitleProvider.second);
                        textView8.setId(android.R.id.text1);
                        textView8.setTextSize(14.0f);
                        Resources resources8 = textView8.getResources();
                        textView8.setTextColor(ColorResources.getColorStateList(resources8, com.solrenix.film.user.R.color.commonc_tab_text_select, textView8.getContext().getTheme()));
                        textView8.setGravity(17);
                        textView8.setAllCaps(false);
                        tab.setCustomView(textView8);
                        break;
                    case 21:
                        // Kind 21 swaps roles: first is the fragment and second the TagTab[]. The tag
                        // holds the name, not the index.
                        AppCompatTextView textView9 = new AppCompatTextView(((TagTabFragment) tabTitleProvider.first).requireContext());
                        textView9.setId(android.R.id.text1);
                        textView9.setTextSize(14.0f);
                        Resources resources9 = textView9.getResources();
                        textView9.setTextColor(ColorResources.getColorStateList(resources9, R.color.commonc_tab_text_select, textView9.getContext().getTheme()));
                        textView9.setGravity(17);
                        textView9.setAllCaps(false);
                        tab.setCustomView(textView9);
                        TagTab[] tagTabs = (TagTab[]) tabTitleProvider.second;
                        tab.setText(tagTabs[i].getName());
                        tab.setTag(tagTabs[i].getName());
                        break;
                    // Kind 22 pairs a Tab[] with a DiscoverTabFragment and, like the default
                    // branch, uses the discover colour list.
                    case 22:
                        tab.setText(((Tab[]) tabTitleProvider.first)[i].getText());
                        AppCompatTextView textView10 = new AppCompatTextView(((DiscoverTabFragment) tabTitleProvider.second).requireContext());
                        textView10.setId(android.R.id.text1);
                        Resources resources10 = textView10.getResources();
                        textView10.setTextColor(ColorResources.getColorStateList(resources10, R.color.commonc_tab_discover_text_select, textView10.getContext().getTheme()));
                        textView10.setTextSize(14.0f);
                        textView10.setGravity(17);
                        textView10.setAllCaps(false);
                        tab.setCustomView(textView10);
                        break;
                    // Kinds 23 and 24 take titles from getName on a TagTab[] in first and the
                    // context from a TagListFragment or TagGroupFragment in second. Neither sets a
                    // tag.
                    case 23:
                        tab.setText(((TagTab[]) tabTitleProvider.first)[i].getName());
                        AppCompatTextView textView11 = new AppCompatTextView(((TagListFragment) tabTitleProvider.second).requireContext());
                        textView11.setId(android.R.id.text1);
                        Resources resources11 = textView11.getResources();
                        textView11.setTextColor(ColorResources.getColorStateList(resources11, R.color.commonc_tab_text_select, textView11.getContext().getTheme()));
                        textView11.setTextSize(14.0f);
                        textView11.setGravity(17);
                        textView11.setAllCaps(false);
                        tab.setCustomView(textView11);
                        break;
                    case 24:
                        tab.setText(((TagTab[]) tabTitleProvider.first)[i].getName());
                        AppCompatTextView textView12 = new AppCompatTextView(((TagGroupFragment) tabTitleProvider.second).requireContext());
                        textView12.setId(android.R.id.text1);
                        Resources resources12 = textView12.getResources();
                        textView12.setTextColor(ColorResources.getColorStateList(resources12, R.color.commonc_tab_text_select, textView12.getContext().getTheme()));
                        textView12.setTextSize(14.0f);
                        textView12.setGravity(17);
                        textView12.setAllCaps(false);
                        tab.setCustomView(textView12);
                        break;
                    // Every kind not listed above lands here, including 2 to 13 and 15. It needs a
                    // Tab[] in first and a ChannelPagerFragment in second.
                    default:
                        tab.setText(((Tab[]) tabTitleProvider.first)[i].getText());
                        // Default stores the whole Tab in the tag, so it can be read back from the tab
                        // later.
                        tab.setTag(((Tab[]) tabTitleProvider.first)[i]);
                        AppCompatTextView textView13 = new AppCompatTextView(((ChannelPagerFragment) tabTitleProvider.second).requireContext());
                        textView13.setId(android.R.id.text1);
                        Resources resources13 = textView13.getResources();
                        textView13.setTextColor(ColorResources.getColorStateList(resources13, R.color.commonc_tab_discover_text_select, textView13.getContext().getTheme()));
                        textView13.setTextSize(14.0f);
                        textView13.setGravity(17);
                        textView13.setAllCaps(false);
                        tab.setCustomView(textView13);
                        break;
                }
                // Adding with false keeps the rebuild from selecting each tab as it is added; the
                // selection is settled once after the loop.
                this.tabLayout.addTab(tab, false);
            }
            // With no items the tab row stays empty and nothing is selected.
            if (itemCount > 0) {
                TabLayout tabLayout = this.tabLayout;
                // Clamps the pager's position to the last tab: with the pager on item 5 and three
                // tabs, tab 2 is chosen; with the pager on item 1, tab 1 is chosen.
                int iMin = Math.min(this.viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
                // Selects only when the clamped tab differs from the selected one, so a rebuild
                // that keeps the same position does not select it again.
                if (iMin != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(iMin), true);
                }
            }
        }
    }

    /**
     * Must run once, after the pager has an adapter. Both wrong cases throw IllegalStateException
     * before any listener is registered.
     */
    public final void attach() {
        if (this.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is taken from the pager here and kept for populateTabs and the observer
        // registration.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.viewPager.getAdapter();
        this.adapter = adapter;
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        // Marked only after the adapter check, so an attach that failed for lack of an adapter can
        // be retried.
        this.attached = true;
        final TabLayout tabLayout = this.tabLayout;
        ViewPager2 viewPager2 = this.viewPager;
        // The callback moves the indicator while pages scroll and selects the page's tab, and it
        // holds the TabLayout only weakly.
        viewPager2.registerOnPageChangeCallback(new TabLayoutPageCallback(tabLayout));
        tabLayout.addOnTabSelectedListener(new com.tabsync.ViewPagerTabListener(viewPager2, 2));
        com.observers.TabsDataObserver observer = new com.observers.TabsDataObserver(this);
        this.adapter.registerAdapterDataObserver(observer);
        // The first build runs only after every listener and the observer are in place.
        populateTabs();
        // Offset 0 puts the indicator fully on the pager's current item, and both update flags are
        // true.
        tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0.0f, true, true);
    }
}
