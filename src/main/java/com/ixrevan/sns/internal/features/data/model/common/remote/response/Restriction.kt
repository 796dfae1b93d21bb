package com.ixrevan.sns.internal.features.data.model.common.remote.response

import android.os.Parcel
import android.os.Parcelable

/** A restriction the server reports; [description] may name the country as {country}, [imageName] names its icon. */
data class Restriction(
    val title: String,
    val description: String,
    val imageName: String,
    val country: String?,
    val buttonText: String?,
    val action: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order here must match the six reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        listOf(title, description, imageName, country, buttonText, action).forEach(dest::writeString)

    companion object CREATOR : Parcelable.Creator<Restriction> {
        // The first three reads use !! because title, description and imageName are non-null,
        // while country, buttonText and action may come back null.
        override fun createFromParcel(source: Parcel) =
            source.run { Restriction(readString()!!, readString()!!, readString()!!, readString(), readString(), readString()) }

        override fun newArray(size: Int) = arrayOfNulls<Restriction>(size)
    }
}
