/*
 * Builds the form view in code from the model its parent supplies: a vertical list with a check
 * box for each checkable item and a text field for every other item. Each change goes to the model
 * at once, keyed by the item's id, which is also set as the view's tag.
 */
package com.ixrevan.sns.core.presentation.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import com.ixrevan.sns.internal.core.presentation.form.FormHost

/** Shows the form of its parent [FormHost]'s model, one view per item tagged with the item's id, and reports each answer to the model. */
class FormFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment must be a child of a FormHost that already has a model; any other parent
        // fails the cast, and a null model throws here.
        val model = (parentFragment as FormHost).getFormModel()!!
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            model.formItems.forEach { item ->
                addView(
                    if (item.checkable) {
                        CheckBox(context).apply {
                            text = item.title
                            // A checked box reports "true" and an unchecked one reports null, so
                            // clearing the box counts as no answer.
                            setOnCheckedChangeListener { _, checked -> model.onFormValue(item.id, if (checked) "true" else null) }
                        }
                    } else {
                        EditText(context).apply {
                            hint = item.title
                            doAfterTextChanged { model.onFormValue(item.id, it?.toString()) }
                        }
                    }.apply { tag = item.id },
                )
            }
        }
    }

    companion object {
        fun newInstance(name: String, idDocSetType: String): FormFragment =
            FormFragment().apply { arguments = bundleOf("name" to name, "idDocSetType" to idDocSetType) }
    }
}
