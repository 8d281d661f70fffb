/*
 * Starts ApiRequests in coroutines and returns a Task right away. Every public entry ends in
 * start. Lifecycle and scope variants deliver on Main. enqueue uses GlobalScope, on IO for ASYNC
 * and on Main otherwise.
 */
package com.request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.task.Task
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Runs an ApiRequest in a scope and hands its result to onSuccess (failures to Task.onError). */
object RequestLauncher {
    /**
     * onSuccess runs on Main, while await itself moves the blocking call to IO.
     */
    @JvmStatic
    fun <T : Any> launch(request: ApiRequest<T>, scope: CoroutineScope, onSuccess: (T) -> Any?): Task =
        start(request, scope, Dispatchers.Main, onSuccess)

    @JvmStatic
    fun <T : Any> launch(request: ApiRequest<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): Task =
        launch(request, owner.lifecycleScope, onSuccess)

    /**
     * GlobalScope is not tied to any screen, so the request outlives its caller.
     */
    @JvmStatic
    fun <T : Any> enqueue(request: ApiRequest<T>, mode: RequestMode, onSuccess: (T) -> Any?): Task =
        start(request, GlobalScope, if (mode == RequestMode.ASYNC) Dispatchers.IO else Dispatchers.Main, onSuccess)

    @JvmStatic
    fun <T : Any> enqueue(request: ApiRequest<T>, onSuccess: (T) -> Any?): Task =
        enqueue(request, RequestMode.DEFAULT, onSuccess)

    @JvmStatic
    fun <T : Any> subscribe(request: ApiRequest<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): Task =
        launch(request, owner, onSuccess)

    @JvmStatic
    fun <T : Any> subscribeOn(request: ApiRequest<T>, scope: CoroutineScope, onSuccess: (T) -> Any?): Task =
        launch(request, scope, onSuccess)

    @JvmStatic
    fun <T : Any> request(request: ApiRequest<T>, owner: LifecycleOwner, onSuccess: (T) -> Any?): Task =
        launch(request, owner, onSuccess)

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T : Any> start(
        request: ApiRequest<T>, scope: CoroutineScope,
        dispatcher: kotlinx.coroutines.CoroutineDispatcher, onSuccess: (T) -> Any?,
    ): Task {
        // The caller gets this back while the request is still running. Its onError and callbacks
        // are read only once await ends.
        val task = Task()
        scope.launch(dispatcher) {
            try {
                onSuccess(request.await())
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, such as the owner's lifecycle ending, stops the
                // coroutine instead of reaching onError.
                throw e
            } catch (e: Throwable) {
                // This also catches exceptions thrown by onSuccess itself. If onError is null, the
                // error goes nowhere.
                task.onError?.invoke(e)
            } finally {
                // Runs on success, failure and cancellation alike.
                task.callbacks.forEach { it() }
            }
        }
        return task
    }
}

fun <T : Any> ApiRequest<T>.subscribe(owner: LifecycleOwner, onSuccess: (T) -> Any?): Task =
    RequestLauncher.launch(this, owner, onSuccess)
