/*
 * Holds typed references to the views of the chat pop-up menu layout: a menu list, a divider, a
 * face grid with its container and indicator, and a recent-faces list. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing view to bind. Both paths end
 * in bind, which looks up each required child by id and stops at the first one it cannot find,
 * throwing with that id's resource name. The root must be a LinearLayout and is exposed through
 * getRoot.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.face.EmojiIndicatorView;

public final class ChatPopMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView chatPopMenuContentView;

    @NonNull
    public final View divideLine;

    @NonNull
    public final RecyclerView faceGrid;

    @NonNull
    public final LinearLayout faceGridLl;

    @NonNull
    public final EmojiIndicatorView faceIndicator;

    /**
     * This is not a child lookup: bind assigns the root LinearLayout itself here, so this field
     * and getRoot refer to the same view.
     */
    @NonNull
    public final LinearLayout menuContentLayout;

    @NonNull
    public final RecyclerView recentFaces;

    private ChatPopMenuLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView chatPopMenuContentView, @NonNull View divideLine,
            @NonNull RecyclerView faceGrid, @NonNull LinearLayout faceGridLl,
            @NonNull EmojiIndicatorView faceIndicator, @NonNull LinearLayout menuContentLayout,
            @NonNull RecyclerView recentFaces) {
        this.rootView = rootView;
        this.chatPopMenuContentView = chatPopMenuContentView;
        this.divideLine = divideLine;
        this.faceGrid = faceGrid;
        this.faceGridLl = faceGridLl;
        this.faceIndicator = faceIndicator;
        this.menuContentLayout = menuContentLayout;
        this.recentFaces = recentFaces;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching is false lets the inflater build layout params from the
        // parent but return the inflated root rather than the parent. The add happens separately
        // below, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and landing on the
        // exception below with id still holding that lookup's id. For example, if face_grid is
        // absent, the first two lookups succeed, id is R.id.face_grid, and the message names that
        // entry.
        missingId: {
            id = R.id.chat_pop_menu_content_view;
            RecyclerView chatPopMenuContentView = ViewBindings.findChildViewById(rootView, id);
            if (chatPopMenuContentView == null) {
                break missingId;
            }

            id = R.id.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = R.id.face_grid;
            RecyclerView faceGrid = ViewBindings.findChildViewById(rootView, id);
            if (faceGrid == null) {
                break missingId;
            }

            id = R.id.face_grid_ll;
            LinearLayout faceGridLl = ViewBindings.findChildViewById(rootView, id);
            if (faceGridLl == null) {
                break missingId;
            }

            id = R.id.face_indicator;
            EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (faceIndicator == null) {
                break missingId;
            }

            // The cast is reached only after five successful lookups, so a root that is not a
            // LinearLayout fails with a ClassCastException rather than the missing-view message.
            LinearLayout menuContentLayout = (LinearLayout) rootView;

            id = R.id.recent_faces;
            RecyclerView recentFaces = ViewBindings.findChildViewById(rootView, id);
            if (recentFaces == null) {
                break missingId;
            }

            return new ChatPopMenuLayoutBinding((LinearLayout) rootView, chatPopMenuContentView,
                    divideLine, faceGrid, faceGridLl, faceIndicator, menuContentLayout,
                    recentFaces);
        }
        // getResourceName returns the fully qualified package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
