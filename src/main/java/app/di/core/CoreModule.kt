package app.di.core

object CoreModule {

    @JvmField
    val module = f0.a.a.a.y0.m.o1.c.Z0(false, false, CoreModuleDefinition, 3)

}
