/*
 * Shows each contact's avatar as an image in a RecyclerView row, loading the picture from the
 * contact's avatar URL through GlideEngine. The list is held as given, so the item count follows
 * its current size, and a null list shows no rows.
 */
package com.tormenia.app.ui.activitys.im

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tormenia.app.R
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean

class ForwardHeadAdapter(private val contactList: MutableList<ContactItemBean>?) :
    RecyclerView.Adapter<ForwardHeadAdapter.ForwardImageViewHolder>() {

    override fun getItemCount(): Int {
        // A null list reports zero items, so onBindViewHolder is never reached for it.
        return contactList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ForwardImageViewHolder, position: Int) {
        val contactBean: ContactItemBean = contactList!![position]
        GlideEngine.loadImage(holder.mIvHead, contactBean.avatarUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForwardImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_head, null, false)
        return ForwardImageViewHolder(view)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener2) {
        this.mOnItemClickListener = onItemClickListener
    }

    private var mOnItemClickListener: OnItemClickListener2? = null

    class ForwardImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvHead: ImageView

        init {
            // Looks up the image view once per holder, so binding only has to swap the picture.
            mIvHead = itemView.findViewById<ImageView>(R.id.iv_head)!!
        }
    }


    interface OnItemClickListener2 {
    }
}
