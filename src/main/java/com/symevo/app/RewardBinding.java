/*
 * Wraps the reward layout in typed, non-null view references. inflate produces the tree and adds
 * it to a parent only when asked; bind resolves three ids under the root's children, throws if any
 * is absent, and otherwise builds the instance through the private constructor.
 */
package com.symevo.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.strings.runtime.util.StringDecoder;

public final class RewardBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Resolved from id linear1; linearSecond comes from linear2.
     */
    @NonNull
    public final LinearLayout linearFirst;

    @NonNull
    public final LinearLayout linearSecond;

    /**
     * Resolved from id textview1.
     */
    @NonNull
    public final TextView titleText;

    private RewardBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout linearFirst,
            @NonNull LinearLayout linearSecond,
            @NonNull TextView titleText) {
        this.root = root;
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
        this.titleText = titleText;
    }

    // Searches the subtree of each direct child for the given id; the root itself is not matched.
    private static <T extends View> T findChildView(View root, int childId) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                // Because findViewById includes the child itself, a direct child carrying the id
                // matches; between duplicates, the lower child index wins.
                T child = group.getChildAt(index).findViewById(childId);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind casts;
        // attaching to parent happens afterwards.
        View rootView = inflater.inflate(R.layout.reward, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RewardBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails at this cast with a ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout linearFirst = findChildView(rootView, R.id.linear1);
        LinearLayout linearSecond = findChildView(rootView, R.id.linear2);
        TextView titleText = findChildView(rootView, R.id.textview1);

        // If even one of the three lookups returns null, no binding is built.
        if (linearFirst == null || linearSecond == null || titleText == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return new RewardBinding(root, linearFirst, linearSecond, titleText);
    }
}
