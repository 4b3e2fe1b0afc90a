package app.di.module

object PlayerQualifiers {
    /**
     * Qualifier named "player" for telling apart bindings of the same type.
     */
    val qualifier = f0.a.a.a.y0.m.o1.c.a1("player")
}
