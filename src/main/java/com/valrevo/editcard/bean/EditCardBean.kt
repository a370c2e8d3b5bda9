package com.valrevo.editcard.bean

import com.blankj.utilcode.util.SPUtils
import util.GsonUtils2

/**
 * One dashboard card the user may show or hide and move: type 3 sleep, 4 heart rate, 5 SpO2,
 * 6 calories, 7 stress, 8 women's health. The list, in the user's order, is kept in the settings.
 */
data class EditCardBean(var type: Int = 0, var show: Boolean = true) {
    companion object {
        private const val KEY = "edit_card_list"
        val defaultTypes = listOf(3, 4, 5, 6, 7, 8)

        /** Every card in the user's order; cards never ordered come last, shown. */
        fun getAll(): List<EditCardBean> {
            val saved = SPUtils.getInstance().getString(KEY).takeIf { it.isNotEmpty() }?.let {
                GsonUtils2.instance.fromJson(it, Array<EditCardBean>::class.java).toList()
            } ?: emptyList()
            return saved + defaultTypes.filter { type -> saved.none { it.type == type } }.map { EditCardBean(it) }
        }

        fun save(cards: List<EditCardBean>) = SPUtils.getInstance().put(KEY, GsonUtils2.instance.toJson(cards))

        /** The types of the shown cards, in order. */
        @JvmStatic
        fun getAllTypes(): List<Int> = getAll().filter { it.show }.map { it.type }
    }
}
