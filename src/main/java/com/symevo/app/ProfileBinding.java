/*
 * Wraps the profile layout in typed, non-null view references. inflate produces the view tree and
 * adds it to a parent only when asked; bind resolves 31 ids beneath the root's children and builds
 * the instance through the private constructor. Because bind throws when any id is absent, code
 * that holds a ProfileBinding can use every field without null checks.
 */
package com.symevo.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.strings.runtime.util.StringDecoder;

public final class ProfileBinding {
    /**
     * The exact view given to bind, cast to LinearLayout; getRoot hands back this object.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Resolved from id linear1.
     */
    @NonNull
    public final LinearLayout linearTop;

    /**
     * Resolved from id lineartopgap.
     */
    @NonNull
    public final LinearLayout linearTopGap;

    /**
     * Resolved from id imageview_t.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Resolved from id textview_user_id.
     */
    @NonNull
    public final TextView userIdText;

    /**
     * Resolved from id linear_inwith.
     */
    @NonNull
    public final LinearLayout inwithLayout;

    /**
     * Resolved from id linear5.
     */
    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Resolved from id textview2.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Resolved from id textview_total_invite_balance.
     */
    @NonNull
    public final TextView inviteBalanceText;

    /**
     * Resolved from id linear6; linearSeven comes from linear7, and linearEleven to linearFifteen
     * from linear11 to linear15.
     */
    @NonNull
    public final LinearLayout linearSix;

    /**
     * Resolved from id button_withdraw1.
     */
    @NonNull
    public final Button withdrawButton;

    /**
     * Resolved from id textview_total_balance.
     */
    @NonNull
    public final TextView totalBalanceText;

    @NonNull
    public final LinearLayout linearSeven;

    /**
     * Each iconN field comes from the id imageviewN with the same digit, for example icon9 from
     * imageview9.
     */
    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final LinearLayout linearEleven;

    @NonNull
    public final ImageView icon6;

    /**
     * Resolved from id feedback.
     */
    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final LinearLayout linearTwelve;

    @NonNull
    public final ImageView icon7;

    /**
     * Resolved from id about.
     */
    @NonNull
    public final TextView aboutText;

    @NonNull
    public final LinearLayout linearThirteen;

    @NonNull
    public final ImageView icon9;

    /**
     * Resolved from id contact.
     */
    @NonNull
    public final TextView contactText;

    @NonNull
    public final LinearLayout linearFourteen;

    @NonNull
    public final ImageView icon8;

    /**
     * Resolved from id privacy.
     */
    @NonNull
    public final TextView privacyText;

    @NonNull
    public final LinearLayout linearFifteen;

    @NonNull
    public final ImageView icon5;

    /**
     * Resolved from id terms_conditions.
     */
    @NonNull
    public final TextView termsText;

    /**
     * Resolved from id logout.
     */
    @NonNull
    public final Button logoutButton;

    private ProfileBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout linearTop,
            @NonNull LinearLayout linearTopGap,
            @NonNull ImageView avatarImage,
            @NonNull TextView userIdText,
            @NonNull LinearLayout inwithLayout,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleText,
            @NonNull TextView inviteBalanceText,
            @NonNull LinearLayout linearSix,
            @NonNull Button withdrawButton,
            @NonNull TextView totalBalanceText,
            @NonNull LinearLayout linearSeven,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4,
            @NonNull LinearLayout linearEleven,
            @NonNull ImageView icon6,
            @NonNull TextView feedbackText,
            @NonNull LinearLayout linearTwelve,
            @NonNull ImageView icon7,
            @NonNull TextView aboutText,
            @NonNull LinearLayout linearThirteen,
            @NonNull ImageView icon9,
            @NonNull TextView contactText,
            @NonNull LinearLayout linearFourteen,
            @NonNull ImageView icon8,
            @NonNull TextView privacyText,
            @NonNull LinearLayout linearFifteen,
            @NonNull ImageView icon5,
            @NonNull TextView termsText,
            @NonNull Button logoutButton) {
        this.root = root;
        this.linearTop = linearTop;
        this.linearTopGap = linearTopGap;
        this.avatarImage = avatarImage;
        this.userIdText = userIdText;
        this.inwithLayout = inwithLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.inviteBalanceText = inviteBalanceText;
        this.linearSix = linearSix;
        this.withdrawButton = withdrawButton;
        this.totalBalanceText = totalBalanceText;
        this.linearSeven = linearSeven;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.linearEleven = linearEleven;
        this.icon6 = icon6;
        this.feedbackText = feedbackText;
        this.linearTwelve = linearTwelve;
        this.icon7 = icon7;
        this.aboutText = aboutText;
        this.linearThirteen = linearThirteen;
        this.icon9 = icon9;
        this.contactText = contactText;
        this.linearFourteen = linearFourteen;
        this.icon8 = icon8;
        this.privacyText = privacyText;
        this.linearFifteen = linearFifteen;
        this.icon5 = icon5;
        this.termsText = termsText;
        this.logoutButton = logoutButton;
    }

    // Searches the subtree of each direct child for the given id; the root itself is not matched.
    private static <T extends View> T findChildView(View root, int childId) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                // A direct child whose own id matches is returned as well, because findViewById
                // checks the view it is called on. Between duplicate ids, the child with the lower
                // index wins.
                T child = group.getChildAt(index).findViewById(childId);
                if (child != null) {
                    return child;
                }
            }
        }
        // A root without children, or one that is not a ViewGroup, lands here for every id.
        return null;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the root element's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root, which the
        // cast in bind requires; attaching to parent happens only in the next step.
        View rootView = inflater.inflate(R.layout.profile, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Accepts any tree whose root is a LinearLayout and that holds all 31 ids below its children,
     * not only one built by inflate.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        LinearLayout linearTop = findChildView(rootView, R.id.linear1);
        LinearLayout linearTopGap = findChildView(rootView, R.id.lineartopgap);
        ImageView avatarImage = findChildView(rootView, R.id.imageview_t);
        TextView userIdText = findChildView(rootView, R.id.textview_user_id);
        LinearLayout inwithLayout = findChildView(rootView, R.id.linear_inwith);
        LinearLayout infoLayout = findChildView(rootView, R.id.linear5);
        TextView titleText = findChildView(rootView, R.id.textview2);
        TextView inviteBalanceText = findChildView(rootView, R.id.textview_total_invite_balance);
        LinearLayout linearSix = findChildView(rootView, R.id.linear6);
        Button withdrawButton = findChildView(rootView, R.id.button_withdraw1);
        TextView totalBalanceText = findChildView(rootView, R.id.textview_total_balance);
        LinearLayout linearSeven = findChildView(rootView, R.id.linear7);
        ImageView icon2 = findChildView(rootView, R.id.imageview2);
        ImageView icon3 = findChildView(rootView, R.id.imageview3);
        ImageView icon4 = findChildView(rootView, R.id.imageview4);
        LinearLayout linearEleven = findChildView(rootView, R.id.linear11);
        ImageView icon6 = findChildView(rootView, R.id.imageview6);
        TextView feedbackText = findChildView(rootView, R.id.feedback);
        LinearLayout linearTwelve = findChildView(rootView, R.id.linear12);
        ImageView icon7 = findChildView(rootView, R.id.imageview7);
        TextView aboutText = findChildView(rootView, R.id.about);
        LinearLayout linearThirteen = findChildView(rootView, R.id.linear13);
        ImageView icon9 = findChildView(rootView, R.id.imageview9);
        TextView contactText = findChildView(rootView, R.id.contact);
        LinearLayout linearFourteen = findChildView(rootView, R.id.linear14);
        ImageView icon8 = findChildView(rootView, R.id.imageview8);
        TextView privacyText = findChildView(rootView, R.id.privacy);
        LinearLayout linearFifteen = findChildView(rootView, R.id.linear15);
        ImageView icon5 = findChildView(rootView, R.id.imageview5);
        TextView termsText = findChildView(rootView, R.id.terms_conditions);
        Button logoutButton = findChildView(rootView, R.id.logout);

        // A single absent id, for instance logout, rejects the whole binding instead of returning
        // a partly filled object.
        if (linearTop == null || linearTopGap == null || avatarImage == null || userIdText == null || inwithLayout == null
                || infoLayout == null || titleText == null || inviteBalanceText == null || linearSix == null
                || withdrawButton == null || totalBalanceText == null || linearSeven == null || icon2 == null
                || icon3 == null || icon4 == null || linearEleven == null || icon6 == null || feedbackText == null
                || linearTwelve == null || icon7 == null || aboutText == null || linearThirteen == null
                || icon9 == null || contactText == null || linearFourteen == null || icon8 == null
                || privacyText == null || linearFifteen == null || icon5 == null || termsText == null
                || logoutButton == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // The order must match the private constructor exactly; adjacent parameters often share a
        // type, so a swap would compile and bind the wrong views.
        return new ProfileBinding(root, linearTop, linearTopGap, avatarImage, userIdText, inwithLayout, infoLayout,
                titleText, inviteBalanceText, linearSix, withdrawButton, totalBalanceText, linearSeven, icon2,
                icon3, icon4, linearEleven, icon6, feedbackText, linearTwelve, icon7, aboutText, linearThirteen,
                icon9, contactText, linearFourteen, icon8, privacyText, linearFifteen, icon5, termsText, logoutButton);
    }
}
