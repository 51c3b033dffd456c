// Stand-in for the image cropper's activity and view.
package com.canhub.cropper

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View

open class CropImageActivity : Activity() {
    var cropImageUri: Uri? = null

    fun onPickImageResult(resultUri: Uri?) {
        // Only stores the uri; the cropper also loads it into its view.
        if (resultUri == null) setResultCancel() else cropImageUri = resultUri
    }

    fun setResultCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }
}

open class CropImageView(context: Context) : View(context)
