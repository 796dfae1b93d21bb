/*
 * A plain ProgressBar under the SDK's own class name, adding no behaviour.
 */
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class SNSProgressBarView(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
