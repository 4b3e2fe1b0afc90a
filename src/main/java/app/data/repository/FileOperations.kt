/*
 * Suspending contract to rename, copy and delete by path, and to download by url.
 */
package app.data.repository

interface FileOperations {
    suspend fun rename(from: String, to: String)
    suspend fun delete(path: String)
    suspend fun download(url: String)
    suspend fun copy(from: String, to: String)
}
