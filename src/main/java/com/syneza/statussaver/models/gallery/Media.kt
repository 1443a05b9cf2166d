package com.syneza.statussaver.models.gallery

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.gms.ads.nativead.NativeAd
import java.io.IOException
import java.io.Serializable

@Keep
@Entity(tableName = "Saved_Media")
data class Media(
    var type: Int = 0,
    var isSelected : Boolean = false,
    var name : String = "",
    var path: String? = "",
    var uri : String? = "",
    var downloaded : Int = 0,
    @PrimaryKey(autoGenerate = true)
    var id: Int  = 0,
    var lastModifiedTime: Long = 0,
    var shouldShowCheckBoxes: Boolean = false,
    var typeHeader : Boolean = false,
    @Ignore
    var nativeAd: NativeAd? = null

) : Serializable {

    /**
     * The match is case-sensitive and checks only name, so a file named "clip.MP4" does not count
     * as a video.
     */
    fun isVideo() : Boolean{
        return name.endsWith(".mp4")
    }
    fun isImage() : Boolean{
        return name.endsWith(".jpg")
    }
    fun isAudio() : Boolean{
        return name.endsWith(".opus")
    }

    /**
     * Reports whole kilobytes using integer division. For example, a statSize of 2,500 bytes gives
     * "2 KB", and any file under 1,024 bytes shows as "0 KB".
     */
    fun size(context: Context): String {
        var size = "0 KB" // default

        try {
            val fileDescriptor = context.contentResolver
                .openFileDescriptor(Uri.parse(uri!!), "r")
            if (fileDescriptor != null) {
                val statSize = fileDescriptor.statSize
                // The descriptor is closed as soon as statSize has been read, so the file is not
                // held open while the text is built.
                fileDescriptor.close()
                size =
                    "${statSize/1024} KB"
            }
        }catch (exception: IOException){
            exception.printStackTrace()
            // A failure to open gives the same "0 KB" text as the default, so a caller cannot tell
            // it apart from an empty file.
            return "0 KB"
        }
        return size
    }

}
