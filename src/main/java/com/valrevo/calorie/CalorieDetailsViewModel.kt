/*
 * Adds nothing to HealthDetailViewModel; it gives CalorieDetailsActivity its own view model type
 * to inject.
 */
package com.valrevo.calorie

import android.app.Application
import com.valrevo.state.detail.HealthDetailModel
import com.valrevo.state.detail.HealthDetailViewModel
import javax.inject.Inject

class CalorieDetailsViewModel @Inject constructor(application: Application, model: HealthDetailModel) :
    HealthDetailViewModel(application, model)
