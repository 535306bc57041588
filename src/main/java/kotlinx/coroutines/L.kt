package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

internal open class L<T>(parentContext: CoroutineContext, active: Boolean) :
        c_2<T>(parentContext, active), J<T>, kotlinx.coroutines.c.b_2<T> {
    /**
     * The result of b() is cast unchecked to T, so a mismatched type surfaces only where the value
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun a(): T = b() as T

    override fun g(): Boolean = true
}
