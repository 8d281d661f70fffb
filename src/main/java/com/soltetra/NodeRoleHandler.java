/*
 * Function1 over Event that holds the NodeRole given at construction; the untyped invoke casts its
 * argument to Event, runs the typed invoke and returns Unit.
 */
package com.soltetra;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

public final class NodeRoleHandler extends Lambda implements Function1 {


    final NodeRole nodeRole;

    public final void invoke(@NotNull Event event) {
        // Always throws a NullPointerException.
        throw null;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Event) o);
        return Unit.INSTANCE;
    }

    public NodeRoleHandler(NodeRole $receiver) {
        super(1);
        this.nodeRole = $receiver;
    }
}
