/*
 * Works as a two-argument function in one of two modes, chosen by type. Mode 0 is an equality
 * test. Any other mode turns a Tab into the matching tab fragment and passes the tab's channel id
 * to it as a string argument. In that mode the second argument must be an Integer, but its value
 * is not used.
 */
package com.common;

import com.c.data.Tab;
import com.channel.CategoryTabFragment;
import com.channel.ChannelTabFragment;
import com.channel.DefaultTabFragment;
import com.channel.TopicTabFragment;
import kotlin.Pair;
import com.functions.BinaryFunction;
import kotlin.jvm.internal.Intrinsics;
import com.tracking.ActivityTracker;

public final class TabFragmentFactory implements BinaryFunction {
    public final int type;

    public TabFragmentFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                // Returns a boxed Boolean, using equals, with two nulls counted as equal.
                return Intrinsics.areEqual(first, second);
            default:
                Tab it2 = (Tab) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(it2, "it");
                String type = it2.getType();
                // The hash comparison only narrows the candidates, and each branch still checks
                // equals. So an unknown type whose hash matches falls through to the default
                // fragment.
                int iHashCode = type.hashCode();
                if (iHashCode != 50511102) {
                    if (iHashCode != 110546223) {
                        if (iHashCode == 1842975634 && type.equals("netflix")) {
                            ChannelTabFragment channelFragment = new ChannelTabFragment();
                            String val = String.valueOf(it2.getChannelId());
                            Intrinsics.checkNotNullParameter(val, "sub");
                            // Only this branch stores the id under channelId; every other fragment
                            // gets it under sub.
                            channelFragment.setArguments(ActivityTracker.bundleOf(new Pair("channelId", val)));
                            return channelFragment;
                        }
                    } else if (type.equals("topic")) {
                        TopicTabFragment topicFragment = new TopicTabFragment();
                        String val2 = String.valueOf(it2.getChannelId());
                        Intrinsics.checkNotNullParameter(val2, "sub");
                        topicFragment.setArguments(ActivityTracker.bundleOf(new Pair("sub", val2)));
                        return topicFragment;
                    }
                } else if (type.equals("category")) {
                    CategoryTabFragment categoryFragment = new CategoryTabFragment();
                    String val3 = String.valueOf(it2.getChannelId());
                    Intrinsics.checkNotNullParameter(val3, "sub");
                    categoryFragment.setArguments(ActivityTracker.bundleOf(new Pair("sub", val3)));
                    return categoryFragment;
                }
                // Reached for any unmatched type, including a hash match whose text differs. A
                // channel id of 42 reaches the fragment as the string 42.
                DefaultTabFragment defaultFragment = new DefaultTabFragment();
                String val4 = String.valueOf(it2.getChannelId());
                Intrinsics.checkNotNullParameter(val4, "sub");
                defaultFragment.setArguments(ActivityTracker.bundleOf(new Pair("sub", val4)));
                return defaultFragment;
        }
    }
}
