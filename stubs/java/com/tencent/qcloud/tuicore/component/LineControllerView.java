// Stand-in for TUIKit's LineControllerView (tuicore): one settings row with a name, a content text,
// an optional switch and an optional navigation arrow. XML attributes: lcv_name, lcv_subject,
// lcv_isSwitch, lcv_canNav (attrs_im.xml).
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Reads only the four listed attributes; others set in XML have no effect in this stub.
 */
public class LineControllerView extends LinearLayout {
    private final TextView nameText;
    private final TextView contentText;
    private final TextView navArrow;
    private final SwitchCompat switchView;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameText = new TextView(context);
        contentText = new TextView(context);
        contentText.setGravity(Gravity.END);
        navArrow = new TextView(context);
        // The navigation arrow is a ">" text, not an image.
        navArrow.setText(">");
        switchView = new SwitchCompat(context);
        addView(nameText);
        addView(contentText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(navArrow);
        addView(switchView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        nameText.setText(a.getString(R.styleable.LineControllerView_lcv_name));
        contentText.setText(a.getString(R.styleable.LineControllerView_lcv_subject));
        boolean isSwitch = a.getBoolean(R.styleable.LineControllerView_lcv_isSwitch, false);
        boolean canNav = a.getBoolean(R.styleable.LineControllerView_lcv_canNav, false);
        a.recycle();
        // A switch row hides the content text, so setContent shows nothing there, while a plain
        // row keeps the switch hidden, though isChecked and setChecked still work on it.
        switchView.setVisibility(isSwitch ? VISIBLE : GONE);
        contentText.setVisibility(isSwitch ? GONE : VISIBLE);
        setCanNav(canNav);
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? VISIBLE : GONE);
    }

    public String getContent() {
        return contentText.getText().toString();
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setSingleLine(boolean singleLine) {
        contentText.setSingleLine(singleLine);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public TextView getNameText() {
        return nameText;
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
