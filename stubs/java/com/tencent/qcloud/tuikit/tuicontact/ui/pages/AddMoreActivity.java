// Stand-in for TUIKit's AddMoreActivity (tuicontact), as the fork wires it for friends: a phone number or account
// is looked up through the app's service (doSearchFriend); the found user's row opens the app's FriendInfoActivity
// with their friend key. Back here once the IM service holds the friendship, the page finishes with RESULT_OK.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.base.network.timhttp.http.model.SearchFriendModel;
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.Collections;
import java.util.List;

import static com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity.addAction;

public class AddMoreActivity extends AppCompatActivity {
    private TextView row;
    private SearchFriendModel found;
    private boolean profileOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("添加好友");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("搜索手机号/账号");
        page.addView(search);
        addAction(page, "搜索", v -> search(search.getText().toString().trim()));
        row = new TextView(this);
        row.setPadding(24, 24, 24, 24);
        row.setVisibility(View.GONE);
        row.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("chatId", found.getTencentid());
            bundle.putString("userFriendKey", found.getFriendkey());
            profileOpened = true;
            TUICore.startActivity("FriendInfoActivity", bundle);
        });
        page.addView(row);
        setContentView(page);
    }

    private void search(String text) {
        ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService().doSearchFriend(text))
                .execute(new OnSimpleTaskListener<SearchFriendModel, Throwable>() {
                    @Override
                    public void onNext(SearchFriendModel user) {
                        found = user;
                        row.setText(user.getNickname() + "  " + user.getUserAccount());
                        row.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        row.setVisibility(View.GONE);
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!profileOpened) {
            return;
        }
        V2TIMManager.getFriendshipManager().getFriendsInfo(Collections.singletonList(found.getTencentid()),
                new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfoResult> results) {
                        int relation = results.get(0).getRelation();
                        if (relation == V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST
                                || relation == V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }
}
