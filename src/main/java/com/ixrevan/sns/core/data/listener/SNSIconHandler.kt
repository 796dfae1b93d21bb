package com.ixrevan.sns.core.data.listener

import android.content.Context
import android.graphics.drawable.Drawable

/** Turns an image name into the icon the SDK shows. */
fun interface SNSIconHandler {
    fun onResolveIcon(context: Context, key: String): Drawable?

    enum class SNSResultIcons(val imageName: String) { SUCCESS("sns_ic_success") }
    enum class SNSCommonIcons(val imageName: String) { WARNING("sns_ic_warning") }
}
