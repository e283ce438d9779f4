/*
 * Lists server entries in bound rows and marks the row whose serviceUrl equals the URL stored in
 * Hawk under "currenturl". Each row gets a divider except the last one. Tapping a row stores that
 * row's URL under the same key and then redraws the whole list, so the check mark moves to the
 * tapped row. The stored key is the only record of the selection, and every bind reads it again.
 */
package com.melveren.pianoclass_tearcher.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.hawk.Hawk
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.ItemServerlistBinding

import ysgq.yuehyf.com.communication.bean.GsonServerListBean

class ServerListAdapter : BaseQuickAdapter<GsonServerListBean.Data, BaseViewHolder>(R.layout.item_serverlist) {
    private var currentserver:String = "https://api.musicschool.example"
    override fun convert(holder: BaseViewHolder, item: GsonServerListBean.Data) {
        // The binding is cached on the item view so it is created only once per view
        val binding: ItemServerlistBinding? = if (holder.itemView.getTag(R.id.tag_1) == null) {
            ItemServerlistBinding.bind(holder.itemView).also {
                holder.itemView.setTag(R.id.tag_1, it)
            }
        } else {
            holder.itemView.getTag(R.id.tag_1) as ItemServerlistBinding
        }
        if (binding != null) {
            binding.data = item
            // Rows before the last index show the divider: with three rows, positions 0 and 1 keep
            // it and position 2 hides it.
            if (getItemPosition(item) < data.size - 1) {
                binding.linefgf.visibility = View.VISIBLE
            } else {
                binding.linefgf.visibility = View.GONE
            }
            // If nothing is stored under "currenturl", Hawk.get yields null and no row is checked.
            if (item.serviceUrl.equals(Hawk.get("currenturl"))){
                binding.ischecked.isChecked = true
            }else{
                binding.ischecked.isChecked = false
            }
            binding.root.setOnClickListener {
                currentserver = item.serviceUrl
                Hawk.put("currenturl",item.serviceUrl)
                // Rebinding every row clears the old check mark, since each row's state is worked
                // out again from the stored key.
                notifyDataSetChanged()

            }

        }
    }

}
