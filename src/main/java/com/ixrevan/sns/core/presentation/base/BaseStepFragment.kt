package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** A screen whose view comes from a view binding, kept in [binding] while the view lives. */
abstract class BaseStepFragment<B : ViewBinding, S, VM : BaseViewModel<S>> : BaseScreenFragment<S, VM>() {
    var binding: B? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
