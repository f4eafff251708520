// Stand-in for TUIKit's FriendProfileActivity (tuicontact) for the group in the "groupId" extra, as the fork
// wires it: the group's name and member count from the IM service, and 加入群聊 through the app's service
// (doAddGroup), whose answer shows as a toast.
package com.tencent.qcloud.tuikit.tuicontact.ui.pages;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;
import com.im.sdk.base.widget.utils.TipHelper;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

import static com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatActivity.addAction;

public class FriendProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String groupId = getIntent().getStringExtra("groupId");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView name = addAction(page, "", null);
        TextView count = addAction(page, "", null);
        addAction(page, "加入群聊", v ->
                ControllerTaskFactory.single(this, ServiceIMFactory.getInstance().getIMService().doAddGroup(groupId))
                        .execute(new OnSimpleTaskListener<Object, Throwable>() {
                            @Override
                            public void onNext(Object o) {
                                TipHelper.showToast("加入成功");
                                finish();
                            }
                        }));
        setContentView(page);
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        V2TIMGroupInfo group = results.get(0).getGroupInfo();
                        if (group == null) {
                            name.setText(results.get(0).getResultMessage());
                            return;
                        }
                        name.setText(group.getGroupName());
                        count.setText(group.getMemberCount() + "人");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        name.setText(desc);
                    }
                });
    }
}
