/*
 * Reads, writes and deletes files by bare filename in the app's private storage, and readObject
 * returns raw text for callers to parse.
 */
package com.velvoza.lottery.utils

import android.content.Context
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter

class DataUtils(private val mContext: Context) {

    fun isExist(filename: String): Boolean {
        val file = mContext.getFileStreamPath(filename)
        return file != null && file.exists()
    }

    /**
     * Overwrites any existing file, writes a null object as the text null, and only prints
     * failures.
     */
    fun writeObject(filename: String, o: Any?) {
        try {
            val fileOutputStream = mContext.openFileOutput(filename, Context.MODE_PRIVATE)
            val outputStreamWriter = OutputStreamWriter(fileOutputStream)
            outputStreamWriter.append(Gson().toJson(o))
            outputStreamWriter.close()
            fileOutputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns an empty string when the file is missing or unreadable, the same as for an empty
     * file.
     */
    fun readObject(filename: String): String {
        var data = ""
        try {
            val inputStream = mContext.openFileInput(filename)

            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            var line: String? = null
            var finalData = ""
            // Kotlin assignments aren't expressions, so the lambda reads and yields each line;
            // lines join without separators.
            while ({ line = bufferedReader.readLine(); line }() != null) {
                finalData += line
            }
            bufferedReader.close()
            data = finalData
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return data
    }

    /**
     * Returns false only when no file existed.
     */
    fun deleteObject(filename: String):Boolean {
        val file = mContext.getFileStreamPath(filename)
        if (file != null && file.exists()) {
            file.delete()
            return true
        }
        return false
    }

}
