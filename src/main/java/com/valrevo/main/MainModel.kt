package com.valrevo.main

import com.valrevo.mvvm.base.BaseModel
import network.ApiService
import javax.inject.Inject

class MainModel @Inject constructor(dataRepository: ApiService) : BaseModel(dataRepository)
