/*
 * Defines a notification record that crosses Parcel boundaries through the Parcel constructor and
 * writeToParcel, which must keep the same field order. It overrides itemId from d_2 using id, and
 * derives a display type from imgLink. The nested enum parcels itself by constant name.
 */
package com.belrifen.domain.models

import android.os.Parcel
import android.os.Parcelable
import c4.d_2
import java.util.Locale

data class AppNotification(
    val id: Int,
    val title: String,
    val imgLink: String,
    val body: String,
    val date: Long,
    val extra: String
) : d_2, Parcelable {

    fun getDisplayText(): String {
        return this.title
    }

    override val itemId: Long
        get() = id.toLong()

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy; an empty imgLink gives
     * TEXT, and any other, even blank, gives IMAGE.
     */
    val notificationType =
        if (imgLink.isEmpty()) NotificationType.TEXT_NOTIFICATION else NotificationType.IMAGE_NOTIFICATION

    /**
     * Reads in writeToParcel order: Int, three strings, Long, string; a null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(imgLink)
        parcel.writeString(body)
        parcel.writeLong(date)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class NotificationType(val value: String) : Parcelable {
        TEXT_NOTIFICATION("type_text"),
        IMAGE_NOTIFICATION("type_image");

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            // Lookup table keyed by each type's value
            private val map = values().associateBy(NotificationType::value)

            /**
             * Matches case-insensitively, so "TYPE_IMAGE" yields IMAGE; null or unmatched input
             * falls back to TEXT.
             */
            fun fromValue(value: String?): NotificationType {
                return value?.lowercase(Locale.ROOT)?.let { map[it] }
                    ?: NotificationType.TEXT_NOTIFICATION
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<NotificationType> {
                override fun createFromParcel(parcel: Parcel): NotificationType {
                    // Reads the constant name, not value; an unknown name makes valueOf throw.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<NotificationType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives Android the static CREATOR field it looks up.
     */
    companion object CREATOR : Parcelable.Creator<AppNotification> {
        override fun createFromParcel(parcel: Parcel): AppNotification = AppNotification(parcel)
        override fun newArray(size: Int): Array<AppNotification?> = arrayOfNulls(size)
    }
}
