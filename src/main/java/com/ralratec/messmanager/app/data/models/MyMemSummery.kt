/*
 * Carries one member's deposit and meal totals with id, token, picture and name, and writes itself
 * into an Android Parcel. writeToParcel and the CREATOR companion must stay in step, because a
 * Parcel holds values by position only.
 */
package com.ralratec.messmanager.app.data.models

import android.os.Parcel
import android.os.Parcelable
import com.ralratec.messmanager.app.Helper.defines.MyDefine

data class MyMemSummery(
    val deposit: Double,
    val meal: Double,
    val mem_id: String,
    val mem_token: String,
    val mem_display_pic: String = MyDefine.NOT_SET_STRING,
    val mem_name: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in this same
     * order, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(deposit)
        out.writeDouble(meal)
        out.writeString(mem_id)
        out.writeString(mem_token)
        out.writeString(mem_display_pic)
        out.writeString(mem_name)
    }

    companion object CREATOR : Parcelable.Creator<MyMemSummery> {
        /**
         * Each string is read with !!, so a null string in the parcel throws NullPointerException
         * here.
         */
        override fun createFromParcel(parcel: Parcel): MyMemSummery {
            return MyMemSummery(
                deposit = parcel.readDouble(),
               meal= parcel.readDouble(),
                mem_id=parcel.readString()!!,
                mem_token=parcel.readString()!!,
                mem_display_pic=parcel.readString()!!,
                mem_name=parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyMemSummery?> {
            return arrayOfNulls(size)
        }
    }

}
