/*
 * Creates one shared server and the repositories built over it, and keeps a single instance in the
 * companion object. get returns that instance when it was built for the same application context;
 * otherwise get builds a new one and replaces it. Callers passing any context of the app therefore
 * share one set.
 */
package com.ixrevan.sns.internal.core.domain

import android.content.Context
import android.location.LocationManager
import com.ixrevan.sns.internal.core.common.SdkConfig
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantRepository
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.CountriesRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.extensions.ExtensionsRepository
import java.util.Locale
import com.ixrevan.sns.internal.features.data.repository.common.OtpRepository
import com.ixrevan.sns.internal.features.data.repository.common.VerificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import server.VerificationServer

/** Hands the SDK's screens their repositories, one set per application. */
class ServiceLocator private constructor(val context: Context) {
    val server = VerificationServer()
    val commonRepository = CommonRepository(server)
    val countriesRepository = CountriesRepository(server)
    val eventsBus = MutableSharedFlow<Any>()
    val scope = MainScope()
    val dispatcher = Dispatchers.Main
    val dynamicRepository = DynamicRepository(server, scope, dispatcher)
    val extensionsRepository = ExtensionsRepository()
    val applicantRepository = ApplicantRepository(server)
    val sdkConfig = SdkConfig
    /**
     * Read on each access, so a change to the default locale shows up without a new locator.
     */
    val locale: Locale get() = Locale.getDefault()
    val apiUrls = ApiUrls("https://api.verification.invalid/")
    /**
     * Null if the system offers no location service.
     */
    val locationProvider: LocationManager? get() = context.getSystemService(LocationManager::class.java)

    /**
     * Unlike the fields, each call builds a new repository over the same server.
     */
    fun otpRepository() = OtpRepository(server)

    fun verificationRepository() = VerificationRepository(server)

    companion object {
        private var instance: ServiceLocator? = null

        fun get(context: Context): ServiceLocator = instance?.takeIf { it.context === context.applicationContext }
            ?: ServiceLocator(context.applicationContext).also { instance = it }
    }
}
