/*
 * Shows a restriction reported by the server. Given one, it builds a Loaded state off the main
 * path, with the country named through the countries map. Button clicks are logged through the
 * metrics and then handed to the app's action callback.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.ActionCallback
import com.ixrevan.sns.internal.features.data.model.common.remote.response.Restriction
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.common.CountriesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** Turns the initial restriction into a Loaded state (its country named) and hands button actions to the app. */
class RestrictionsViewModel(
    initialState: Restriction?,
    private val countriesRepository: CountriesRepository,
    commonRepository: CommonRepository,
    eventsBus: MutableSharedFlow<Any>,
    checkIpRestrictionsUseCase: CheckIpRestrictionsUseCase,
    private val actionCallback: ActionCallback,
    private val metrics: RestrictionsMetrics,
) : BaseViewModel<RestrictionsViewModel.ViewState>(ViewState.Initial) {

    init {
        // A null restriction leaves the state at Initial.
        if (initialState != null) viewModelScope.launch { setState(load(initialState)) }
    }

    private suspend fun load(restriction: Restriction): ViewState.Loaded {
        // A failed lookup, or a code with no entry in the map, falls back to the code itself: "DE"
        // missing from the map gives "DE".
        val country = restriction.country?.let { code -> runCatching { countriesRepository.getCountries()[code] }.getOrNull() ?: code }
        // A button is shown only when both its text and its action are present.
        val button = restriction.buttonText?.let { text -> restriction.action?.let { ButtonSpec(text, it) } }
        // Every {country} in the description is replaced, with an empty string when the
        // restriction names no country.
        return ViewState.Loaded(restriction, restriction.title, restriction.description.replace("{country}", country.orEmpty()), button)
    }

    fun onButtonClick(action: String) {
        // Logs the click first, then passes the action to the app.
        metrics.onButtonClick(action)
        actionCallback.onAction(action)
    }

    data class ButtonSpec(val text: String, val action: String)

    sealed interface ViewState {
        data object Initial : ViewState
        data class Loaded(val restriction: Restriction, val title: String, val description: String, val button: ButtonSpec?) : ViewState
    }
}
