package com.valrevo.message

import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

import network.ApiService

/**
 * Hands the injected ApiService to BaseModel and adds no members.
 */
class MessageModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository)
