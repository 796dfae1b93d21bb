package com.ixrevan.sns.internal.features.presentation.restrictions

import com.ixrevan.sns.internal.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen

/** The restrictions screen's analytics, tagged with the doc set type. */
class RestrictionsMetrics(private val idDocSetType: String) {
    fun onButtonClick(action: String) =
        AnalyticsDelegate().logControl(Screen.RestrictionsScreen, idDocSetType, Control.ContinueButton, mapOf("action" to action))
}
