/*
 * Describes one sticker by its emojis, image file and file name, and converts itself to and from a
 * Parcel, also inside StickerPackView's parcel.
 */
package com.syneza.statussaver.models.sticker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerView(
    val emojis: List<String> = emptyList(),
    val image_file: String = "",
    val file_name: String = ""
) : Serializable, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The emoji list is written before both strings, and createFromParcel reads them in that
     * order; StickerPackView depends on this layout to find where the next sticker starts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(this.emojis)
        out.writeString(this.image_file)
        out.writeString(this.file_name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerView> = object : Parcelable.Creator<StickerView> {
            // The !! calls throw when the parcel holds null at a position, so a missing list or
            // string fails rather than falling back to the empty defaults.
            override fun createFromParcel(parcel: Parcel): StickerView {
                return StickerView(
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StickerView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
