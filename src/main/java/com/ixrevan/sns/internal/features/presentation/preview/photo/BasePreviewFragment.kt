package com.ixrevan.sns.internal.features.presentation.preview.photo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.BaseScreenFragment
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.common.viewById

/** A photo preview screen: its content, a form placeholder, the continue button and the powered-by text; [ClosePreviewEvent] closes it. */
abstract class BasePreviewFragment<VM : BaseViewModel<Unit>> : BaseScreenFragment<Unit, VM>() {
    override val layoutId: Int get() = R.layout.sns_fragment_preview
    override val poweredByText: TextView? by viewById(R.id.sns_powered)
    val contentGroup: View? by viewById(R.id.sns_content)
    val continueButton: Button? by viewById(R.id.sns_continue)

    override fun handleState(state: Unit, savedInstanceState: Bundle?) = Unit

    override fun handleEvent(event: BaseViewModel.Event) = if (event === ClosePreviewEvent) close() else super.handleEvent(event)

    abstract fun close()

    fun finish() = requireActivity().finish()
}

/** The preview step is done. */
object ClosePreviewEvent : BaseViewModel.Event
