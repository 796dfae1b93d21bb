package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable

/** A document type by its name, such as "IDENTITY" or "PROOF_OF_RESIDENCE"; its id doc set type is the name itself. */
data class DocumentType(val name: String) {
    fun value(): String = name

    fun idDocSetType(): String = name
}

/** A document the applicant is asked for. */
data class Document(val type: DocumentType) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type.name)

    companion object CREATOR : Parcelable.Creator<Document> {
        override fun createFromParcel(source: Parcel) = Document(DocumentType(source.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}
