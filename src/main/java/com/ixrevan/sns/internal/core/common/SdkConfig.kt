package com.ixrevan.sns.internal.core.common

import androidx.core.content.ContextCompat
import com.ixrevan.sns.core.data.listener.SNSIconHandler

/** The SDK's settings: its icon handler gives the drawable resource named like the image, or null. */
object SdkConfig {
    val iconHandler = SNSIconHandler { context, key ->
        val id = context.resources.getIdentifier(key, "drawable", context.packageName)
        if (id == 0) null else ContextCompat.getDrawable(context, id)
    }
}

typealias SdkCustomization = SdkConfig

typealias SNSSdkProvider = SdkConfig
