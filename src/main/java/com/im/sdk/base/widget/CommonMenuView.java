/*
 * A horizontal menu row inflated from a layout, with a left icon, a count badge, a name and a
 * right side that is either a text view or an edit field, plus an optional image, switch, arrow
 * and divider. init reads every styled attribute once and fixes showTextView, which then decides
 * whether setRightText writes to the text view or to the edit field. The remaining methods toggle
 * or fill these child views after construction, and updateNumTip formats the badge through HTML.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.im.sdk.R;
import com.im.sdk.base.utils.Dimens;

/**
 * Description:<功能简述:通用菜单item>
 */
public class CommonMenuView extends LinearLayout {

    /**
     * This value is read from commonMenuDividerStartText in init.
     */
    protected boolean isDividerStartText;// 分割线是否与文字对齐（默认是跟左边对齐）

    private ImageView mLeftImg;
    private ImageView mArrowImg;
    private TextView mLeftTipTv;
    private ImageView mRightImg;
    private Switch mRightSwitchButton;
    private TextView mRightText;
    private TextView menuNameTextView;
    private boolean isShowDivider;
    private View viewLine;
    private Paint mPaint;
    /**
     * This is fixed in init from commonShowTextview, and setRightText reads it to choose its
     * target view.
     */
    private boolean showTextView;
    private EditText mRightEdit;

    /**
     * The first argument (%s) is a color and the second is the count. Each nested small tag
     * shrinks the text further, and countMoreTip uses three levels for the longer "99+" label.
     */
    static String countTip = "<font color='%s'><small><small>%d</small></small></font>";
    static String countMoreTip = "<font color='%s'><small><small><small>%s</small></small></small></font>";

    /**
     * Runs init with no attributes, so a view built in code gets its children and the attribute
     * defaults.
     */
    public CommonMenuView(Context context) {
        super(context);
        init(context, null);
    }

    public CommonMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * All three constructors end in init, so any path gives the same children and defaults.
     */
    public CommonMenuView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }


    private void init(final Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mPaint = new Paint();
        mPaint.setColor(0xffC4C4C4);
        mPaint.setAntiAlias(true);
        // ViewGroups skip their own drawing by default, and clearing this flag lets onDraw run.
        setWillNotDraw(false);
        // Inflating with this view as parent attaches the layout's children directly, which the
        // findViewById lookups below depend on.
        View.inflate(context, R.layout.sdk_layout_common_menu, this);
        mLeftImg = findViewById(R.id.sdk_imgLeft);
        mLeftTipTv = findViewById(R.id.sdk_tvLeftTip);
        menuNameTextView = findViewById(R.id.sdk_tvMenuName);
        mArrowImg = findViewById(R.id.sdk_imgArrow);
        mRightText = findViewById(R.id.sdk_tvRight);
        mRightEdit = findViewById(R.id.sdk_etRight);
        mRightImg = findViewById(R.id.sdk_imgRight);
        mRightSwitchButton = findViewById(R.id.sdk_switchBtnRight);
        viewLine = findViewById(R.id.view_line);
        // With null attrs, as from the one-argument constructor, every read below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonMenuView);

        Drawable leftDrawable = typedArray.getDrawable(R.styleable.CommonMenuView_commonMenuLeftIcon);
        if (leftDrawable != null) {
            mLeftImg.setImageDrawable(leftDrawable);
        }
        boolean showTip = typedArray.getBoolean(R.styleable.CommonMenuView_commonShowTips, false);
        findViewById(R.id.sdk_tv_tips).setVisibility(showTip ? VISIBLE : GONE);
        boolean showRightImg = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowRightImg, false);
        mRightImg.setVisibility(showRightImg ? VISIBLE : GONE);

        if (typedArray.getDrawable(R.styleable.CommonMenuView_commonMenuRightImgRes) != null) {
            Drawable rightDrawable = typedArray.getDrawable(R.styleable.CommonMenuView_commonMenuRightImgRes);
            // The bounds are set from the drawable's minimum size before it is handed to the
            // ImageView.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mRightImg.setImageDrawable(rightDrawable);
        }

        menuNameTextView.setText(typedArray.getString(R.styleable.CommonMenuView_commonMenuName));
        isShowDivider = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowDivider, false);
        isDividerStartText = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuDividerStartText, false);

        boolean showRightText = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowRightText, false);
        mRightText.setVisibility(showRightText ? VISIBLE : INVISIBLE);
        boolean textStartLeft = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuRightTextStartLeft, false);
        boolean showLeftImg = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowLeftImg, false);
        mLeftImg.setVisibility(showLeftImg ? VISIBLE : GONE);
        boolean showArrowImg = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowArrowImg, false);
        mArrowImg.setVisibility(showArrowImg ? VISIBLE : GONE);

        boolean showSwitchBtn = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuShowSwitchBtn, false);
        mRightSwitchButton.setVisibility(showSwitchBtn ? VISIBLE : GONE);
        boolean switchBtnSelect = typedArray.getBoolean(R.styleable.CommonMenuView_commonMenuSwitchBtnSelect, false);
        mRightSwitchButton.setChecked(switchBtnSelect);

        // The edit field and the text view share one alignment, so whichever one is shown lines up
        // the same way.
        mRightEdit.setGravity(textStartLeft ? Gravity.LEFT | Gravity.CENTER : Gravity.RIGHT | Gravity.CENTER);
        mRightText.setGravity(textStartLeft ? Gravity.LEFT | Gravity.CENTER : Gravity.RIGHT | Gravity.CENTER);


        // This defaults to true, so the right side is a text view unless the attribute turns it
        // off.
        showTextView = typedArray.getBoolean(R.styleable.CommonMenuView_commonShowTextview, true);
        if (showTextView) {
            mRightText.setVisibility(VISIBLE);
            mRightEdit.setVisibility(GONE);
            mRightText.setText(typedArray.getString(R.styleable.CommonMenuView_commonMenuRightText));
        } else {
            mRightText.setVisibility(GONE);
            mRightEdit.setVisibility(VISIBLE);
            mRightEdit.setHintTextColor(getContext().getColor(R.color.common_font_black_99));
            // In edit mode the commonMenuRightText attribute becomes a grey hint instead of text.
            mRightEdit.setHint(typedArray.getString(R.styleable.CommonMenuView_commonMenuRightText));
        }
        viewLine.setVisibility(isShowDivider ? View.VISIBLE : View.GONE);
        // recycle() must come after the last typedArray read, and the view keeps none of the
        // values.
        typedArray.recycle();
        // The badge always starts hidden, and updateNumTip is what shows it.
        mLeftTipTv.setVisibility(GONE);
    }

    public void setArrowImg(int img) {
        mArrowImg.setImageResource(img);
    }

    public void setArrowImgShow(boolean show) {
        mArrowImg.setVisibility(show ? VISIBLE : GONE);
    }

    public void setMenuNameText(CharSequence name) {
        menuNameTextView.setVisibility(VISIBLE);
        menuNameTextView.setText(name);
    }

    /**
     * 传递px
     */
    public void setLeftImgWidth(int width) {
        // The cast requires the left image's parent to be a FrameLayout, and any other parent
        // throws ClassCastException. The width is in pixels.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLeftImg.getLayoutParams();
        layoutParams.width = layoutParams.height = width;
        mLeftImg.setLayoutParams(layoutParams);
    }

    public void setRightText(CharSequence text) {
        // The target is chosen by the mode fixed in init, and that view is made visible even if it
        // was hidden.
        if (showTextView) {
            mRightText.setText(text);
            mRightText.setVisibility(VISIBLE);
        } else {
            mRightEdit.setText(text);
            mRightEdit.setVisibility(VISIBLE);
        }

    }

    public void setSingleLine(boolean isSingle) {
        mRightText.setSingleLine(isSingle);
    }

    public void setRightImg(int resId) {
        mRightImg.setImageResource(resId);
        mRightImg.setVisibility(VISIBLE);
    }

    public void setRightImg(String url) {
        // The image is loaded with a circle crop at 30dp by 30dp, and the default avatar is shown
        // if loading fails.
        Glide.with(mRightImg).load(url).apply(RequestOptions.bitmapTransform(
                new CircleCrop()).error(R.mipmap.ic_avatar_default).override(Dimens
                .dpToPx(getContext(), 30), Dimens.dpToPx(getContext(), 30)))
                .into(mRightImg);
        mRightImg.setVisibility(VISIBLE);
    }

    public void setShowRightImg(boolean showRightImg) {
        mRightImg.setVisibility(showRightImg ? VISIBLE : GONE);
    }

    public ImageView getLeftImg() {
        return mLeftImg;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    /**
     * This behaves the same as checkSwitchButton. setChecked notifies any listener set through
     * setSwitchButtonListener whenever the state changes.
     */
    public void checkSwitchButtonNoAnim(boolean isCheck) {
        mRightSwitchButton.setChecked(isCheck);
    }

    public void checkSwitchButton(boolean isCheck) {
        mRightSwitchButton.setChecked(isCheck);
    }

    public void setSwitchButtonListener(CompoundButton.OnCheckedChangeListener listener) {
        mRightSwitchButton.setOnCheckedChangeListener(listener);
    }

    public boolean isShowDivider() {
        return isShowDivider;
    }

    public void setShowDivider(boolean showDivider) {
        isShowDivider = showDivider;
        viewLine.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public void updateNumTip(int num) {
        // Counts below 1 hide the badge. Above 99 it shows "99+", for example 150 becomes "99+"
        // while 7 stays "7".
        if (num < 1) {
            mLeftTipTv.setVisibility(GONE);
        } else {
            mLeftTipTv.setVisibility(VISIBLE);
            if (num > 99) {
                mLeftTipTv.setText(Html.fromHtml(String.format(countMoreTip, "#ffffff", "99+")));
            } else {
                mLeftTipTv.setText(Html.fromHtml(String.format(countTip, "#ffffff", num)));
            }
        }
    }

    public TextView getLeftTipTv() {
        return mLeftTipTv;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public EditText getRightEditText() {
        return mRightEdit;
    }

    public TextView getMenuNameTextView() {
        return menuNameTextView;
    }

    public Switch getRightSwitchButton() {
        return mRightSwitchButton;
    }
}
