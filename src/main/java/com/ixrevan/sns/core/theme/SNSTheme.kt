package com.ixrevan.sns.core.theme

/** A metric that a theme can set. */
enum class SNSMetricElement { SECTION_HEADER_ALIGNMENT }

/** The SDK's theme: the value of each metric it sets. */
class SNSTheme(val metrics: Map<SNSMetricElement, Float>)
