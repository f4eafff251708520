/*
 * An applicant's nickname, portrait url and tencentId packed into a Parcel.
 */
package com.im.sdk.base.common.basemodel

import android.os.Parcel
import android.os.Parcelable

/**
 * 入群申请人
 */
data class GroupUserInfo(var nickName: String?, var portraitUri: String?, var tencentId: String?) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them (nickName, portraitUri, tencentId),
     * so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickName)
        dest.writeString(portraitUri)
        dest.writeString(tencentId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupUserInfo> {
        override fun createFromParcel(parcel: Parcel): GroupUserInfo = GroupUserInfo(parcel)
        override fun newArray(size: Int): Array<GroupUserInfo?> = arrayOfNulls(size)
    }
}
