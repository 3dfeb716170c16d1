/*
 * Each extension delegates to one shared mapper, so callers convert a backend model with a single
 * call.
 */
package com.gartebex.data.repositories.dataSourceImpl

import com.gartebex.models.AddressMappers
import com.gartebex.model.AppModels
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.model.network.RemoteCategory
import com.gartebex.model.network.RemoteItemResponse
import com.gartebex.model.network.RemoteRideSettings
import com.gartebex.model.network.RemoteUserResponse
import com.gartebex.models.ui.CategoryModel
import com.gartebex.models.ui.CategoryWithOptions
import com.gartebex.models.ui.FirstScreenInfo

// The backend answers GarteBexRemoteDataSource turns into app models (the mapper objects of this package).

fun RemoteItemResponse.toUiModel(): FirstScreenInfo = RemoteListItemMapper.INSTANCE.apply(this)

fun RemoteUserResponse.toUiModel(): CategoryModel = RemoteModelMapper.INSTANCE.apply(this)

/**
 * CategoryMapper maps lists, so the category is wrapped in a one-element list and the first result
 * is returned; first() throws NoSuchElementException if the mapper returns none.
 */
fun RemoteCategory.toUiModel(): CategoryWithOptions = CategoryMapper.INSTANCE.apply(listOf(this)).first()

fun RemoteRideSettings.toPersonalAccount(): AppModels.PersonalAccountModel = RideSettingsMapper.INSTANCE.apply(this)

/**
 * Payment methods go through AddressMappers instead of a mapper INSTANCE.
 */
fun PaymentMethodNetworkModel.toTypePaymentMethod(): AppModels.PaymentMethod = AddressMappers.toPaymentMethodModel(this)
