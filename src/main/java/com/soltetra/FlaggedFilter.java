/*
 * Predicate on a Node that is true only when the node has a session and that session's flagged
 * field is set; a node without a session counts as not flagged.
 */
package com.soltetra;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.nodes.Node;

public final class FlaggedFilter extends Lambda implements Function1 {

    public static final FlaggedFilter INSTANCE = new FlaggedFilter();

    public FlaggedFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Node) o);
    }

    @NotNull
    public final Boolean invoke(@NotNull Node node) {
        PlaybackState session = node.getSession();
        return session != null && session.flagged;
    }

}
