/*
 * Produces state views for a StateLayout on demand. Every index, the default included, looks up
 * SimpleStateView's public constructor that takes a Context and calls it with the layout's own
 * context, so each call returns a new view. Reflection failures are caught and passed on unchanged
 * through a generic helper, so invoke needs no throws clause.
 */
package com.app;

import android.content.Context;
import android.view.View;

import com.c.ui.state.SimpleStateView;
import com.c.ui.state.StateLayout;

import java.lang.reflect.Constructor;

public final class StateViewFactory implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final StateLayout layout;

    public StateViewFactory(StateLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override public final Object invoke() {
    try {
    View view;
    Class<SimpleStateView> stateViewClass = SimpleStateView.class;
    // getConstructor sees only public constructors; this lookup runs before the switch on every
    // call and throws NoSuchMethodException if no public (Context) constructor exists.
    Constructor<SimpleStateView> constructor = stateViewClass.getConstructor(Context.class);
    switch (index) {
        case 13:
{
    // StateLayout is used as a View here, so the new state view is created with the layout's
    // context.
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 12:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 11:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 10:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 9:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 8:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 7:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 6:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 5:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 4:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 3:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 2:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 1:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
case 0:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
    default:
{
    View host = layout;
    Object instance = constructor.newInstance(host.getContext());
    view = (View) instance;
    return view;
}
    }
    } catch (Throwable thrown) {
        // Catches everything, including InvocationTargetException when the constructor itself
        // throws; that wrapper is passed on as it is, not unwrapped. rethrow never returns, and
        // the throw keyword only satisfies flow analysis.
        throw rethrow(thrown);
    }
}

    // Rethrows the reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, and T is inferred as
        // RuntimeException at the call site, so a checked exception escapes without a throws
        // clause.
        throw (T) thrown;
    }
}
