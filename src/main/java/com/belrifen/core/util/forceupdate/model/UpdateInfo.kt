/*
 * Models an update check's outcome as three Parcelable cases: a mandatory update with an optional
 * deadline, an optional update, or no update. Each case writes its own fields and has a matching
 * CREATOR that reads them back in the same order. No case writes a tag of its own, so the concrete
 * class is fixed by whichever CREATOR reads the parcel.
 */
package com.belrifen.core.util.forceupdate.model

import android.os.Parcel
import android.os.Parcelable

/**
 * updateMessage defaults to empty so None needs no arguments, while the data classes override it
 * with their own constructor property.
 */
sealed class UpdateInfo(open val updateMessage: String = "") : Parcelable {

     data class Mandatory(
        val forcedUntil: String?,
        override val updateMessage: String,
        val url: String,
    ) : UpdateInfo(updateMessage) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mandatory> = MandatoryCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes forcedUntil, updateMessage and url in the order MandatoryCreator reads them.
         * writeString accepts null, so a missing deadline survives the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(forcedUntil)
            writeString(updateMessage)
            writeString(url)
        }

        class MandatoryCreator : Parcelable.Creator<Mandatory> {
            override fun createFromParcel(parcel: Parcel): Mandatory {
                // forcedUntil stays nullable, but the !! on the other two throws
                // NullPointerException if a null string is read.
                return Mandatory(parcel.readString(), parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Mandatory?> {
                return arrayOfNulls(size)
            }
        }
    }

     data class Normal(
        override val updateMessage: String,
        val url: String,
    ) : UpdateInfo(updateMessage) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Normal> = NormalCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes message then url, the same order NormalCreator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(updateMessage)
            writeString(url)
        }

        class NormalCreator : Parcelable.Creator<Normal> {
            override fun createFromParcel(parcel: Parcel): Normal {
                return Normal(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }
    }

    object None : UpdateInfo() {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = NoneCreator()

        override fun describeContents(): Int {
            return 0
        }

        /**
         * None has no fields, so it writes one int that NoneCreator reads and discards, keeping
         * write and read the same size.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class NoneCreator : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                parcel.readInt() // dummy
                // Returns the singleton, so identity checks against None still hold after
                // unparceling.
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

}
