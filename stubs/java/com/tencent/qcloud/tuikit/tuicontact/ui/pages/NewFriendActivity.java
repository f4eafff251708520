// Stand-in for TUIKit's NewFriendActivity (tuicontact), as the fork wires it: the friend requests sent to the
// signed-in user, from the app's service (doNewFriendsData), each with 同意 (doAgreeFriend) and 忽略
// (doIgnoreFriend); an answered request leaves the list.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.base.common.basemodel.NewFriendModel;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;

import static com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity.addAction;

public class NewFriendActivity extends AppCompatActivity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("新的朋友");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        load();
    }

    private void load() {
        ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService().doNewFriendsData(TUILogin.getLoginUser()))
                .execute(new OnSimpleTaskListener<ArrayList<NewFriendModel>, Throwable>() {
                    @Override
                    public void onNext(ArrayList<NewFriendModel> requests) {
                        list.removeAllViews();
                        for (NewFriendModel request : requests) {
                            LinearLayout row = new LinearLayout(NewFriendActivity.this);
                            addAction(row, request.getUserInfo().getNickname() + "  " + request.getMessage(), null);
                            addAction(row, "同意", v ->
                                    answer(ServiceIMFactory.getInstance().getIMService().doAgreeFriend(request.getFriendId())));
                            addAction(row, "忽略", v ->
                                    answer(ServiceIMFactory.getInstance().getIMService().doIgnoreFriend(request.getFriendId())));
                            list.addView(row);
                        }
                    }
                });
    }

    private void answer(Single<Object> request) {
        ControllerTaskFactory.single(this, request).execute(new OnSimpleTaskListener<Object, Throwable>() {
            @Override
            public void onNext(Object o) {
                load();
            }
        });
    }
}
