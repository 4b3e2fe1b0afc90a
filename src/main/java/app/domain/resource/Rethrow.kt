package app.domain.resource

// Function object that throws the throwable it is given.
object Rethrow : (Throwable) -> Nothing {
    /**
     * Declared to return Nothing, so callers can use it where any result type is expected.
     */
    override fun invoke(throwable: Throwable): Nothing {
        throw throwable
    }
}
