/*
 * Tests a Node for a flagged session: the result is false when getSession returns null, and
 * otherwise it is the session's flagged field, so a node without a session never counts as
 * flagged.
 */
package com.soltetra;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.nodes.Node;

public final class HasFlagPredicate extends Lambda implements Function1 {
    public static final HasFlagPredicate INSTANCE = new HasFlagPredicate();

    public HasFlagPredicate() {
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
