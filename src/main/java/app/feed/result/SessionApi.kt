/*
 * Declares suspending fetch and refresh calls that both report a SessionState. That state is idle,
 * loading, or an error that holds the thrown exception.
 */
package app.feed.result

interface SessionApi {
    suspend fun fetchState(): SessionState
    suspend fun refreshState(): SessionState

    sealed class SessionState {
        object IdleState : SessionState()
        object LoadingState : SessionState()
        data class ErrorState(val exception: Throwable) : SessionState() {
            override fun toString(): String = "Error(exception=$exception)"
        }
    }
}
