/*
 * Wraps the record layout in typed, non-null view references. inflate builds the tree and adds it
 * to a parent only on request; bind looks up four ids under the root's children, throws if any is
 * absent, and otherwise constructs the instance privately.
 */
package com.symevo.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.strings.runtime.util.StringDecoder;

public final class RecordBinding {
    /**
     * The view passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Resolved from id linear_gap.
     */
    @NonNull
    public final LinearLayout linearGap;

    @NonNull
    public final LinearLayout linearMain;

    /**
     * Resolved from id textview1.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Resolved from id listview1.
     */
    @NonNull
    public final ListView listView;

    private RecordBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout linearGap,
            @NonNull LinearLayout linearMain,
            @NonNull TextView titleText,
            @NonNull ListView listView) {
        this.root = root;
        this.linearGap = linearGap;
        this.linearMain = linearMain;
        this.titleText = titleText;
        this.listView = listView;
    }

    // Searches the subtree of each direct child for the given id; the root itself is not matched.
    private static <T extends View> T findChildView(View root, int childId) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                // findViewById also tests the child itself; with duplicate ids, the first child in
                // index order wins.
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
    public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the root view itself comes back for bind; adding to
        // parent is done separately.
        View rootView = inflater.inflate(R.layout.record, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static RecordBinding bind(@NonNull View rootView) {
        // A root of any other type ends bind with a ClassCastException here, before any lookup.
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout linearGap = findChildView(rootView, R.id.linear_gap);
        LinearLayout linearMain = findChildView(rootView, R.id.linear_main);
        TextView titleText = findChildView(rootView, R.id.textview1);
        ListView listView = findChildView(rootView, R.id.listview1);

        // Any one missing id fails the whole bind, so every field of a returned instance is
        // non-null.
        if (linearGap == null || linearMain == null || titleText == null || listView == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        return new RecordBinding(root, linearGap, linearMain, titleText, listView);
    }
}
