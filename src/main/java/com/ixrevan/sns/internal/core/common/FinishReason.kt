package com.ixrevan.sns.internal.core.common

/** Why an SDK screen is asked to close. */
enum class FinishReason { UserClose }
