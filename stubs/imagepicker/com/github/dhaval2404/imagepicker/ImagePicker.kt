// Stand-in for the com.github.dhaval2404:imagepicker library (not served here), written from its
// callers (ProfileFragment, ProfileEditFragment): only the members they use. It picks from the
// gallery only; crop() has no stand-in UI and leaves the image as picked. The picked image is
// scaled to maxResultSize, re-encoded under compress() KB into a cache file, and that file's Uri
// reaches the calling fragment's onActivityResult(requestCode, RESULT_OK, data) as the library
// delivers it; failures come as RESULT_ERROR with a message for getError().
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class ImagePicker {

    companion object {
        const val RESULT_ERROR = 64
        private const val EXTRA_ERROR = "extra.error"

        fun with(fragment: Fragment): Builder = Builder(fragment)

        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val fragment: Fragment) {
        private val args = Bundle()

        fun galleryMimeTypes(mimeTypes: Array<String>): Builder = apply { args.putStringArray("mimeTypes", mimeTypes) }

        /**
         * This stub leaves the image uncropped, unlike the library, where crop() adds a crop
         * screen after the pick.
         */
        fun crop(): Builder = this

        fun compress(maxSize: Int): Builder = apply { args.putInt("maxSize", maxSize) }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            args.putInt("maxWidth", width)
            args.putInt("maxHeight", height)
        }

        /** Adds a headless fragment to the caller; it opens the gallery and answers the caller. */
        fun start(reqCode: Int) {
            args.putInt("requestCode", reqCode)
            fragment.childFragmentManager.beginTransaction()
                .add(PickerFragment().apply { arguments = args }, "ImagePicker")
                .commitNow()
        }
    }

    class PickerFragment : Fragment() {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState != null) return
            // Goes straight to the gallery, unlike the library, which by default first offers a
            // choice of camera or gallery.
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, requireArguments().getStringArray("mimeTypes"))
            @Suppress("DEPRECATION")
            startActivityForResult(intent, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val args = requireArguments()
            var code = resultCode
            var result: Intent? = null
            if (resultCode == Activity.RESULT_OK) {
                try {
                    result = Intent().setData(process(data?.data ?: throw IOException("No image was picked"), args))
                } catch (e: Exception) {
                    code = RESULT_ERROR
                    result = Intent().putExtra(EXTRA_ERROR, e.message ?: e.toString())
                }
            }
            val caller = parentFragment
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            @Suppress("DEPRECATION")
            caller?.onActivityResult(args.getInt("requestCode"), code, result)
        }

        private fun process(uri: Uri, args: Bundle): Uri {
            val context = requireContext()
            val picked = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("Unable to read the picked image")
            val maxWidth = args.getInt("maxWidth")
            val maxHeight = args.getInt("maxHeight")
            val maxBytes = args.getInt("maxSize") * 1024L
            val png = context.contentResolver.getType(uri) == "image/png" || uri.path.orEmpty().endsWith(".png", true)
            var scale = if (maxWidth > 0 && maxHeight > 0)
                minOf(1f, maxWidth.toFloat() / picked.width, maxHeight.toFloat() / picked.height) else 1f
            var quality = 100
            var bytes: ByteArray
            while (true) {
                val bitmap = if (scale < 1f) Bitmap.createScaledBitmap(picked,
                    maxOf(1, (picked.width * scale).toInt()), maxOf(1, (picked.height * scale).toInt()), true) else picked
                bytes = ByteArrayOutputStream().also {
                    bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
                }.toByteArray()
                if (maxBytes <= 0 || bytes.size <= maxBytes || picked.width * scale < 2) break
                // JPEG first gives up quality, then both formats give up size.
                if (!png && quality > 50) quality -= 10 else scale *= 0.75f
            }
            val file = File(context.cacheDir, "image_picker/IMG_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
            file.parentFile?.mkdirs()
            file.writeBytes(bytes)
            return Uri.fromFile(file)
        }
    }
}
