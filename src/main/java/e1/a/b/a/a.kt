package e1.a.b.a

import v0.p.t0
import v0.y.c

/**
 * Обёртка над хранилищем ViewModel [a] с необязательным объектом [b].
 */
class a(
    val a: t0,
    val b: c?,
) {
    /**
     * The empty companion object lets extension functions be declared on it.
     */
    companion object
}
