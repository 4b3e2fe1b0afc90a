/*
 * Suspending ContentResolver helpers that switch to the IO dispatcher: one opens an input stream
 * for a Uri, the other queries its size column.
 */
package e.a.a.a.a.c.media

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream

suspend fun ContentResolver.coOpenInputStream(uri: Uri): InputStream? = withContext(Dispatchers.IO) {
    openInputStream(uri)
}

/**
 * サイズが取得できない場合は0
 */
suspend fun ContentResolver.getContentLength(uri: Uri): Long = withContext(Dispatchers.IO) {
    val projection = arrayOf(MediaStore.Video.VideoColumns.SIZE)
    // A null cursor gives 0, the same as an empty result or a missing first row.
    var cursor = query(uri, projection, null, null, null) ?: return@withContext 0L
    val length = if (cursor.moveToFirst()) {
        cursor.getLong(0)
    } else null

    cursor.close()
    length ?: 0L
}
