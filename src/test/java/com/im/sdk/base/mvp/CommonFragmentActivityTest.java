/*
 * Checks that the shared fragment host activity, started from an intent that names a fragment
 * class, makes an instance of that class its current fragment. It also checks that the fragment's
 * title-bar text and content view appear in the activity's layout. The test fragment is a minimal
 * title-bar fragment: it builds its body in code, gives a fixed title and loads nothing. Once set
 * up, the activity is also the one the activity manager reports as current.
 */
package com.im.sdk.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.im.sdk.R;
import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.fragment.BaseTitleBarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonFragmentActivityTest {

    /**
     * Kept public and static so it can be instantiated from the class passed in the start intent.
     */
    public static class PageFragment extends BaseTitleBarFragment<BasePresenter> {
        @Override
        protected View getContentViewId() {
            TextView body = new TextView(getContext());
            // A generated id keeps the body's id apart from the ids in the host layout.
            body.setId(View.generateViewId());
            body.setText("page body");
            return body;
        }

        @Override
        protected String getTitleBarText() {
            return "Page title";
        }

        @Override
        public void onLoadData() {
        }
    }

    @Test
    public void hostsTheNamedFragmentUnderTheTitleBar() {
        BaseSdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), false, false);
        // The null argument leaves the fragment without extra arguments; the cast picks the
        // Context overload.
        Intent intent = CommonFragmentActivity.buildStartIntent(
                (android.content.Context) ApplicationProvider.getApplicationContext(), PageFragment.class, null, true);
        ActivityController<CommonFragmentActivity> controller =
                Robolectric.buildActivity(CommonFragmentActivity.class, intent).setup();
        CommonFragmentActivity activity = controller.get();

        // The check is by exact class, so a subclass or wrapper fragment would fail it.
        assertSame(PageFragment.class, activity.mCurrentFragment.getClass());
        TextView title = activity.findViewById(R.id.sdk_titleTextView);
        assertEquals("Page title", title.getText().toString());
        // The fragment's body is expected as the first child of the content container, under the
        // title bar.
        View content = activity.findViewById(R.id.sdk_ll_content);
        assertEquals("page body", ((TextView) ((android.view.ViewGroup) content).getChildAt(0)).getText().toString());
        assertSame(activity, com.im.sdk.base.MyActivityManager.getCurrentActivity());
    }
}
