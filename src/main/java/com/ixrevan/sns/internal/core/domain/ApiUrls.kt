package com.ixrevan.sns.internal.core.domain

/** Where the SDK's server is. */
class ApiUrls(val url: String)
