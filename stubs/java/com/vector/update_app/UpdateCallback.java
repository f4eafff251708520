// Stand-in for update-app's UpdateCallback (com.vector.update_app): the app parses the answer and
// is told whether there is a new version.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
