/*
 * Checks DeleteSaveMessageUtils.deleteMessage against an in-memory IM store. Before each test the
 * user "me" logs in and sends three messages of different kinds to amy and one to bob, keeping the
 * timestamps of amy's first and last. Each deletion is followed by a count of the conversation's
 * local messages. Both helpers idle the main looper so callbacks run before their results are
 * read.
 */
package com.im.sdk.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteSaveMessageUtilsTest {
    /**
     * Timestamps of the first and third message to amy, used as cut-off start times.
     */
    private long firstSentAt;
    private long lastSentAt;

    @Before
    public void signInAndChat() {
        IMCloud.get().reset();
        V2TIMManager.getInstance().login("me", "sig", null);
        firstSentAt = send(V2TIMManager.getMessageManager().createTextMessage("hi"), "amy").getTimestamp();
        send(V2TIMManager.getMessageManager().createCustomMessage("{}".getBytes()), "amy");
        lastSentAt = send(V2TIMManager.getMessageManager().createFileMessage("/tmp/a.txt", "a.txt"), "amy").getTimestamp();
        send(V2TIMManager.getMessageManager().createTextMessage("yo"), "bob");
    }

    private V2TIMMessage send(V2TIMMessage message, String to) {
        // Sent with no callback; the same message object is returned so its timestamp can be read
        // after sending.
        V2TIMManager.getMessageManager().sendMessage(message, to, null, 0, false, null, null);
        return message;
    }

    private int count(String conversationID) {
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID(conversationID);
        // Starts at -1, so a search that never reaches onSuccess shows as -1 rather than as an
        // empty conversation.
        int[] n = {-1};
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                n[0] = result.getTotalCount();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return n[0];
    }

    private int delete(int maxSaveDay, long startTime, String conversationID) {
        List<String> calls = new ArrayList<>();
        // Returns how many times the completion callback ran; the test expects exactly one call
        // each time, whatever was deleted.
        DeleteSaveMessageUtils.deleteMessage(maxSaveDay, startTime, conversationID, () -> calls.add("done"));
        shadowOf(Looper.getMainLooper()).idle();
        return calls.size();
    }

    @Test
    public void deletesOnlyTheConversationsMessagesUpToTheStartTime() {
        // The one-to-one conversation ID is the peer's ID after the c2c_ prefix, so amy's three
        // messages count here and bob's one does not.
        assertEquals(3, count("c2c_amy"));

        // nothing was sent before the start time: all kept
        assertEquals(1, delete(7, firstSentAt - 1, "c2c_amy"));
        assertEquals(3, count("c2c_amy"));

        // a limit of 0 days deletes nothing
        assertEquals(1, delete(0, lastSentAt, "c2c_amy"));
        assertEquals(3, count("c2c_amy"));

        // With 7 days and amy's last send time as the start, all three of her messages go, while
        // bob's conversation keeps its one.
        assertEquals(1, delete(7, lastSentAt, "c2c_amy"));
        assertEquals(0, count("c2c_amy"));
        assertEquals(1, count("c2c_bob"));
    }
}
