package com.cinema;

import com.base.BaseFragment;
import com.solrenix.film.video.R;

/** The VOD channel tab of the home pager (every tab type but "cinema"). */
public final class VodTabFragment extends BaseFragment {
    public VodTabFragment() {
        super(R.layout.fragment_tab_page);
    }
}
