/*
 * Checks the red-packet path end to end: the user "me" sends a red packet into a chat with "amy",
 * then the test logs in as amy to fetch the message she received, and RedPacketMessageBean must
 * parse it. The order of steps matters. The IM state is reset, "me" logs in and opens the chat
 * before sending, and the main looper is idled after each asynchronous step so that posted
 * callbacks run before the checks. The stored payload is first checked to be a {"customMap":
 * wrapper and is then swapped for the JSON that AesUtils.customGetNewData returns, before the bean
 * parses it.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.im.sdk.base.utils.AesUtils;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPacketMessageBeanTest {

    /** What the friend receives in the chat with "me". */
    private V2TIMMessage received() {
        // Switching the login to amy makes the search run as the recipient, and "c2c_me" is her
        // one-to-one conversation with me.
        V2TIMManager.getInstance().login("amy", "sig", null);
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID("c2c_me");
        List<V2TIMMessage> found = new ArrayList<>();
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                // Only the first result item's messages are taken. A result with no items would
                // make get(0) throw inside the callback, and onError leaves found empty, so the
                // size check below fails.
                found.addAll(result.getMessageSearchResultItems().get(0).getMessageList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Idling the main looper runs any callback posted to it, so found is filled before its
        // size is checked for exactly one message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void parsesTheRedPacketSentToTheOpenChat() {
        IMCloud.get().reset();
        V2TIMManager.getInstance().login("me", "sig", null);
        // The chat with amy is opened first and the red packet is sent afterwards; the test then
        // expects the packet in amy's conversation with me.
        ContactUtils.startChatActivity("amy", 1, "Amy", null);
        ChatLayoutSetting.getInstance(ApplicationProvider.getApplicationContext())
                .sendRedPackMsg("0", "gift-9", "1", "8.88", "Lucky");
        // Runs the send's posted work so the message is stored before amy searches for it.
        shadowOf(Looper.getMainLooper()).idle();

        V2TIMMessage message = received();
        // The custom element's bytes are read as text in the platform default charset.
        String wire = new String(message.getCustomElem().getData());
        // The payload itself is the failure message, so a wrong wire format shows up in the test
        // report.
        assertTrue(wire, wire.startsWith("{\"customMap\":"));

        // as the message holders do: the stored bytes are replaced by the decrypted JSON
        message.getCustomElem().setData(AesUtils.INSTANCE.customGetNewData(wire).getBytes());
        RedPacketMessageBean bean = new RedPacketMessageBean();
        bean.onProcessMessage(message);

        // The display string is the red-packet tag followed by "Lucky", the last argument given to
        // sendRedPackMsg. getText holds the tag alone, and getDes is empty.
        assertEquals("[红包]Lucky", bean.onGetDisplayString());
        assertEquals("[红包]", bean.getText());
        assertEquals("", bean.getDes());
    }
}
