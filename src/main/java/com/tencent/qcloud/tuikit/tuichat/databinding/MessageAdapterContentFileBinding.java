/*
 * Gives typed access to the views of the message_adapter_content_file layout: a file icon and
 * three TextViews under a MaxWidthLinearLayout root. inflate builds the layout and hands its root
 * to bind, which finds the four children by ID in order. bind throws a NullPointerException naming
 * the first missing ID, or returns a binding whose fields are fixed from then on.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthLinearLayout;

@SuppressWarnings("all")
public final class MessageAdapterContentFileBinding implements ViewBinding {
    /**
     * bind casts the root view to MaxWidthLinearLayout, so the layout's root must be that class or
     * a subclass.
     */
    @NonNull
    private final MaxWidthLinearLayout rootView;

    @NonNull
    public final ImageView fileIconIv;

    @NonNull
    public final TextView fileNameTv;

    @NonNull
    public final TextView fileSizeTv;

    @NonNull
    public final TextView fileStatusTv;

    private MessageAdapterContentFileBinding(@NonNull MaxWidthLinearLayout rootView,
            @NonNull ImageView fileIconIv, @NonNull TextView fileNameTv,
            @NonNull TextView fileSizeTv, @NonNull TextView fileStatusTv) {
        this.rootView = rootView;
        this.fileIconIv = fileIconIv;
        this.fileNameTv = fileNameTv;
        this.fileSizeTv = fileSizeTv;
        this.fileStatusTv = fileStatusTv;
    }

    @Override
    @NonNull
    public MaxWidthLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root that bind expects; attaching is a separate
        // step that needs a non-null parent.
        View root = inflater.inflate(R.layout.message_adapter_content_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageAdapterContentFileBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks here with id set to the ID that was not found.
        missingId: {
            id = R.id.file_icon_iv;
            ImageView fileIconIv = ViewBindings.findChildViewById(rootView, id);
            if (fileIconIv == null) {
                break missingId;
            }

            id = R.id.file_name_tv;
            TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
            if (fileNameTv == null) {
                break missingId;
            }

            id = R.id.file_size_tv;
            TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeTv == null) {
                break missingId;
            }

            id = R.id.file_status_tv;
            TextView fileStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (fileStatusTv == null) {
                break missingId;
            }

            // Reached only when the icon and all three text views exist.
            return new MessageAdapterContentFileBinding((MaxWidthLinearLayout) rootView, fileIconIv,
                    fileNameTv, fileSizeTv, fileStatusTv);
        }
        // The missing ID is turned into its resource name so the exception message says which view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
