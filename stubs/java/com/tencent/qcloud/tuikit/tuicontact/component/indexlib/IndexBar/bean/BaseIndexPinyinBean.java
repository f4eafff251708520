// Stand-in for TUIKit's BaseIndexPinyinBean (tuicontact indexlib): an item sorted and grouped by the
// first letter of its target text ("#" when that is not a Latin letter).
package com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.bean;

import java.io.Serializable;
import java.util.Locale;

public abstract class BaseIndexPinyinBean implements Serializable {
    private String baseIndexTag;

    public abstract String getTarget();

    public String getBaseIndexTag() {
        if (baseIndexTag == null) {
            String t = getTarget();
            char c = t == null || t.isEmpty() ? '#' : Character.toUpperCase(t.charAt(0));
            baseIndexTag = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag == null ? null : baseIndexTag.toUpperCase(Locale.US);
    }
}
