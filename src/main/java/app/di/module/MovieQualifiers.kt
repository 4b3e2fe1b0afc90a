package app.di.module

object MovieQualifiers {
    /**
     * Qualifier named "movie" for telling apart bindings of the same type.
     */
    val qualifier = f0.a.a.a.y0.m.o1.c.a1("movie")
}
