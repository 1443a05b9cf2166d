/*
 * MediaRecovery is a Serializable holder for one recovered item, with helpers that pick drawables
 * for a list row. loadImage chooses a thumbnail by the file extension at the end of recoverImage.
 * loadIcon chooses an icon from isSelected first and then from type.
 */
package com.syneza.statussaver.models.gallery

import android.widget.ImageView
import androidx.annotation.Keep
import com.syneza.statussaver.R
import app.utils.loadImageRes
import java.io.Serializable

@Keep
data class MediaRecovery(
    var type: Int = 0,
    var recoverImage : String? = "",
    var recoverImageName : String? = "",
    var recoverImageSize : String? = "",
    var recoverImageTime : String? = "",
    var isPlaying : Boolean = false,
    var progress: Int = 0,
    var isSelected : Boolean = false
) : Serializable {

    /**
     * This check ignores case, while loadImage checks case exactly. So "SCAN.PDF" counts as a PDF
     * here but gets the "other" drawable in loadImage.
     */
    fun isPDF() :  Boolean{
        return recoverImage!!.endsWith(".pdf", ignoreCase = true)
    }


    /**
     * Returns null rather than false when recoverImageName is null, and it checks the name rather
     * than the recoverImage path.
     */
    fun isVideo() : Boolean?{
        return recoverImageName?.endsWith(".mp4")
    }
    /**
     * When recoverImage is null nothing is loaded, and the view keeps whatever it showed before.
     */
    fun loadImage(imageView: ImageView) {
        if (recoverImage != null) {
            // Each pair is joined with the non-short-circuit `or`, so both suffix checks always
            // run. The result is the same as it would be with `||`.
            if ((recoverImage!!.endsWith(".doc", ignoreCase = false)) or (recoverImage!!.endsWith(
                    ".docx",
                    ignoreCase = false
                ))
            ) {
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_doc)
            } else if ((recoverImage!!.endsWith(".ppt", ignoreCase = false)) or (recoverImage!!.endsWith(
                    ".pptx",
                    ignoreCase = false
                ))
            ) {
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_ppt)
            } else if ((recoverImage!!.endsWith(".rar", ignoreCase = false)) or (recoverImage!!.endsWith(
                    ".zip",
                    ignoreCase = false
                ))
            ) {
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_zip)
            } else if ((recoverImage!!.endsWith(".xls", ignoreCase = false)) or (recoverImage!!.endsWith(
                    ".xlsx",
                    ignoreCase = false
                ))
            ) {
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_exel)
            } else if (recoverImage!!.endsWith(".pdf", ignoreCase = false)) {
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_pdf)
            } else {
                // Every extension not listed above falls through to here, including images and
                // videos.
                imageView.loadImageRes(R.drawable.ic_recovery_scanned_other)
            }
        }
    }

    fun loadIcon(imageView: ImageView){
        // Selection takes priority, so a selected item shows the done mark whatever its type.
        if (isSelected){
            imageView.setImageResource(R.drawable.ic_done)
        }else{
            // Icon depends on the media type of the recovered item
            if (type == 1){
                imageView.setImageResource(R.drawable.ic_recovery_scanned_image)
            }else if (type == 2){
                imageView.setImageResource(R.drawable.ic_recovery_scanned_video)
            }else{
                // Any type other than 1 or 2, including the default 0, gets the audio icon.
                imageView.setImageResource(R.drawable.ic_recovery_scanned_audio)
            }
        }
    }
}
