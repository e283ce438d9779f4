/*
 * Shows a fixed list of TalentBean items in a RecyclerView with one item_talent row per entry. The
 * constructor's list is stored as given. Binding fills three text views from the bean at that
 * position.
 */
package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.bean.TalentBean
import com.melveren.pianoclass_tearcher.ui.ViewHolder

class TalentsAdapter(data: List<TalentBean>) : RecyclerView.Adapter<ViewHolder>(){
    private var mData:List<TalentBean> = data

    override fun getItemCount(): Int {

        return mData.size

    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        // Name and score are joined with two spaces, e.g. "Rhythm" and 90 give "Rhythm  90". A
        // null part turns into the text "null".
        holder.getView<TextView>(R.id.tvTalentName).text = bean.name+"  "+bean.score
        holder.getView<TextView>(R.id.tvSingle).text = bean.single
        holder.getView<TextView>(R.id.tvMultiple).text = bean.multiple
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_talent,parent,false)
        return ViewHolder(view)
    }
}
