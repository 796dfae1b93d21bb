/*
 * Shows a restriction as a step screen. newInstance puts the restriction into the arguments, the
 * factory passes it to the view model as the initial state, and handleState fills in the title,
 * description, icon and optional button once the state is Loaded. Button clicks go back to the
 * view model with the current spec's action.
 */
package com.ixrevan.sns.internal.features.presentation.restrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.presentation.base.BaseStepFragment
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.databinding.FragmentRestrictionsBinding
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.SdkConfig
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.data.model.common.remote.response.Restriction

class RestrictionsFragment : BaseStepFragment<FragmentRestrictionsBinding, RestrictionsViewModel.ViewState, RestrictionsViewModel>() {

    override val screen: Screen = Screen.RestrictionsScreen

    override val idDocSetType: String
        get() = "Status"

    override val viewModel: RestrictionsViewModel by viewModels {
        ViewModelFactory(
            owner = this,
            serviceLocator = serviceLocator,
            args = arguments,
            appListener = appListener,
            idDocSetType = idDocSetType,
        )
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentRestrictionsBinding {
        return FragmentRestrictionsBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.icon?.setSnsStepState(SNSStepState.REJECTED)
    }

    override fun handleState(state: RestrictionsViewModel.ViewState, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        // Any state other than Loaded is ignored, so the views keep what they last showed.
        if (state !is RestrictionsViewModel.ViewState.Loaded) return

        binding.title.text = state.title
        binding.description.text = state.description

        // The drawable is resolved through the SDK-wide icon handler from the restriction's image
        // name.
        val drawable = SdkConfig.iconHandler.onResolveIcon(
            requireContext(),
            state.restriction.imageName,
        )
        binding.icon.setImageDrawable(drawable)

        binding.button.bindButton(state.button)
    }

    fun Button.bindButton(buttonSpec: RestrictionsViewModel.ButtonSpec?) {
        // A null spec hides the button. A non-null spec shows it and resets both the text and the
        // click listener, so an earlier state's action is replaced.
        visibility = if (buttonSpec != null) View.VISIBLE else View.GONE
        buttonSpec?.let { spec ->
            text = spec.text
            setOnClickListener {
                viewModel.onButtonClick(spec.action)
            }
        }
    }

    companion object {

        fun newInstance(restriction: Restriction): Fragment {
            return RestrictionsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one ViewModelFactory reads, or the view model starts
                    // with no restriction.
                    putParcelable("arg_initial_state", restriction)
                }
            }
        }
    }
}
