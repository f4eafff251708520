package com.im.sdk.base.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.sdk.R;
import com.im.sdk.base.SdkUIConfig;
import com.im.sdk.base.common.BaseConstant;
import com.im.sdk.base.utils.Dimens;

public class BottomTabButton extends FrameLayout {
    protected int mHeight;
    protected int mTipsNumber;
    protected boolean isNavSelect;
    private LinearLayout.LayoutParams rootLayoutSelect;
    private LinearLayout.LayoutParams rootLayoutUnselect;
    private ImageView mIvTabBg;
    private ImageView mIvTop;
    private TextView mTvTabTitle;
    private TextView mTvTipsNum;
    private LinearLayout mllBottomBtn;

    public BottomTabButton(Context context) {
        super(context);
        if (isInEditMode()) return;
    }

    public BottomTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        setMaxHeight(Dimens.dpToPx(89));
        initView(context, attrs);
    }

    public BottomTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;

        setMaxHeight(Dimens.dpToPx(89));
        initView(context, attrs);
    }

    public void setMaxHeight(int height) {
        rootLayoutSelect = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        rootLayoutSelect.weight = 1;

        rootLayoutUnselect = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.7));
        rootLayoutUnselect.weight = 1;
    }

    public void initView(Context context, AttributeSet attrs) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.sdk_view_bottom_menu_button_layout, this, true);

        mllBottomBtn = (LinearLayout) root.findViewById(R.id.sdk_ll_bottom_button);
        mIvTop = (ImageView) root.findViewById(R.id.sdk_iv_tab_top_bg);
        mIvTabBg = (ImageView) root.findViewById(R.id.sdk_img_menu_icon);
        mTvTabTitle = (TextView) root.findViewById(R.id.sdk_tv_menu_title);
        mTvTipsNum = (TextView) root.findViewById(R.id.sdk_tv_tip_num);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomTabButton);
        String tabTitle = null;

        ColorStateList colorTextStateList = null;
        Drawable iconDrawable = null;

        if (typedArray != null) {
            tabTitle = typedArray.getString(R.styleable.BottomTabButton_tabButtonTitle);
            colorTextStateList = typedArray.getColorStateList(R.styleable.BottomTabButton_tabButtonTitleColor);
            iconDrawable = typedArray.getDrawable(R.styleable.BottomTabButton_tabButtonIcon);
            typedArray.recycle();
        }

        if (iconDrawable != null) {
            mIvTabBg.setImageDrawable(iconDrawable);
        }

        if (!TextUtils.isEmpty(tabTitle)) {
            mTvTabTitle.setText(tabTitle);
        }

        if (colorTextStateList != null) {
            mTvTabTitle.setTextColor(colorTextStateList);
        } else {
            mTvTabTitle.setTextColor(getResources().getColorStateList(getDefaultColorRes(), null));
        }
    }

    protected int getDefaultColorRes() {
        return SdkUIConfig.getSlTabFontTheme();
    }

    public void setTabTextColor(ColorStateList colorStateList) {
        mTvTabTitle.setTextColor(colorStateList);
    }

    public void setTipsNum(int num) {
        mTipsNumber = num;
        if (num > 99) {
            mTvTipsNum.setVisibility(View.VISIBLE);
            mTvTipsNum.setText(Html.fromHtml(String.format(BaseConstant.small_2_s, "#ffffff", "99+")));
        } else if (num > 0) {
            mTvTipsNum.setVisibility(View.VISIBLE);
            mTvTipsNum.setText(String.valueOf(num));
        } else {
            mTvTipsNum.setVisibility(View.GONE);
        }
    }

    public int getTipsNumber() {
        return mTipsNumber;
    }

    public void setNavSelect(boolean selected) {
        if (isInEditMode()) return;

        isNavSelect = selected;

        if (selected) {
            mIvTabBg.setSelected(true);
            mTvTabTitle.setSelected(true);
            setLayoutParams(rootLayoutUnselect);

            mllBottomBtn.setPadding(0, Dimens.dpToPx(8), 0, 0);
        } else {
            setLayoutParams(rootLayoutUnselect);
            mIvTabBg.setSelected(false);
            mTvTabTitle.setSelected(false);

            mllBottomBtn.setPadding(0, Dimens.dpToPx(8), 0, 0);

        }

    }

    public boolean isNavSelect() {
        return isNavSelect;
    }
}
