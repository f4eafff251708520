/*
 * Checks that blacklist changes made through FriendSetInfoPresenter show in FriendInfoPresenter's
 * blacklist query. Before each test the SDK is set up, the in-memory IM cloud is reset and the
 * user "me" logs in, so the blacklist starts empty. Presenter results arrive through the main
 * looper, so it is idled after every call before results are read.
 */
package com.im.sdk.base.network.timhttp.present;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.im.sdk.base.BaseSdkManager;
import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendSetInfoPresenterTest {

    @Before
    public void signIn() {
        BaseSdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), false, false);
        IMCloud.get().reset();
        V2TIMManager.getInstance().login("me", "sig", null);
    }

    /**
     * Collects every answer the query gives; a list of exactly one value also shows the callback
     * fired once.
     */
    private List<Boolean> inBlackList(String userId) {
        List<Boolean> answers = new ArrayList<>();
        new FriendInfoPresenter().isInBlackList(userId, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void blacklistAddAndRemoveShowInTheBlackList() {
        FriendSetInfoPresenter presenter = new FriendSetInfoPresenter();

        // The add must finish on the looper before the query below, or the query could see the old
        // list.
        presenter.doRequestAddBlackList("bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), inBlackList("bob"));
        // A user who was never added stays outside the list.
        assertEquals(List.of(false), inBlackList("carol"));

        presenter.doRequestRemoveBlackList("bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), inBlackList("bob"));
    }
}
