/*
 * Binds join-request rows showing the applicant's avatar, nickname and a request line built from
 * that nickname. The agree and refuse buttons pass the row's model to the IBtnClickListener
 * registered through setBtnClickListener.
 */
package com.im.sdk.base.network.timhttp.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.im.sdk.R
import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

class GroupAcceptAdapter(
    context: Context, list: ArrayList<GroupAcceptModel>
) : BaseRecyclerAdapter<GroupAcceptModel>(list) {
    var mContext: Context = context
    /**
     * This stays null until setBtnClickListener is called, and the ?. calls below make button taps
     * do nothing until then.
     */
    var mIBtnClickListener: IBtnClickListener? = null
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_groupaccept
    }

    override fun onBindViewHolder(
        holder: SmartViewHolder, model: GroupAcceptModel, position: Int
    ) {
        val icon = holder.getView(R.id.group_member_icon) as ImageView
        val name = holder.getView(R.id.tv_name) as TextView
        val des = holder.getView(R.id.tv_des) as TextView
        // If userInfo is null, the name is cleared, and String.format prints the literal text
        // "null" in the request line.
        name.text = model.userInfo?.nickName
        val str = String.format("%s 申请加入群聊", model.userInfo?.nickName)
        des.text = str
        GlideEngine.loadImage(icon, model.userInfo?.portraitUri)
        // position is captured at bind time, and getItem resolves it only when the button is
        // tapped. Both buttons get a new listener on every bind, which replaces the one left by
        // the holder's previous row.
        holder.getView<View>(R.id.btn_accept).setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                mIBtnClickListener?.onAgreeClick(getItem(position))
            }
        })
        holder.getView<View>(R.id.btn_refuse).setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                mIBtnClickListener?.onRefuseClick(getItem((position)))
            }
        })
    }

    fun setBtnClickListener(iBtnClickListener: IBtnClickListener) {
        mIBtnClickListener = iBtnClickListener
    }

    interface IBtnClickListener {
        fun onAgreeClick(data: GroupAcceptModel)
        fun onRefuseClick(data: GroupAcceptModel)
    }
}
