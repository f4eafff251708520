/*
 * Declares the view and presenter contracts for friend-profile actions: adding or deleting a
 * friend and adding or removing a blacklist entry, each keyed by target ID.
 */
package com.tencent.qcloud.tuikit.tuicontact.contract;

import com.im.sdk.base.mvp.IMvpView;

public interface FriendProfileContract {

    public interface MvpView extends IMvpView {
        void onResponseAdd();
    }

    public interface Presenter {
        void doRequestAddFriend(String toId, String remark, String hello, String from, int friendFlag);

        void doRequestAddBlack(String toId);

        void doRequestDeleteBlack(String toId);

        void doRequestDeleteFriend(String toId, int delete);
    }
}
