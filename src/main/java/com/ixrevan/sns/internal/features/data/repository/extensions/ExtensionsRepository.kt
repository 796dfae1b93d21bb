package com.ixrevan.sns.internal.features.data.repository.extensions

/** The SDK's extensions; the preview screens only hand it on. */
class ExtensionsRepository
