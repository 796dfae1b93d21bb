package com.ixrevan.sns.internal.ml.badphotos

import android.content.Context
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import java.util.Locale

/** On-device checks of document photos; their model's weights are not fetched here, so a model is only what it is for. */
object BadPhotos {
    class Model(val docType: DocumentType)

    fun createModel(appContext: Context, locale: Locale, appUrlSpecifics: String, isMlEnabledWithFFlight: Boolean, docType: DocumentType): Model? =
        if (isMlEnabledWithFFlight) Model(docType) else null
}
