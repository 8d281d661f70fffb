package com.cinema;

import com.channel.ChannelPagerFragment;

/** The VOD channel tab of the home pager (every tab type but "cinema"): the channel tabs over their lists. */
public final class VodTabFragment extends ChannelPagerFragment {
}
