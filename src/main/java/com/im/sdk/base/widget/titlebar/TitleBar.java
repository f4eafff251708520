/*
 * Builds a title bar by inflating sdk_layout_titlebar into this ConstraintLayout and keeping its
 * name text, title text, navigate button, divider and TitleMenuLayout. Setters and getters pass
 * straight to those children, and menus are created and added through TitleMenuLayout.
 * Construction, setting the icon and adding a menu each re-run ensureTitleTextMaxWidth to cap the
 * title's width.
 */
package com.im.sdk.base.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.im.sdk.R;
import com.im.sdk.base.utils.Dimens;

public class TitleBar extends ConstraintLayout {

    private TextView titleTextView;
    private ImageView navigateButton;
    private View divider;
    private TitleMenuLayout titleMenuLayout;
    private TextView nameTextView; // 名字显示 TextView


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this as the root, so the layout's children become children of the bar and
        // the findViewById calls below can reach them.
        View.inflate(context, R.layout.sdk_layout_titlebar, this);

        nameTextView = findViewById(R.id.sdk_nameTitleTextView);
        titleTextView = findViewById(R.id.sdk_titleTextView);
        navigateButton = findViewById(R.id.sdk_navigateButton);
        titleMenuLayout = findViewById(R.id.sdk_titleMenuLayout);
        divider = findViewById(R.id.sdk_divider);

        nameTextView.setVisibility(GONE);   // 默认隐藏名字显示
        navigateButton.setVisibility(GONE);
        // INVISIBLE, unlike GONE, keeps the divider's space in the layout.
        divider.setVisibility(INVISIBLE);
        ensureTitleTextMaxWidth();

    }

    public void setNavigateIconRes(@DrawableRes int resId) {
        navigateButton.setImageResource(resId);
        navigateButton.setVisibility(VISIBLE);
        ensureTitleTextMaxWidth();
    }

    public void setTitleText(CharSequence title) {
        // A null title clears the text instead of being passed on.
        titleTextView.setText(title == null ? "" : title);
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setTitleTextSize(int textSize) {
        titleTextView.setTextSize(textSize);
    }

    public void setTitleTextColor(@ColorInt int color) {
        titleTextView.setTextColor(color);
    }

    public void setNavigateClickListener(OnClickListener listener) {
        navigateButton.setOnClickListener(listener);
    }

    public void setDividerSize(int dividerSize) {
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        params.height = dividerSize;
        divider.setLayoutParams(params);
    }

    public void setDividerColor(@ColorInt int color) {
        divider.setBackgroundColor(color);
    }

    public TitleMenu createMenu() {
        return titleMenuLayout.createMenu();
    }

    public void addMenu(TitleMenu menu) {
        titleMenuLayout.addTitleMenu(menu);
        ensureTitleTextMaxWidth();
    }

    public View getTitleMenuLayout() {
        return titleMenuLayout;
    }

    // Keeps the centered title clear of the navigate button and the menu on either side.
    private void ensureTitleTextMaxWidth() {
        // Posted so the widths are read after the constructor returns, not while nothing has been
        // measured yet; before a layout pass they can still read as zero.
        post(() -> {
            int maxWidth = Math.max(titleMenuLayout.getMeasuredWidth(), navigateButton.getMeasuredWidth());
            // Takes the wider side item plus 10 dp off both sides, since the title is centered;
            // e.g. bar 1080 px, menu 200 px, button 120 px, 10 dp giving 30 px: 1080 - (200 + 30)
            // * 2 = 620 px.
            titleTextView.setMaxWidth(getMeasuredWidth() - (maxWidth + Dimens.dpToPx(getContext(), 10.0F)) * 2);
        });
    }
}
