// Stand-in for update-app's UpdateAppManager (com.vector.update_app): asks the update URL through
// the app's HttpManager and hands the answer to the UpdateCallback.
package com.vector.update_app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    UpdateAppBean bean = callback.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        callback.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                } catch (Exception e) {
                    callback.noNewApp(String.valueOf(e.getMessage()));
                }
                callback.onAfter();
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
                callback.onAfter();
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, builder.params, answer);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, builder.params, answer);
        }
    }

    public static class Builder {
        private Activity activity;
        private boolean post;
        private Map<String, String> params = new HashMap<>();
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * Builds without checking any field; update-app's build() throws when the activity, HTTP
         * manager or update URL is missing, while here a missing manager or URL only fails once
         * checkNewApp runs.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
