/*
 * Wraps a subclass's content view in a shared layout with a title bar, a top background strip, a
 * search input and a content area that can be swapped. onCreateView inflates this root once and
 * inserts the child view into sdk_ll_content. It then builds the empty view and configures the top
 * background, title bar and search view, in that order, before initViews and afterViewCreated.
 * Subclasses configure the layout through overridable getters, which return -1 or null to mean
 * absent. The loading, empty and error states swap the content area between the child view and the
 * EmptyLayout.
 */
package com.im.sdk.base.fragment;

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
import com.im.sdk.base.mvp.BasePresenter;
import com.im.sdk.base.utils.Dimens;
import com.im.sdk.base.utils.device.QMUIStatusBarHelper;
import com.im.sdk.base.widget.ButtonImageView;
import com.im.sdk.base.widget.EmptyLayout;
import com.im.sdk.base.widget.OnIntervalClickListener;
import com.im.sdk.base.widget.RedTipTextView;
import com.im.sdk.base.widget.SearchInputView;
import com.im.sdk.base.widget.titlebar.TitleBar;
import com.im.sdk.base.widget.titlebar.TitleMenu;

/**
 * 通用的带标题栏的Fragment
 **/
public abstract class BaseTitleBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    /**
     * Matched in initTitleBar against getSkinType. Any other value, including the default 0, takes
     * the black branch.
     */
    public static final int SKIN_TYPE_BLACK = 1;
    public static final int SKIN_TYPE_WHITE = 2;
    protected View mChildView;
    protected View mEmptyLayout;
    protected ViewGroup mRootLayout;
    protected TitleMenu mRightMenuBtn;
    protected SearchInputView mSearchInputView;
    /**
     * A single MATCH_PARENT/MATCH_PARENT params object, reused for every addView into mRootLayout.
     */
    protected ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * This and mFontSkinColor are set only by initTitleBar. When the title bar is hidden they stay
     * 0, and the text menus built later by createRightMenu(String) get color 0.
     */
    protected int mNavigateSkinResId;
    protected int mFontSkinColor;
    TitleBar mTitleBar;

    View mTopBgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mCacheView == null) {
            // The layout from getRootViewId must contain sdk_search_view, sdk_ll_content,
            // sdk_titleBar, sdk_v_top_bg and llRootContent, because the init methods below
            // dereference each of them without null checks.
            mCacheView = inflater.inflate(getRootViewId(), container, false);
            setRootLayoutBackground(mCacheView);
            mSearchInputView = mCacheView.findViewById(R.id.sdk_search_view);
            mChildView = getContentViewId();
            setChildViewBackground(mChildView);
            mRootLayout = mCacheView.findViewById(R.id.sdk_ll_content);
            // Created here but not attached; it enters the layout only when showEmptyLayout swaps
            // it in.
            mEmptyLayout = createEmptyView();
            mRootLayout.addView(mChildView, layoutParams);
            mTitleBar = mCacheView.findViewById(R.id.sdk_titleBar);
            mTopBgView = mCacheView.findViewById(R.id.sdk_v_top_bg);
            // The order matters: mTitleBar and mTopBgView must be assigned first, and initTitleBar
            // sets mFontSkinColor before it calls createRightMenu.
            initTopBarBg();
            initTitleBar();
            initSearchView();
            initViews();
            afterViewCreated(mCacheView, savedInstanceState);
        }
        ViewGroup parent = (ViewGroup) mCacheView.getParent();
        if (parent != null) {
            parent.removeView(mCacheView);
        }
        return mCacheView;
    }

    protected void setChildViewBackground(View child) {

    }

    protected int getTitleBarBgResId() {
        return R.color.colorPrimaryBack;
    }

    /**
     * There are three cases. With a custom top drawable (id > 0), the strip gets status-bar top
     * padding, and if the status bar is translucent llRootContent is pushed down by one status-bar
     * height. When the status bar is translucent without that drawable, the strip is 44dp plus the
     * status-bar height and llRootContent gains the same status-bar top padding. When it is not
     * translucent, the strip is 44dp tall, or it is hidden if there is no title-bar background.
     */
    protected void initTopBarBg() {
        if (getTopBgResId() > 0) {
            mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
            mTopBgView.setBackground(getResources().getDrawable(getTopBgResId(), null));
            mTopBgView.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = mCacheView.findViewById(R.id.llRootContent);
            if (isStatusBarTranslucent()) {
                // The cast requires llRootContent's parent to be a FrameLayout. The margin is
                // added to its existing value, which stays correct only because this runs once per
                // cached view.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                params.topMargin = params.topMargin + QMUIStatusBarHelper.getStatusbarHeight(getContext());
                linearLayout.setLayoutParams(params);
            }
        } else if (isStatusBarTranslucent()) {
            if (getTitleBarBgResId() > 0) {
                mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
                mTopBgView.setBackground(getResources().getDrawable(getTitleBarBgResId(), null));
                mTopBgView.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams params = mTopBgView.getLayoutParams();
                // For example, if dpToPx(44) yields 132px and the status bar is 72px, the strip
                // becomes 204px tall and covers the area behind the status bar as well as the bar.
                params.height = Dimens.dpToPx(44) + QMUIStatusBarHelper.getStatusbarHeight(getContext());
                mTopBgView.setLayoutParams(params);
                mTopBgView.setVisibility(View.VISIBLE);
            }
            LinearLayout linearLayout = mCacheView.findViewById(R.id.llRootContent);
            linearLayout.setPadding(linearLayout.getPaddingLeft(), linearLayout.getPaddingTop()
                            + QMUIStatusBarHelper.getStatusbarHeight(getContext()),
                    linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        } else {
            if (getTitleBarBgResId() > 0) {
                mTopBgView.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(getContext()), 0, 0);
                mTopBgView.setBackground(getResources().getDrawable(getTitleBarBgResId(), null));
                mTopBgView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = mTopBgView.getLayoutParams();
                params.height = Dimens.dpToPx(44);
                mTopBgView.setLayoutParams(params);
                mTopBgView.setVisibility(View.VISIBLE);
            } else {
                mTopBgView.setBackground(null);
                mTopBgView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A hidden title bar returns before the skin colors, back icon and right menu are set up.
     */
    protected void initTitleBar() {
        if (!isShowTitleBar()) {
            getTitleBar().setVisibility(View.GONE);
            return;
        }
        getTitleBar().setVisibility(View.VISIBLE);
        switch (getSkinType()) {
            case SKIN_TYPE_WHITE: {
                mFontSkinColor = getResources().getColor(R.color.white, null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_white;
                break;
            }
            case SKIN_TYPE_BLACK: {
                mFontSkinColor = getResources().getColor(SdkUIConfig.getCommonFontBack(), null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_black;
                break;
            }
            default: {
                mFontSkinColor = getResources().getColor(SdkUIConfig.getCommonFontBack(), null);
                mNavigateSkinResId = R.mipmap.sdk_ic_back_black;
                break;
            }

        }
        // The skin color is applied only together with non-empty title text; setTitleText later
        // does not recolor.
        if (!TextUtils.isEmpty(getTitleBarText())) {
            getTitleBar().setTitleText(getTitleBarText());
            getTitleBar().setTitleTextColor(mFontSkinColor);
        }

        if (isShowNavigate()) {
            getTitleBar().setNavigateIconRes(mNavigateSkinResId);
            // The back icon calls onClickNavigateAction, which by default finishes the host
            // activity.
            getTitleBar().setNavigateClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    onClickNavigateAction();
                }
            });
        }
        //右边的按钮
        mRightMenuBtn = createRightMenu();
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

    /**
     * Adds a text menu after the view has been built. mRightMenuBtn then refers to the new menu,
     * and its clicks also go to onClickRightMenuAction.
     */
    public void createAfterRightMenu(String content) {
        mRightMenuBtn = createRightMenu(content);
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

    protected void onClickNavigateAction() {
        getActivity().finish();
    }

    /**
     * Text takes priority over an image. If getRightMenuTitle is non-empty, the image id is never
     * read. An image id of -1 together with no title yields no menu.
     */
    protected TitleMenu createRightMenu() {

        if (!TextUtils.isEmpty(getRightMenuTitle())) {
            TitleMenu menu = getTitleBar().createMenu();
            RedTipTextView tv = new RedTipTextView(getContext());
            tv.setBackground(getResources().getDrawable(R.drawable.sl_btn_theme_core));
            tv.setTextSize(13);
            tv.setTextColor(mFontSkinColor);
            tv.setText(getRightMenuTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(Dimens.dpToPx(13), Dimens.dpToPx(5), Dimens.dpToPx(13), Dimens.dpToPx(5));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, Dimens.dpToPx(10), 0);

            tv.setLayoutParams(params);
            menu.setView(tv);
            return menu;
        }
        // Only -1 counts as no image here, so an override returning 0 still builds a button and
        // passes 0 to setImageResource.
        if (getRightMenuImgResId() != -1) {
            TitleMenu btn = getTitleBar().createMenu();
            ButtonImageView iv = new ButtonImageView(getContext());
            iv.setImageResource(getRightMenuImgResId());
            int padding = Dimens.dpToPx(15);
            iv.setPadding(padding, padding, padding, padding);
            btn.setView(iv);
            return btn;
        }
        return null;
    }

    /**
     * Uses the same styling as the text branch above, but with the caller's string. A null or
     * empty str returns null, so no menu is added.
     */
    protected TitleMenu createRightMenu(String str) {

        if (!TextUtils.isEmpty(str)) {
            TitleMenu menu = getTitleBar().createMenu();
            RedTipTextView tv = new RedTipTextView(getContext());
            tv.setBackground(getResources().getDrawable(R.drawable.sl_btn_theme_core));
            tv.setTextSize(13);
            tv.setTextColor(mFontSkinColor);
            tv.setText(str);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(Dimens.dpToPx(13), Dimens.dpToPx(5), Dimens.dpToPx(13), Dimens.dpToPx(5));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, Dimens.dpToPx(10), 0);

            tv.setLayoutParams(params);
            menu.setView(tv);
            return menu;
        }
        return null;
    }

    protected void onClickRightMenuAction() {

    }

    /**
     * The background is replaced only when getSearchViewBgRes returns a value other than -1.
     */
    protected void initSearchView() {
        if (!isShowSearchView()) {
            mSearchInputView.setVisibility(View.GONE);
            return;
        }
        mSearchInputView.setVisibility(View.VISIBLE);
        mSearchInputView.setIMyInputViewListener(new SearchInputView.IMyInputViewListener() {
            @Override
            public void onClickSearchBtn(String content) {
                onClickSearchAction(content);
            }

            @Override
            public void onContentChange(String content) {
                onSearchContentChange(content);
            }

            @Override
            public void onClickCleanSearch() {
                onClickCleanSearchAction();
            }
        });
        if (getSearchViewBgRes() != -1) {
            mSearchInputView.setBackground(getResources().getDrawable(getSearchViewBgRes(), null));
        }

    }

    protected void onSearchContentChange(String content) {

    }

    protected void onClickCleanSearchAction() {

    }

    protected void onClickSearchAction(String content) {

    }

    /**
     * The content area holds exactly one of the two views at a time; this method and
     * showEmptyLayout clear it and add the other.
     */
    protected void showContentView() {
        mRootLayout.removeAllViews();
        mRootLayout.addView(mChildView, layoutParams);
    }

    protected void showEmptyLayout() {
        mRootLayout.removeAllViews();
        mRootLayout.addView(mEmptyLayout, layoutParams);
    }


    protected int getRootViewId() {
        return R.layout.sdk_fragment_common_titlebar;
    }

    /**
     * Tapping the empty view reruns onLoadData, which by default calls showLoading again.
     */
    protected View createEmptyView() {
        final EmptyLayout emptyLayout = new EmptyLayout(getContext());
        emptyLayout.setErrorResId(getErrorResId());
        emptyLayout.setEmptyResId(getEmptyResId());
        emptyLayout.setOnLayoutClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                onLoadData();
            }
        });
        return emptyLayout;
    }

    /**
     * showError, showLoading and showEmpty pass type codes 1, 2 and 3 to the EmptyLayout, then
     * swap it in. Because onLoadData calls this on each resume, subclasses must call hideLoading
     * or another state method to bring the content back.
     */
    @Override
    public void showLoading() {
        // An override of createEmptyView may return a different View. Then only the swap happens,
        // without any state change.
        if (mEmptyLayout instanceof EmptyLayout) {
            EmptyLayout emptyLayout = (EmptyLayout) mEmptyLayout;
            emptyLayout.setErrorType(2);
        }
        showEmptyLayout();
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout instanceof EmptyLayout) {
            EmptyLayout emptyLayout = (EmptyLayout) mEmptyLayout;
            emptyLayout.dismiss();
        }
        showContentView();
    }

    @Override
    public void showProgress() {
        // The super calls are no-ops, so progress and loading share the same swap behavior.
        super.showProgress();
        showLoading();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        hideLoading();
    }

    protected void showEmpty() {
        if (mEmptyLayout instanceof EmptyLayout) {
            EmptyLayout emptyLayout = (EmptyLayout) mEmptyLayout;
            emptyLayout.setErrorType(3);
        }
        showEmptyLayout();
    }

    protected void showError() {
        if (mEmptyLayout instanceof EmptyLayout) {
            EmptyLayout emptyLayout = (EmptyLayout) mEmptyLayout;
            emptyLayout.setErrorType(1);
        }
        showEmptyLayout();
    }

    protected void setTitleText(String str) {
        mTitleBar.setTitleText(str);
    }

    protected void setTitleTextColor(int id) {
        mTitleBar.setTitleTextColor(id);
    }


    protected TitleBar getTitleBar() {
        return mTitleBar;
    }

    public View getTopBgView() {
        return mTopBgView;
    }

    protected boolean isShowNavigate() {
        return true;
    }

    protected boolean isShowTitleBar() {
        return true;
    }

    protected boolean isShowSearchView() {
        return false;
    }

    /**
     * 换肤资源类型
     */
    protected int getSkinType() {
        // The default 0 matches neither skin constant, so it falls through to the black skin.
        return 0;
    }

    protected void setRootLayoutBackground(View rootView) {
        // The id from getRootBgResId must be a valid drawable; it is loaded without a check.
        rootView.setBackground(getResources().getDrawable(getRootBgResId(), null));

    }

    protected String getTitleBarText() {
        return null;
    }

    protected int getSearchViewBgRes() {
        return -1;
    }

    protected int getRootBgResId() {
        return SdkUIConfig.getCommonBgResId();
    }

    /**
     * initTopBarBg tests this with > 0, so both 0 and -1 mean there is no custom top background.
     */
    protected int getTopBgResId() {
        return -1;
    }

    public int getErrorResId() {
        return SdkUIConfig.getCommonEmptyIcon();
    }

    public int getEmptyResId() {
        return SdkUIConfig.getCommonEmptyIcon();
    }

    protected int getRightMenuImgResId() {
        return -1;
    }

    protected String getRightMenuTitle() {
        return null;
    }


}
