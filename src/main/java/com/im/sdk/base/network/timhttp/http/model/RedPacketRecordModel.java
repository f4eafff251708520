/*
 * Holds one red-packet record: a nickname, a thumbnail, two totals and the list of single packets
 * in giftList. Every value, money and time included, is kept as a String, so callers parse or
 * format it themselves. Only the list has a setter; the other fields are read through getters
 * only.
 */
package com.im.sdk.base.network.timhttp.http.model;

import java.util.ArrayList;

/**
 * 红包记录: the totals and the list of single packets.
 */
public class RedPacketRecordModel {
    /**
     * The single packets of this record; the getter hands back this same list, not a copy.
     */
    private ArrayList<RedPacketChild> giftList;
    private String giftCount;
    private String nickName;
    private String count;
    private String userLogoThumb;

    public ArrayList<RedPacketChild> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<RedPacketChild> giftList) {
        this.giftList = giftList;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCount() {
        return count;
    }

    public String getUserLogoThumb() {
        return userLogoThumb;
    }

    /**
     * One packet in the record, holding its amount, its time and a nickname, all as the strings
     * received.
     */
    public static class RedPacketChild {
        private String giftMoney;
        private String addTime;
        private String nickName;

        public String getGiftMoney() {
            return giftMoney;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
