// Stand-in for TUIKit's forward picker (tuichat), which is not rebuilt: a plain page listing the signed-in user's
// conversations to tick; 确定 answers the caller as TUIKit does, with result code 101 (TUIChatConstants'
// FORWARD_SELECT_ACTIVTY_CODE) and forward_select_conversation_key = HashMap of conversation id -> is a group.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;

public class TUIForwardSelectActivity extends AppCompatActivity {
    private static final int FORWARD_SELECT_ACTIVTY_CODE = 101;
    private final HashMap<String, Boolean> chosen = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择聊天");
        page.addView(title);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            if (!chosen.isEmpty()) {
                setResult(FORWARD_SELECT_ACTIVTY_CODE, new Intent().putExtra("forward_select_conversation_key", chosen));
                finish();
            }
        });
        page.addView(done);
        setContentView(page);
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
                    String id = group ? c.getGroupID() : c.getUserID();
                    CheckBox row = new CheckBox(TUIForwardSelectActivity.this);
                    row.setText(c.getShowName());
                    row.setSingleLine();
                    row.setOnCheckedChangeListener((box, checked) -> {
                        if (checked) {
                            chosen.put(id, group);
                        } else {
                            chosen.remove(id);
                        }
                    });
                    page.addView(row, page.getChildCount() - 1);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
