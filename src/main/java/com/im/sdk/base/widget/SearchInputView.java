/*
 * A search bar widget. It inflates a layout that holds an input field, a static label, a clear
 * icon and a search icon, styles the field from XML attributes, and reports user actions through
 * one IMyInputViewListener. Typed text passes through a weighted length filter and then a text
 * watcher, which toggles the clear icon and forwards the text. The keyboard search action and the
 * search icon both hand the current text to the listener, and the clear icon empties the field.
 * All child view fields are set in init, which only the attribute-taking constructors call, and
 * only outside the layout editor.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.im.sdk.R;
import com.im.sdk.base.BaseSdkManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchInputView extends LinearLayout {


    /**
     * 输入框
     **/
    protected EditText mEditText;
    /**
     * Static label that setEditVis shows in place of the input field.
     */
    protected TextView mtvSearch;
    /**
     * Clear icon, shown only while the field holds text.
     */
    protected ImageView mClearImg;
    /**
     * Fallback text color, opaque white, used whenever the configured color resolves to 0.
     */
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(255, 255, 255);
    private static final int DEFAULT_TEXT_HINT_COLOR = Color.argb(255, 246, 246, 246);
    /**
     * Holds one listener at a time and may be null, so every callback checks it first; setting it
     * again replaces the previous listener.
     */
    protected IMyInputViewListener mIMyInputViewListener;
    /**
     * Search icon; unlike the keyboard search action, clicking it reports the text without hiding
     * the keyboard.
     */
    protected ImageView mSearchImg;

    /**
     * Does not call init, so no layout is inflated and the child view fields stay unset.
     */
    public SearchInputView(Context context) {
        super(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview init is skipped and the view stays empty; the
        // three-argument constructor does the same.
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        init(context, attrs);
    }

    /**
     * Reads the styled attributes, inflates the layout with attachToRoot true so its views become
     * children of this layout, then looks up the children and wires every listener.
     */
    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        int searchInputColor = 0;
        int searchHintColor = 0;
        String searchHintText = null;


        TypedArray typedArray = null;
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchInputView);
        if (typedArray != null) {
            // getColor returns the given default when the attribute is absent; the TypedArray must
            // not be used after recycle().
            searchInputColor = typedArray.getColor(R.styleable.SearchInputView_searchInputColor, DEFAULT_TEXT_COLOR);
            searchHintColor = typedArray.getColor(R.styleable.SearchInputView_searchInputHintColor, DEFAULT_TEXT_HINT_COLOR);
            searchHintText = typedArray.getString(R.styleable.SearchInputView_searchInputHintText);
            typedArray.recycle();
        }
        View convertView = LayoutInflater.from(context).inflate(R.layout.sdk_view_search_input, this,
                true);
        mEditText = convertView.findViewById(R.id.sdk_edit_input);

        mEditText.setBackground(null);
        mEditText.setMaxLines(1);
        mEditText.setSingleLine();
        // A hint from the attribute wins; when the attribute is absent getString returns null and
        // the string resource is used.
        mEditText.setHint(searchHintText == null ? getResources().getString(R.string.sdk_hint_input_search) : searchHintText);
        // A resolved color of 0 (fully transparent black) counts as unset and falls back to the
        // default, so a transparent color cannot be chosen this way; the hint color below follows
        // the same rule.
        if (searchInputColor != 0) {
            mEditText.setTextColor(searchInputColor);
        } else {
            mEditText.setTextColor(DEFAULT_TEXT_COLOR);
        }
        if (searchHintColor != 0) {
            mEditText.setHintTextColor(searchHintColor);
        } else {
            mEditText.setHintTextColor(DEFAULT_TEXT_HINT_COLOR);
        }
        mClearImg = convertView.findViewById(R.id.sdk_img_clear);
        mSearchImg = convertView.findViewById(R.id.sdk_img_search);
        mtvSearch = convertView.findViewById(R.id.sdk_tv_input);
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when the
        // first character appears.
        mClearImg.setVisibility(View.INVISIBLE);

        // setFilters replaces any filters from the layout, such as a maxLength, with this single
        // limit of 64 weight units.
        mEditText.setFilters(new InputFilter[]{new NameLengthFilter(64)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText from setTextValue and from the clear
                // icon. Empty text hides the icon and reports null instead of ""; any other text
                // shows the icon and reports the full text.
                if (TextUtils.isEmpty(s.toString())) {
                    mClearImg.setVisibility(View.INVISIBLE);
                    if (mIMyInputViewListener != null) {
                        mIMyInputViewListener.onContentChange(null);
                    }
                } else {
                    mClearImg.setVisibility(View.VISIBLE);
                    if (mIMyInputViewListener != null) {
                        mIMyInputViewListener.onContentChange(s.toString());
                    }
                }
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed: the keyboard is hidden through the
                // application's InputMethodManager, the text is reported, and true stops further
                // handling; other actions return false so the default behaviour runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) BaseSdkManager.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    if (mIMyInputViewListener != null) {
                        mIMyInputViewListener.onClickSearchBtn(getTextValue());
                    }
                    return true;
                }
                return false;
            }

        });
        mClearImg.setOnClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                // setText triggers afterTextChanged first, so the listener receives
                // onContentChange(null) before onClickCleanSearch.
                mEditText.setText(null);
                if (mIMyInputViewListener != null) {
                    mIMyInputViewListener.onClickCleanSearch();
                }
            }

        });
        mSearchImg.setOnClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                // Reports the text even when the field is empty; getTextValue gives "" here, never
                // null.
                if (mIMyInputViewListener != null) {
                    mIMyInputViewListener.onClickSearchBtn(getTextValue());
                }
            }

        });
    }

    /**
     * Reapplies the text and hint colors with the same zero-means-default rule as init.
     */
    public void setInitView(int hintTextColor, int hintTextHintColor, int searchHintText) {
        mEditText.setBackground(null);
        if (hintTextColor != 0) {
            mEditText.setTextColor(hintTextColor);
        } else {
            mEditText.setTextColor(DEFAULT_TEXT_COLOR);
        }
        if (hintTextHintColor != 0) {
            mEditText.setHintTextColor(hintTextHintColor);
        } else {
            mEditText.setHintTextColor(DEFAULT_TEXT_HINT_COLOR);
        }

    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setHintText(String text) {
        mEditText.setHint(text);
    }

    /**
     * setText notifies the text watcher, so the listener sees the new value. For non-empty text
     * the cursor moves to the end, for example to index 3 for "abc".
     */
    public void setTextValue(String text) {
        mEditText.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mEditText.setSelection(text.length());
        }
    }

    public String getTextValue() {
        if (mEditText.getText() == null) {
            return "";
        }
        return mEditText.getText().toString();
    }

    /**
     * setFocusable(false) also clears focusable-in-touch-mode, so taps no longer focus the field.
     */
    public void clearEditFocus() {
        mEditText.setFocusable(false);
    }

    /**
     * Exactly one of the two is visible: true shows the input field, false shows the static label
     * set by setSearchText.
     */
    public void setEditVis(boolean visibility) {
        mEditText.setVisibility(visibility ? VISIBLE : GONE);
        mtvSearch.setVisibility(visibility ? GONE : VISIBLE);
    }

    public void setSearchText(String text) {
        mtvSearch.setText(text);
    }

    /**
     * Both focus flags must be restored before requestFocus, which does nothing for a view that
     * cannot take focus.
     */
    public void requestEditFocus() {
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
    }


    public void setIMyInputViewListener(IMyInputViewListener IMyInputViewListener) {
        mIMyInputViewListener = IMyInputViewListener;
    }

    /**
     * onClickSearchBtn may receive an empty string, while onContentChange never receives one.
     */
    public interface IMyInputViewListener {

        /* 用户点击了清空搜索点击 */
        void onClickCleanSearch();

        /* 删除 输入内容为空则 返回null */
        void onContentChange(String text);

        /* 搜索 */
        void onClickSearchBtn(String text);
    }


    /**
     * Limits text by weight: characters matching regEx count 2 and all others count 1; input that
     * would push the total past MAX_EN is cut to fit.
     */
    private static class NameLengthFilter implements InputFilter {

        /**
         * Weight budget for the whole field, 64 as installed by init.
         */
        int MAX_EN;
        /**
         * Matches one character in the U+4E00 to U+9FA5 range of common CJK ideographs.
         */
        String regEx = "[\\u4e00-\\u9fa5]";

        public NameLengthFilter(int maxEn) {
            MAX_EN = maxEn;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Weights cover dest outside the replaced range and all of source. Example:
            // dest "abc" = 3, source "中文" = 4, total 7 ≤ 64, so source is accepted unchanged.
            String destRest = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length()).toString();
            int destLendth = destRest.length() + getChineseCount(destRest);
            int sourceLendth = source.toString().length() + getChineseCount(source.toString());
            // keep is the weight left after the rest of dest, and source is copied from its first
            // char until that is used up. Example: dest weighs 60 and source "ab中文" weighs 6, so
            // keep is 4. After a it is 3, after b 2, after 中 0, giving "ab中". A CJK char needing 2
            // with only 1 left is dropped, and a keep of 0 or less returns "". Since source
            // outweighs keep, the loop stops before reading past its end.
            if (destLendth + sourceLendth > MAX_EN) {
                int keep = MAX_EN - destLendth;
                int mKeep = keep;
                int sousrceIndex = 0;
                StringBuilder result = new StringBuilder();
                while (mKeep > 0) {
                    char mChar = source.charAt(sousrceIndex);
                    if (isChinest(String.valueOf(mChar))) {
                        if (mKeep >= 2)
                            result.append(mChar);
                        mKeep -= 2;
                    } else {
                        result.append(mChar);
                        mKeep--;
                    }
                    sousrceIndex++;
                }
                return result.toString();
            } else
                return source;
        }

        /**
         * The pattern is compiled on every call. It has no capture groups, so groupCount() is 0
         * and each match adds exactly 1; "a中文b" gives 2.
         */
        private int getChineseCount(String str) {
            int count = 0;
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            while (m.find()) {
                for (int i = 0; i <= m.groupCount(); i++) {
                    count = count + 1;
                }
            }
            return count;
        }


        /**
         * Pattern.matches must match the whole string, so only a single in-range character returns
         * true.
         */
        private boolean isChinest(String str) {
            return Pattern.matches(regEx, str);
        }
    }


}
