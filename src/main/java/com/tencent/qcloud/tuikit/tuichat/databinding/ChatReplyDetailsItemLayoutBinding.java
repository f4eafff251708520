/*
 * Binds the reply-details list item layout, whose RelativeLayout root carries a message abstract,
 * a time label, a user icon, a user name label and a line view. The inflate overloads load the
 * layout and defer to bind. bind resolves each child by id in a fixed order and throws, naming the
 * first one it cannot find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatReplyDetailsItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as the root: bind assigns the cast root to it rather than searching
     * for a child.
     */
    @NonNull
    public final RelativeLayout itemLeft;

    @NonNull
    public final TextView msgAbstract;

    @NonNull
    public final TextView msgTime;

    @NonNull
    public final UserIconView userIcon;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final View viewLine;

    private ChatReplyDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout itemLeft, @NonNull TextView msgAbstract,
            @NonNull TextView msgTime, @NonNull UserIconView userIcon,
            @NonNull TextView userNameTv, @NonNull View viewLine) {
        this.rootView = rootView;
        this.itemLeft = itemLeft;
        this.msgAbstract = msgAbstract;
        this.msgTime = msgTime;
        this.userIcon = userIcon;
        this.userNameTv = userNameTv;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached even when attaching is requested, so bind always
        // receives the layout root. addView then attaches it as the parent's last child.
        View root = inflater.inflate(R.layout.chat_reply_details_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatReplyDetailsItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout fails at
            // once with a ClassCastException, before any id is recorded.
            RelativeLayout itemLeft = (RelativeLayout) rootView;

            id = R.id.msg_abstract;
            TextView msgAbstract = ViewBindings.findChildViewById(rootView, id);
            if (msgAbstract == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView msgTime = ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            id = R.id.user_icon;
            UserIconView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ChatReplyDetailsItemLayoutBinding((RelativeLayout) rootView, itemLeft,
                    msgAbstract, msgTime, userIcon, userNameTv, viewLine);
        }
        // This is reached only through a break, and id holds the lookup that returned null. For
        // example, id is R.id.user_icon when msg_abstract and msg_time are found but user_icon is
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
