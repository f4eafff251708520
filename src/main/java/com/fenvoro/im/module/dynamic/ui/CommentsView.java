/*
 * Builds one TextView per comment from the list given to setList, coloring names with font_theme
 * and everything else with color_333333. The list is read only when notifyDataSetChanged runs,
 * which clears every line and rebuilds them all.
 */
package com.fenvoro.im.module.dynamic.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvoro.im.R;
import com.fenvoro.im.module.dynamic.model.DynamicModel;

import java.util.List;

/**
 * The comments under a post, one line each: "name: text", or "name 回复 other: text" for a reply.
 * A tap on a line reports that comment.
 */
public class CommentsView extends LinearLayout {

    public interface OnCommentListener {
        void onCommentClick(View view, DynamicModel.Comment bean, int position);
    }

    private List<DynamicModel.Comment> mList;
    private OnCommentListener mOnCommentListener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<DynamicModel.Comment> list) {
        // Stores the list without redrawing; call notifyDataSetChanged afterwards to show it.
        mList = list;
    }

    public void setOnCommentListener(OnCommentListener listener) {
        mOnCommentListener = listener;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        if (mList == null) {
            return;
        }
        int nameColor = getResources().getColor(R.color.font_theme);
        for (int i = 0; i < mList.size(); i++) {
            final DynamicModel.Comment comment = mList.get(i);
            // A null entry gets no line, but later lines keep their list index as the reported
            // position.
            if (comment == null) {
                continue;
            }
            SpannableStringBuilder text = new SpannableStringBuilder();
            appendName(text, comment.getNickName(), nameColor);
            // A null or empty reply name drops the reply part, leaving just the name, colon and
            // text.
            if (comment.getReplyNickName() != null && !comment.getReplyNickName().isEmpty()) {
                text.append(" 回复 ");
                appendName(text, comment.getReplyNickName(), nameColor);
            }
            text.append(": ");
            // Example: nick A, reply B and a null content give "A 回复 B: ", with only A and B in
            // the theme color.
            text.append(comment.getCommentContent() == null ? "" : comment.getCommentContent());
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setTextColor(getResources().getColor(R.color.color_333333));
            // Copied into a final local because the lambda cannot capture the changing loop
            // counter.
            final int position = i;
            line.setOnClickListener(v -> {
                if (mOnCommentListener != null) {
                    mOnCommentListener.onCommentClick(v, comment, position);
                }
            });
            addView(line);
        }
    }

    private static void appendName(SpannableStringBuilder text, String name, int color) {
        int start = text.length();
        text.append(name == null ? "" : name);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text appended right after the
        // name, such as the colon; a null name yields an empty span.
        text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
