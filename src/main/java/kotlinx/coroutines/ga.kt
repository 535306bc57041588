package kotlinx.coroutines

internal abstract class ga<out J : da>(
        job: J
) : v(), S, aa {
    @JvmField val a: J = job

    override fun b() { (a as JobSupport).a(this) }
    /**
     * For these nodes h() is always true and i() always null.
     */
    override fun h(): Boolean = true
    override fun i(): pa? = null
}
