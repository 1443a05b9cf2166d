/*
 * Holds one sticker pack's metadata and its stickers, and can be passed between Android components
 * either as a Serializable or as a Parcelable. writeToParcel writes every field in a fixed order,
 * storing the sticker list as a count followed by each StickerView's own parcel form. CREATOR
 * reads the values back in that same order to rebuild the pack.
 */
package com.syneza.statussaver.models.sticker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StickerPackView(
    val androidPlayStoreLink: String?,
    val iosAppStoreLink: String?,
    val publisherEmail: String?,
    val privacyPolicyWebsite: String?,
    val licenseAgreementWebsite: String?,
    val telegram_url: String?,
    val identifier: String?,
    val name: String?,
    val publisher: String,
    val publisherWebsite: String?,
    val animatedStickerPack: Boolean,
    val stickers: List<StickerView>,
    val tray_image_file: String?,
    val tray_image_name: String?
) : Serializable, Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor or another special object.
     */
    override fun describeContents(): Int = 0

    /**
     * The parcel stores no field names, so this order must match createFromParcel exactly;
     * swapping two writes on one side misreads every value after them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.androidPlayStoreLink)
        out.writeString(this.iosAppStoreLink)
        out.writeString(this.publisherEmail)
        out.writeString(this.privacyPolicyWebsite)
        out.writeString(this.licenseAgreementWebsite)
        out.writeString(this.telegram_url)
        out.writeString(this.identifier)
        out.writeString(this.name)
        out.writeString(this.publisher)
        out.writeString(this.publisherWebsite)
        // The Boolean is stored as an int, 1 or 0, and read back as true for any non-zero value.
        out.writeInt(if (this.animatedStickerPack) 1 else 0)
        // The count goes first so the reader knows how many sticker records follow; three stickers
        // give the int 3, then three groups of one list and two strings.
        out.writeInt(this.stickers.size)
        for (stickerData in this.stickers) {
            // Each sticker writes itself inline with no class name, which is why the reader calls
            // StickerView.CREATOR directly instead of a generic parcelable read.
            stickerData.writeToParcel(out, flags)
        }
        out.writeString(this.tray_image_file)
        out.writeString(this.tray_image_name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerPackView> = object : Parcelable.Creator<StickerPackView> {
            override fun createFromParcel(parcel: Parcel): StickerPackView {
                val androidPlayStoreLink = parcel.readString()
                val iosAppStoreLink = parcel.readString()
                val publisherEmail = parcel.readString()
                val privacyPolicyWebsite = parcel.readString()
                val licenseAgreementWebsite = parcel.readString()
                val telegram_url = parcel.readString()
                val identifier = parcel.readString()
                val name = parcel.readString()
                // The !! throws if this position holds null, which also happens if an earlier read
                // or write left the data out of step.
                val publisher = parcel.readString()!!
                val publisherWebsite = parcel.readString()
                val animatedStickerPack = parcel.readInt() != 0
                val stickerCount = parcel.readInt()
                // The initial capacity is the stored count, so the loop fills the list without
                // growing it.
                val stickers = ArrayList<StickerView>(stickerCount)
                for (i in 0 until stickerCount) {
                    stickers.add(StickerView.CREATOR.createFromParcel(parcel))
                }
                val tray_image_file = parcel.readString()
                val tray_image_name = parcel.readString()
                return StickerPackView(
                    androidPlayStoreLink,
                    iosAppStoreLink,
                    publisherEmail,
                    privacyPolicyWebsite,
                    licenseAgreementWebsite,
                    telegram_url,
                    identifier,
                    name,
                    publisher,
                    publisherWebsite,
                    animatedStickerPack,
                    stickers,
                    tray_image_file,
                    tray_image_name
                )
            }

            // Required by Parcelable.Creator to build typed arrays, with every slot null.
            override fun newArray(size: Int): Array<StickerPackView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
