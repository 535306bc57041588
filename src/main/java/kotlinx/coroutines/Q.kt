package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal abstract class Q<in T>(
        @JvmField public var a: Int
) : kotlinx.coroutines.b.i() {
    fun c(state: Any?): Throwable? = (state as? s)?.a

    @Suppress("UNCHECKED_CAST")
    open fun <T> b(state: Any?): T = state as T

    public override fun run() {
        val taskContext = this.b
        try {
            val delegate = c() as DispatchedContinuation<T>
            val continuation = delegate.e
            val context = continuation.context
            // The job is looked up only when ua.a accepts the mode in a; otherwise cancellation is
            // not checked before resuming.
            val job = if (ua.a(a)) context[da] else null
            val state = d() // NOTE: Must take state in any case, even if cancelled
            // The value returned here must be handed back in the finally below, so the context is
            // restored even if resuming throws.
            val countOrElement = kotlinx.coroutines.internal.s.a(context, delegate.c)
            try {
                // If the job is no longer h(), the continuation gets the job's i() exception
                // instead of the stored state.
                if (job != null && !job.h()) {
                    continuation.resumeWithException(job.i())
                } else {
                    val exception = c(state)
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(b<T>(state))
                    }
                }
            } finally {
                kotlinx.coroutines.internal.s.b(context, countOrElement)
            }
        } catch (e: Throwable) {
            // Any throwable from the body is rethrown wrapped in N, with this task's description.
            throw N("Unexpected exception running $this", e)
        } finally {
            // Runs whether or not the body threw.
            taskContext.l()
        }
    }

    abstract fun c(): Continuation<T>

    abstract fun d(): Any?
}
