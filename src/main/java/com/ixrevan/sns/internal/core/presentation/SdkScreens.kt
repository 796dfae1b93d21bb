/*
 * Picks the fragment to place in the given container from the screen name, replacing whatever the
 * container held. A null name counts as the restrictions screen. A name that matches no Screen
 * value, or a screen with no case here, is only logged as a warning.
 */
package com.ixrevan.sns.internal.core.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.domain.ServiceLocator
import com.ixrevan.sns.internal.features.presentation.esign.ESignFragment
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyFragment
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.presentation.preview.photo.poa.ProofOfAddressFormFragment
import com.ixrevan.sns.internal.features.presentation.restrictions.CheckIpRestrictionsUseCase
import com.ixrevan.sns.internal.features.presentation.restrictions.RestrictionsFragment
import kotlinx.coroutines.launch

/** Shows the SDK screen that a name (a [Screen] value) asks for; no name runs the restrictions check. The e-signature's doc set type is the intent's "idDocSetType". */
object SdkScreens {
    @JvmStatic
    fun show(activity: FragmentActivity, name: String?, containerId: Int) {
        // The subject is null for an unknown name, and null falls to the else branch, as do Screen
        // values such as Other.
        when (if (name == null) Screen.RestrictionsScreen else Screen.fromValue(name)) {
            // The check runs in the activity's lifecycle scope, so it is cancelled if the activity
            // is destroyed first; the commit happens only after the check returns.
            Screen.RestrictionsScreen -> activity.lifecycleScope.launch {
                val result = CheckIpRestrictionsUseCase(ServiceLocator.get(activity).commonRepository)()
                Logger.debug("SdkScreens", "Restrictions check: $result")
                // Only a blocked result shows a screen; any other result leaves the container
                // empty.
                if (result is CheckIpRestrictionsUseCase.Result.Blocked) {
                    activity.supportFragmentManager.beginTransaction()
                        .replace(containerId, RestrictionsFragment.newInstance(result.restriction))
                        .commit()
                }
            }
            Screen.ExitSurveyScreen ->
                activity.supportFragmentManager.beginTransaction().replace(containerId, ExitSurveyFragment.newInstance()).commit()
            Screen.ESignScreen -> activity.supportFragmentManager.beginTransaction()
                .replace(containerId, ESignFragment.createInstance(Document(DocumentType(activity.intent.getStringExtra("idDocSetType") ?: "TYPE_UNKNOWN")))).commit()
            Screen.ProofOfAddressFormScreen -> activity.supportFragmentManager.beginTransaction()
                .replace(containerId, ProofOfAddressFormFragment.newInstance(Document(DocumentType("PROOF_OF_RESIDENCE")))).commit()
            else -> Logger.warn("SdkScreens", "No SDK screen $name")
        }
    }
}
