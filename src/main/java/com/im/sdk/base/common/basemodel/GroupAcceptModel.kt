/*
 * Carries a group id, a group name (JSON key "groupname" under Gson) and a nested GroupUserInfo,
 * and can cross Android Parcels. CREATOR rebuilds an instance through the Parcel constructor,
 * which reads the fields back by position.
 */
package com.im.sdk.base.common.basemodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupAcceptModel(
        var groupId: String?, @SerializedName("groupname") var groupName: String?,
        var userInfo: GroupUserInfo?) : Parcelable {

    // Parcelable 接口的实现方法
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<GroupUserInfo>(GroupUserInfo::class.java.classLoader)
    ) {
    }

    // Parcelable 接口的实现方法
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order groupId, groupName, userInfo must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeString(groupId)
        dest.writeString(groupName)
        dest.writeParcelable(userInfo, flags)
    }

    // Parcelable 接口的实现方法
    companion object CREATOR : Parcelable.Creator<GroupAcceptModel> {
        override fun createFromParcel(parcel: Parcel): GroupAcceptModel {
            return GroupAcceptModel(parcel)
        }

        override fun newArray(size: Int): Array<GroupAcceptModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
