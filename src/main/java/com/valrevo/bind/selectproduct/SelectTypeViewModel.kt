package com.valrevo.bind.selectproduct

import android.app.Application
import app.bind.selectproduct.ProductCatalog
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/** The kinds of watch the app knows (ProductCatalog), each with its products. */
class SelectTypeViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {
    internal val types = ProductCatalog(application).productTypes
}
