package e1.a.b.a

import android.os.Bundle
import f0.a.e_2
import v0.p.t0
import v0.y.c

/**
 * Набор параметров, необходимых для создания `ViewModel`.
 *
 * @property a класс создаваемого объекта.
 * @property c опциональная фабрика параметров для конструктора.
 * @property d начальное состояние.
 * @property e хранилище, к которому привязывается `ViewModel`.
 */
class b<T>(
    val a: e_2<T>,
    val b: e1.a.c.k.a?,
    val c: (() -> e1.a.c.j.a)?,
    val d: Bundle,
    val e: t0,
    val f: c?,
)
