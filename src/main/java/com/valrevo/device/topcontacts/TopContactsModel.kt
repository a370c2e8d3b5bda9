package com.valrevo.device.topcontacts

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.ApiService

/**
 * Adds nothing of its own. All behaviour comes from BaseModel and the injected ApiService.
 */
class TopContactsModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository) {
}
