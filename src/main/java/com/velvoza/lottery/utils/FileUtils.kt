package com.velvoza.lottery.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import timber.log.Timber

object FileUtils {

    /**
     * The file behind [uri]: a file Uri gives its own file; any other (content) Uri is copied to
     * a file in the cache folder. Null when the Uri cannot be read.
     */
    fun getFile(context: Context, uri: Uri): File? {
        return try {
            if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path?.let { File(it) }
            } else {
                val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "picked"
                // The time prefix keeps picks with the same name from overwriting each other. The
                // copy stays in cacheDir.
                val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
                // A null stream makes getFile itself return null.
                val input = context.contentResolver.openInputStream(uri) ?: return null
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                file
            }
        } catch (e: Exception) {
            Timber.e(e, "getFile %s", uri)
            null
        }
    }
}
