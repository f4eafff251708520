/*
 * Wraps subclass content in a shared layout with a title bar, an optional search box and a top
 * background band. createContentView replaces the BaseActivity version: it sets the common root
 * layout and adds the view from getContentViewId into the content container. It then configures
 * the title bar, the search view and the top band from overridable getters. Because this runs
 * inside BaseActivity.onCreate before initViews and initData, those getters cannot rely on state
 * set in those hooks. Click and search events are forwarded to empty hook methods.
 */
package com.im.sdk.base.mvp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.im.sdk.R;
import com.im.sdk.base.SdkUIConfig;
import com.im.sdk.base.utils.Dimens;
import com.im.sdk.base.utils.device.QMUIStatusBarHelper;
import com.im.sdk.base.widget.ButtonImageView;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.im.sdk.base.widget.RedTipTextView;
import com.im.sdk.base.widget.SearchInputView;
import com.im.sdk.base.widget.titlebar.TitleBar;
import com.im.sdk.base.widget.titlebar.TitleMenu;

/**
 * <p> 带有标题栏的页面</p>
 */

public abstract class BaseTitleBarActivity extends BaseActivity {
    /**
     * title bar.
     */
    TitleBar mTitleBar;


    protected View mViewRoot;
    protected ViewGroup mContentRootLayout;
    /**
     * Match-parent params used when adding the subclass content view to the container.
     */
    protected ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    protected TitleMenu mRightMenuBtn;
    protected SearchInputView mSearchInputView;
    /**
     * Set by initTitleBar from getSkinType and read again by createRightMenu; both stay 0 when the
     * title bar is hidden.
     */
    protected int mNavigateSkinResId;
    protected int mFontSkinColor;
    View mTopBgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.sdk_layoutRoot);
    }

    protected int getRootViewResId() {
        return R.layout.sdk_fragment_common_titlebar;
    }

    @Override
    protected void createContentView() {
        // The lookups that follow expect this root layout to contain sdk_layoutRoot,
        // sdk_ll_content, sdk_search_view, sdk_titleBar, sdk_v_top_bg and llRootContent.
        setContentView(getRootViewResId());
        mViewRoot = findViewById(R.id.sdk_layoutRoot);
        setRootLayoutBackground(mViewRoot);
        // getContentViewId is called once here, and the same view goes to setChildViewBackground
        // and then into the content container.
        View option = getContentViewId();
        setChildViewBackground(option);
        mContentRootLayout = findViewById(R.id.sdk_ll_content);
        mSearchInputView = findViewById(R.id.sdk_search_view);

        // Created and stored for subclasses; it is not added to the layout here.
        mEmptyLayout = createEmptyView();
        mContentRootLayout.addView(option, layoutParams);
        mTitleBar = findViewById(R.id.sdk_titleBar);
        mTopBgView = findViewById(R.id.sdk_v_top_bg);
        // Must run before any right-menu use, because createRightMenu reads the font color that
        // initTitleBar sets from the skin.
        initTitleBar();
        initSearchView();
        // A top image (getTopBgResId above 0) gets top padding equal to the status bar height. On
        // translucent screens, llRootContent's top margin also grows by that height; the cast
        // requires llRootContent's parent to be a FrameLayout.
        if (getTopBgResId() > 0) {
            mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
            mTopBgView.setBackground(getResources().getDrawable(getTopBgResId(), null));
            mTopBgView.setVisibility(View.VISIBLE);
            LinearLayout llRootContent = findViewById(R.id.llRootContent);
            if (isStatusBarTranslucent()) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llRootContent.getLayoutParams();
                layoutParams.topMargin += QMUIStatusBarHelper.getStatusbarHeight(this);
                llRootContent.setLayoutParams(layoutParams);
            }
        } else {
            // Translucent without a top image: the title-bar color band, if any, spans the status
            // bar plus 44dp, and llRootContent's top padding grows by the status bar height so
            // content starts below it. With a 72 px status bar and 44dp converting to 132 px, the
            // band is 204 px tall.
            if (isStatusBarTranslucent()) {
                if (getTitleBarBgResId() > 0) {
                    mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
                    mTopBgView.setBackground(getResources().getDrawable(getTitleBarBgResId(), null));
                    mTopBgView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = mTopBgView.getLayoutParams();
                    layoutParams.height = Dimens.dpToPx(44) + QMUIStatusBarHelper.getStatusbarHeight(this);
                    mTopBgView.setLayoutParams(layoutParams);
                    mTopBgView.setVisibility(View.VISIBLE);
                }
                LinearLayout llRootContent = findViewById(R.id.llRootContent);
                llRootContent.setPadding(llRootContent.getPaddingLeft(),
                        llRootContent.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(this),
                        llRootContent.getPaddingRight(),
                        llRootContent.getPaddingBottom());
            } else {
                // Opaque status bar: the band is only the 44dp title-bar height, and it is hidden
                // with no background when getTitleBarBgResId is 0 or less.
                if (getTitleBarBgResId() > 0) {
                    mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0);
                    mTopBgView.setBackground(getResources().getDrawable(getTitleBarBgResId(), null));
                    mTopBgView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = mTopBgView.getLayoutParams();
                    layoutParams.height = Dimens.dpToPx(44);
                    mTopBgView.setLayoutParams(layoutParams);
                    mTopBgView.setVisibility(View.VISIBLE);
                } else {
                    mTopBgView.setBackground(null);
                    mTopBgView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Defaults to a color resource, so the band is shown unless a subclass returns 0 or less.
     */
    protected int getTitleBarBgResId() {
        return R.color.colorPrimaryBack;
    }

    /**
     * Hook that receives the content view before it is added to the container; does nothing by
     * default.
     */
    protected void setChildViewBackground(View option) {

    }

    @Override
    protected View getContentViewId() {
        // Default content is a fresh inflation of the common title-bar layout; subclasses override
        // this to supply their own view.
        return LayoutInflater.from(this).inflate(R.layout.sdk_fragment_common_titlebar, null);
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    public View getTopBgView() {
        return mTopBgView;
    }

    protected int getTopBgResId() {
        // -1 means no top image, which selects the title-bar background paths in
        // createContentView.
        return -1;
    }

    protected void initTitleBar() {
        // When the bar is hidden, the method returns before the skin, title, back icon and right
        // menu are set, so getRightMenuBtn stays null.
        if (!isShowTitleBar()) {
            getTitleBar().setVisibility(View.GONE);
            return;
        } else {
            getTitleBar().setVisibility(View.VISIBLE);
        }

        // Any value other than SKIN_TYPE_WHITE gets the dark font and black back icon, the same as
        // SKIN_TYPE_BLACK.
        switch (getSkinType()) {
            case SKIN_TYPE_BLACK:
                mFontSkinColor = getResources().getColor(SdkUIConfig.getCommonFontBack(), null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_black;
                break;
            case SKIN_TYPE_WHITE:
                mFontSkinColor = getResources().getColor(R.color.white, null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_white;
                break;
            default:
                mFontSkinColor = getResources().getColor(SdkUIConfig.getCommonFontBack(), null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_black;
                break;
        }

        // A null or empty title leaves the title text untouched.
        if (!TextUtils.isEmpty(getTitleBarText())) {
            getTitleBar().setTitleText(getTitleBarText());
            getTitleBar().setTitleTextColor(mFontSkinColor);
        }

        // The back icon and its handler are set only when isShowNavigate is true; taps reach
        // onClickNavigateAction through OnIntervalClickListener.
        if (isShowNavigate()) {
            getTitleBar().setNavigateIconRes(mNavigateSkinResId);
            getTitleBar().setNavigateClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    onClickNavigateAction();
                }
            });
        }

        mRightMenuBtn = createRightMenu();
        // A null menu, meaning there is neither title text nor an image, adds nothing.
        if (mRightMenuBtn != null) {
            mRightMenuBtn.setOnClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    onClickRightMenuAction();
                }
            });
            getTitleBar().addMenu(mRightMenuBtn);
        }
    }

    public TitleMenu getRightMenuBtn() {
        return mRightMenuBtn;
    }

    protected void setRootLayoutBackground(View viewRoot) {
        // The background comes from getRootBgResId, which by default is the common background from
        // SdkUIConfig.
        viewRoot.setBackground(getResources().getDrawable(getRootBgResId(), null));
    }

    @Override
    protected void initViews() {

    }

    protected int getRootBgResId() {
        return SdkUIConfig.getCommonBgResId();
    }


    protected abstract String getTitleBarText();

    protected boolean isShowTitleBar() {
        return true;
    }

    protected boolean isShowNavigate() {
        return true;
    }


    protected void onClickNavigateAction() {
        // Closes the screen through finish, which in BaseActivity also hides the keyboard.
        finish();
    }

    protected void onClickRightMenuAction() {

    }

    protected String getRightMenuTitle() {
        return null;
    }

    protected int getRightMenuImgResId() {
        return -1;
    }

    protected TitleMenu createRightMenu() {
        // Text takes precedence. A non-empty getRightMenuTitle gives a text button in the skin
        // font color, with 13dp by 5dp padding and a 10dp right margin. Only when the title is
        // empty does an image id other than -1 give an image button with 10dp padding; otherwise
        // the method returns null.
        TitleMenu rightMenu = null;
        String titleText = getRightMenuTitle();
        if (!TextUtils.isEmpty(titleText)) {
            rightMenu = getTitleBar().createMenu();
            RedTipTextView textView = new RedTipTextView(this);
            textView.setBackground(getResources().getDrawable(R.drawable.sl_btn_theme_core));
            textView.setTextSize(13f);
            textView.setTextColor(mFontSkinColor);
            textView.setText(getRightMenuTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(Dimens.dpToPx(13), Dimens.dpToPx(5), Dimens.dpToPx(13), Dimens.dpToPx(5));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, Dimens.dpToPx(10), 0);
            textView.setLayoutParams(params);
            rightMenu.setView(textView);
        } else if (getRightMenuImgResId() != -1) {
            rightMenu = getTitleBar().createMenu();
            ButtonImageView buttonImageView = new ButtonImageView(this);
            buttonImageView.setImageResource(getRightMenuImgResId());
            int padding = Dimens.dpToPx(10);
            buttonImageView.setPadding(padding, padding, padding, padding);
            rightMenu.setView(buttonImageView);
        }

        return rightMenu;
    }

    /**
     * Values for getSkinType that pick the title font color and back icon.
     */
    public final static int SKIN_TYPE_BLACK = 1; //黑色皮肤（默认）
    public final static int SKIN_TYPE_WHITE = 2; //白色皮肤

    protected int getSkinType() {
        return SKIN_TYPE_BLACK;
    }

    protected boolean isShowSearchView() {
        return false;
    }

    protected void initSearchView() {
        // Hidden by default. When shown, the listener forwards search clicks, text changes and
        // clear taps to the three hook methods below, each of which does nothing by default.
        if (!isShowSearchView()) {
            mSearchInputView.setVisibility(View.GONE);
            return;
        }
        mSearchInputView.setVisibility(View.VISIBLE);
        mSearchInputView.setIMyInputViewListener(new SearchInputView.IMyInputViewListener() {
            @Override
            public void onClickSearchBtn(String inputText) {
                onClickSearchAction(inputText);
            }

            @Override
            public void onContentChange(String searchKey) {
                onSearchContentChange(searchKey);
            }

            @Override
            public void onClickCleanSearch() {
                onClickCleanSearchAction();
            }
        });
        // -1 keeps the background defined in the layout.
        if (getSearchViewBgRes() != -1) {
            mSearchInputView.setBackground(getResources().getDrawable(getSearchViewBgRes(), null));
        }
    }

    protected int getSearchViewBgRes() {
        return -1;
    }

    protected void onClickSearchAction(String inputText) {

    }

    protected void onSearchContentChange(String searchKey) {

    }

    protected void onClickCleanSearchAction() {

    }

}
