package com.cinema;

import com.base.BaseFragment;
import com.solrenix.film.video.R;

/** The cinema tab of the home pager (tab type "cinema"). */
public final class CinemaTabFragment extends BaseFragment {
    public CinemaTabFragment() {
        super(R.layout.fragment_tab_page);
    }
}
