package com.ixrevan.sns.core.presentation.helper

import com.ixrevan.sns.core.theme.SNSMetricElement
import com.ixrevan.sns.core.theme.SNSTheme

/** The theme the app set for the SDK's screens, and its metrics. */
object ThemeHelper {
    var currentTheme: SNSTheme? = null

    fun metric(theme: SNSTheme, element: SNSMetricElement): Float? = theme.metrics[element]
}
