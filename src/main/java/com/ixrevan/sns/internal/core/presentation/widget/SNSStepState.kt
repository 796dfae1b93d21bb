package com.ixrevan.sns.internal.core.presentation.widget

/** The state of a verification step, with the colour it is shown in. */
enum class SNSStepState(val color: Int) {
    REJECTED(0xFFD32F2F.toInt()),
    PROCESSING(0xFF1976D2.toInt()),
}
