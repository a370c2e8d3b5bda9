package com.valrevo.editcard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject

/** The dashboard's cards in the user's order, each shown or hidden; kept in the settings on save. */
class EditCardViewModel @Inject constructor(application: Application, model: BaseModel) :
    BaseViewModel<BaseModel>(application, model) {
    val cards = MutableLiveData<List<EditCardBean>>()

    fun load() = cards.setValue(EditCardBean.getAll())

    fun toggle(index: Int) {
        val list = cards.value.orEmpty().toMutableList()
        list[index] = list[index].copy(show = !list[index].show)
        cards.value = list
    }

    /** Swaps the card with the one above it. */
    fun moveUp(index: Int) {
        if (index < 1) return
        val list = cards.value.orEmpty().toMutableList()
        list.add(index - 1, list.removeAt(index))
        cards.value = list
    }

    fun save() = EditCardBean.save(cards.value.orEmpty())
}
