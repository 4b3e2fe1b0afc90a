package app.di.network

object NetworkModule {

    @JvmField
    val module = f0.a.a.a.y0.m.o1.c.Z0(false, false, NetworkModuleDefinition, 3)

}
