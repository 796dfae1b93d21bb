package com.ixrevan.sns.internal.ff

/** The SDK's feature flag for on-device photo checks; the host may turn it on. */
class FeatureFlags(private val enabled: Boolean) {
    fun isEnabled() = enabled

    companion object {
        var flags = FeatureFlags(false)

        fun featureFlags() = flags
    }
}
