package com.valrevo.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.deepblu.deeprio.R
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import listener.ItemClickListener

/** A dial in the tabs' horizontal dial row; a tap goes to the listener. */
class MyDialItemViewBinder(private val listener: ItemClickListener<Dial>) :
    BaseItemViewBinder<Dial, MyDialItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_my_dial, parent, false), listener)

    class ViewHolder(itemView: View, listener: ItemClickListener<Dial>) : BaseViewHolder<Dial>(itemView, listener) {
        override fun bindData(model: Dial) {
            itemView.findViewById<TextView>(R.id.tv_name).text = model.id.toString()
        }
    }
}
