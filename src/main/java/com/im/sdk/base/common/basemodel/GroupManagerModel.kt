/*
 * A nullable avatar url and nickname packed into a Parcel for Intents or Bundles.
 */
package com.im.sdk.base.common.basemodel

import android.os.Parcel
import android.os.Parcelable

/**
 * 群管理员
 */
data class GroupManagerModel(var faceUrl: String?, var nickName: String?) : Parcelable {

    /**
     * Reads faceUrl and then nickName, the same order writeToParcel writes them, so both must
     * change together.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(faceUrl)
        dest.writeString(nickName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GroupManagerModel> {
        override fun createFromParcel(parcel: Parcel): GroupManagerModel = GroupManagerModel(parcel)
        override fun newArray(size: Int): Array<GroupManagerModel?> = arrayOfNulls(size)
    }
}
