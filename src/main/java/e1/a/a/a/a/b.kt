package e1.a.a.a.a

import android.app.Application
import android.content.Context
import e1.a.c.f.c

class b(
    val a: Context,
) : (e1.a.c.i.a) -> Unit {
    /**
     * Registers the held Context as a single definition in the given module, and also binds it to
     * Application.
     */
    override fun invoke(module: e1.a.c.i.a) {
        // 1. Объявляем definition для Context
        val contextDef: e1.a.c.m.a.(e1.a.c.j.a) -> Context = { this@b.a }

        // 2. Создаём определение вида Single и регистрируем его в модуле
        val options = module.c(false, false)
        // The definition is created with no qualifier, Single kind, no secondary types and the
        // options taken from module.c(false, false).
        val factory =
            e1.a.c.f.a<Context>(
                module.a,
                Context::class,
                null,
                contextDef,
                c.Single,
                emptyList(),
                options,
            )

        // Registration must come before the Application binding, because the binding is applied to
        // the same factory object.
        f0.a.a.a.y0.m.o1.c.g(module.d, factory)
        // Дополнительно привязываем определение к типу Application
        f0.a.a.a.y0.m.o1.c.p(factory, Application::class)
    }
}
