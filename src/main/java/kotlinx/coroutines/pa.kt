package kotlinx.coroutines

import kotlinx.coroutines.internal.Node

internal class pa : kotlinx.coroutines.internal.f(), aa {
    override fun h(): Boolean = true
    override fun i(): pa = this

    /**
     * Example: state "Active" with two job nodes gives "List{Active}[n1, n2]"; an empty ring gives
     * "List{Active}[]".
     */
    fun a(state: String): String {
        val sb = StringBuilder()
        sb.append("List{")
        sb.append(state)
        sb.append("}[")
        var first = true
        // walks the ring back to this head, listing only job nodes
        var node = d() as Node
        while (node != this) {
            if (node is ga<*>) {
                // A comma goes before every listed node except the first; nodes that are not ga
                // add no separator.
                if (first) first = false else sb.append(", ")
                sb.append(node)
            }
            node = node.e()
        }
        sb.append("]")
        return sb.toString()
    }

    override fun toString(): String = a("Active")
}
