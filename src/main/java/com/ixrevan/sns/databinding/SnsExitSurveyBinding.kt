/*
 * Holds the inflated sns_exit_survey view as its root and looks up no children, so callers reach
 * the layout's views through the root.
 */
package com.ixrevan.sns.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.R

/** The view of layout sns_exit_survey. */
class SnsExitSurveyBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SnsExitSurveyBinding(inflater.inflate(R.layout.sns_exit_survey, parent, attachToParent))
    }
}
