package com.valrevo.device.topcontacts

import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.DataRepository

/**
 * Adds nothing of its own. All behaviour comes from BaseModel and the injected DataRepository.
 */
class TopContactsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
}
