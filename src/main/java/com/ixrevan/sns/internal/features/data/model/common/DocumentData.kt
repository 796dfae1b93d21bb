/*
 * Carries a chip document's number, birth date and expiry date through a Parcel. The sealed base
 * writes the three fields, and each subclass's CREATOR reads them back in the same order to
 * rebuild the right subclass.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/** A document with a chip (MRTD); its number, birth date and expiry date open the chip. */
sealed class DocumentData(val number: String, val birthDate: String, val expiryDate: String) : Parcelable {
    override fun describeContents() = 0

    /**
     * The fields are written as number, birth date, expiry date, and every CREATOR must read them
     * in this order or the fields would swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = listOf(number, birthDate, expiryDate).forEach(dest::writeString)
}

class PassportData(number: String, birthDate: String, expiryDate: String) : DocumentData(number, birthDate, expiryDate) {
    /**
     * The sealed base has no CREATOR, so each subclass declares its own.
     */
    companion object CREATOR : Parcelable.Creator<PassportData> {
        /**
         * The !! reads match the non-null fields that writeToParcel always writes.
         */
        override fun createFromParcel(source: Parcel) = source.run { PassportData(readString()!!, readString()!!, readString()!!) }

        override fun newArray(size: Int) = arrayOfNulls<PassportData>(size)
    }
}

class IdCardData(number: String, birthDate: String, expiryDate: String) : DocumentData(number, birthDate, expiryDate) {
    companion object CREATOR : Parcelable.Creator<IdCardData> {
        override fun createFromParcel(source: Parcel) = source.run { IdCardData(readString()!!, readString()!!, readString()!!) }

        override fun newArray(size: Int) = arrayOfNulls<IdCardData>(size)
    }
}
