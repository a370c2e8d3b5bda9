package com.valrevo.message

import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

import network.DataRepository

/**
 * Hands the injected DataRepository to BaseModel and adds no members.
 */
class MessageModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository)
