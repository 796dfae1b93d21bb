package com.bumptech.glide

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The SDK's parcelable-from-bundle helper. */
object d_2 {
    fun <T> m(bundle: Bundle, key: String, cls: Class<T>): T? = BundleCompat.getParcelable(bundle, key, cls)
}
