/*
 * Binds the face panel fragment layout: a LinearLayout root holding a first face-group icon, an
 * emoji page indicator, a group container and a ViewPager. Both inflate overloads load the layout
 * and pass its root to bind. bind resolves the four children in order and throws with the name of
 * the first absent id; otherwise it builds the binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.face.EmojiIndicatorView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.face.FaceGroupIcon;

public final class FragmentFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FaceGroupIcon faceFirstSet;

    @NonNull
    public final EmojiIndicatorView faceIndicator;

    @NonNull
    public final LinearLayout faceViewGroup;

    /**
     * Typed as the androidx ViewPager, so the face_viewPager view in the layout must be that class
     * or a subclass of it.
     */
    @NonNull
    public final ViewPager faceViewPager;

    private FragmentFaceBinding(@NonNull LinearLayout rootView,
            @NonNull FaceGroupIcon faceFirstSet,
            @NonNull EmojiIndicatorView faceIndicator,
            @NonNull LinearLayout faceViewGroup,
            @NonNull ViewPager faceViewPager) {
        this.rootView = rootView;
        this.faceFirstSet = faceFirstSet;
        this.faceIndicator = faceIndicator;
        this.faceViewGroup = faceViewGroup;
        this.faceViewPager = faceViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching is left to the next
        // step, so the inflated root, not the parent, is passed to bind.
        View root = inflater.inflate(R.layout.fragment_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Breaking out leaves id at the failed lookup. With face_first_set and face_indicator
        // found but face_view_group missing, the exception names face_view_group, and
        // face_viewPager is never searched.
        missingId: {
            id = R.id.face_first_set;
            FaceGroupIcon faceFirstSet = ViewBindings.findChildViewById(rootView, id);
            if (faceFirstSet == null) {
                break missingId;
            }

            id = R.id.face_indicator;
            EmojiIndicatorView faceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (faceIndicator == null) {
                break missingId;
            }

            id = R.id.face_view_group;
            LinearLayout faceViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (faceViewGroup == null) {
                break missingId;
            }

            id = R.id.face_viewPager;
            ViewPager faceViewPager = ViewBindings.findChildViewById(rootView, id);
            if (faceViewPager == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // LinearLayout throws a ClassCastException instead of the missing-view error.
            return new FragmentFaceBinding((LinearLayout) rootView, faceFirstSet, faceIndicator,
                    faceViewGroup, faceViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
