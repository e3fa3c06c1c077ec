/*
 * Holds one recipe's fields and lets it be passed through an Android Parcel. writeToParcel writes
 * the seven strings in declared order and then the favourite flag. Creator reads them back in that
 * same order, so any added or reordered field must change in both places. itemId and
 * getDisplayText expose the numeric id and the title through d_2.
 */
package com.belrifen.domain.models

import android.os.Parcel
import android.os.Parcelable
import c4.d_2

data class Recipe(val id : String,
                  val title : String,
                    var noOfVisitors : String,
                  val cat_id : String,
                  val cat_name : String,
                  val img : String,
                  val fileLink : String,
                  var isFav : Boolean =false) : Parcelable ,d_2{

    /**
     * Parses id on every access, so a non-numeric id such as "abc" throws NumberFormatException
     * here.
     */
    override val itemId: Long
        get() = id.toLong()

    override fun getDisplayText(): String = title

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out)  {
        writeString(id)
        writeString(title)
        writeString(noOfVisitors)
        writeString(cat_id)
        writeString(cat_name)
        writeString(img)
        writeString(fileLink)
        // The flag is stored as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (isFav) 1 else 0)
    }

    class Creator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe {
            // The read order must mirror writeToParcel exactly, and the !! makes a null written
            // for any string field throw here.
            return Recipe(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Recipe?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Creator()
    }
}
