package app.domain.task

import app.domain.resource.Result2

// Contract for an executable suspending task that produces a Result2<Unit>
interface SuspendTask {
    /**
     * Outcome is carried in Result2 rather than thrown.
     */
    suspend fun run(): Result2<Unit>
}
