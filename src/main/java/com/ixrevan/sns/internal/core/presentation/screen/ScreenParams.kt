package com.ixrevan.sns.internal.core.presentation.screen

import android.os.Parcel
import android.os.Parcelable

/** What a screen shows: its title, the title and text of its content, and the action it stands for. */
data class ScreenParams(val title: String?, val payload: Payload?, val screenAction: String?) : Parcelable {
    data class Payload(val title: String?, val text: String?)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeStringArray(payload?.let { arrayOf(it.title, it.text) })
        dest.writeString(screenAction)
    }

    companion object CREATOR : Parcelable.Creator<ScreenParams> {
        override fun createFromParcel(source: Parcel) =
            ScreenParams(source.readString(), source.createStringArray()?.let { Payload(it[0], it[1]) }, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ScreenParams>(size)
    }
}

/** The one-time-code screen's parameters. */
typealias OtpParams = ScreenParams
