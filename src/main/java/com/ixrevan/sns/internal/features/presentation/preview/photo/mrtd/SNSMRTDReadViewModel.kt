package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.internal.features.data.model.common.DocumentData
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.preview.PreviewUseCase
import com.ixrevan.sns.internal.features.domain.preview.photo.mrtd.MrtdUseCase

/** Reads the chip of [mrtdDocument] through [mrtdUseCase]. */
class SNSMRTDReadViewModel(
    handle: SavedStateHandle,
    val mrtdDocument: DocumentData,
    val mrtdUseCase: MrtdUseCase,
    previewUseCase: PreviewUseCase,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : ViewModel()
