/*
 * Launches one coroutine on the default dispatcher. It runs InitTask with 26 on the IO dispatcher
 * and then, only if LineManager already holds a current line, InitTask with 25. load is a
 * hand-written suspend state machine: each withContext that suspends makes load return
 * COROUTINE_SUSPENDED, and the next entry with the same continuation carries on at the saved
 * label.
 */
package com.torvelia.config;

import com.config.LineManager;
import com.solrenix.film.app.start.App;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The start-up loads that leave the main thread (Kotlin: suspend fun load(app: App)): the CPU
 * info, then, once a line has been chosen (by an earlier run's line check), the current user.
 * ResumeContinuation keeps the app (L$0) and the step (label) between the two.
 */
public final class StartupLoader {
    /** Runs load(app) in the app-wide scope. */
    public static void start(App app) {
        StartupLoader loader = new StartupLoader();
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                (Function2) (scope, completion) -> loader.load(app, (Continuation) completion));
    }

    public Object load(Object arg, Continuation<? super Unit> completion) {
        ResumeContinuation state;
        // A ResumeContinuation with the top bit of label set counts as a resume, and clearing the
        // bit restores the step; any other continuation starts afresh around completion.
        if (completion instanceof ResumeContinuation && (((ResumeContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (ResumeContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new ResumeContinuation(this, (Continuation) completion);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        App app = (App) arg;
        // Step 1 resumes after the first task with the saved app, step 2 ends after the second
        // task, and any other label is misuse.
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.L$0 = app;
                state.label = 1;
                // When withContext finishes without suspending, control falls straight through to
                // the line check.
                if (BuildersKt.withContext(Dispatchers.getIO(), step(app, 26), state) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                app = (App) state.L$0;
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (LineManager.getCurrentLine() != null) {
            // The app is no longer needed, so it is dropped before suspending.
            state.L$0 = null;
            state.label = 2;
            if (BuildersKt.withContext(Dispatchers.getIO(), step(app, 25), state) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    private static Function2 step(App app, int mode) {
        return (scope, completion) -> new InitTask(app, mode).invoke();
    }
}
