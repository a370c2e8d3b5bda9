/*
 * Keeps the server's regions and turns them into the list the picker shows: a RegionData header
 * for each first letter, then that letter's regions by name. loadRegions fetches the list and
 * search refilters the kept copy, both through show, so a query typed before the load still
 * applies when the regions arrive.
 */
package com.valrevo.regioncode

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valrevo.login.http.LoginModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.regioncode.v2.RegionHost
import util.GsonUtils2
import javax.inject.Inject

/**
 * The regions the server serves, sorted by name under a header per first letter, and searched by
 * name, English name or dialling code.
 */
open class RegionCodeViewModel @Inject constructor(application: Application, model: LoginModel) :
    BaseViewModel<LoginModel>(application, model) {

    private var regions: List<RegionHost> = emptyList()
    private var query = ""
    private val regionList = MutableLiveData<List<Any>>()

    fun getRegionList(): LiveData<List<Any>> = regionList

    fun loadRegions() = launchRequest(true) {
        regions = model.regions()
        show()
    }

    fun search(text: String) {
        query = text.trim()
        show()
    }

    private fun show() {
        val found = regions.filter {
            query.isEmpty() || listOf(it.name, it.englishName, it.code).any { value -> value?.contains(query, true) == true }
        }
        val list = ArrayList<Any>()
        found.groupBy { name(it).take(1).uppercase() }.toSortedMap().forEach { (letter, group) ->
            list.add(RegionData(letter))
            list.addAll(group.sortedBy { name(it) })
        }
        regionList.value = list
    }

    private fun name(region: RegionHost) = (if (GsonUtils2.isChinese()) region.name else region.englishName).orEmpty()
}
