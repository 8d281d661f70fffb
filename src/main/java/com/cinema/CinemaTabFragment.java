package com.cinema;

import com.live.LivePage;

/** The cinema tab of the home pager (tab type "cinema"): the cinemas, as 直播 lists them. */
public final class CinemaTabFragment extends LivePage {
}
