@file:JvmName("a")

package e1.a.b.a.c

import app.legacy.observer.CoroutineUtils
import f0.a.a.a.y0.m.o1.c
import v0.p.r0_2
import v0.p.u0_2

/**
 * Creates a ViewModel with Koin, scoped to the ViewModelStore of the given owner.
 *
 * @param owner The owner whose ViewModelStore holds this ViewModel.
 * @param clazz The class of the ViewModel.
 * @return The ViewModel of type [T].
 */
fun <T : r0_2> a(owner: u0_2, clazz: Class<T>): T = b(owner, clazz)

fun <T : r0_2> b(
    owner: u0_2,
    clazz: Class<T>,
    qualifier: e1.a.c.k.a? = null,
    parameters: (() -> e1.a.c.j.a)? = null,
): T {
    // The global instance must already be started; otherwise this throws IllegalStateException
    // with the message shown.
    val koin =
        e1.a.c.e.a
            .a
            ?: error("KoinApplication has not been started")

    // Captured in a local val so the lambda below refers to this owner.
    val owner1 = owner

    // The lambda is passed on to C0 rather than run here; it wraps the owner's viewModelStore with
    // no b object, so the ViewModel is bound to that store.
    return c.C0(
        koin,
        qualifier,
        null,
        { e1.a.b.a.a(owner1.viewModelStore, null)
        },
        CoroutineUtils.toKClass(clazz),
        parameters,
    )
}

/**
 * Создаёт ViewModel лениво, при первом обращении.
 */
fun <T : r0_2> d(owner: u0_2, clazz: Class<T>): Lazy<T> = lazy { b(owner, clazz, null, null) }
