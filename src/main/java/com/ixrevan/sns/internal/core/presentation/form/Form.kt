package com.ixrevan.sns.internal.core.presentation.form

/** One question of a form: a box to tick, or a line of text to fill in. */
data class FormItem(val id: String, val title: String, val checkable: Boolean = false)

/** What a form shows, and where its answers go: a ticked box gives "true", an unticked one null. */
interface FormModel {
    val formItems: List<FormItem>

    fun onFormValue(id: String, value: String?)
}

/** A screen's view model that drives its form. */
interface FormViewModel : FormModel

/** A fragment that hosts a form fragment and hands it the model it works on. */
interface FormHost {
    val formViewModel: FormViewModel? get() = null

    fun getFormModel(): FormModel? = formViewModel
}
