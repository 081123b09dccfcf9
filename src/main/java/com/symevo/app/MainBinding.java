/*
 * Binds the main layout to typed view references. inflate builds the view tree and can add it to a
 * parent; bind then looks up 24 ids beneath the root's children and stores each view in a final
 * field. The constructor is private, so every instance comes from bind, which rejects a tree that
 * lacks any id. A root that is not a LinearLayout fails at the cast in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codec.strings.runtime.util.StringDecoder;

public final class MainBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Resolved from id swiperefreshlayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout linearMain;

    @NonNull
    public final LinearLayout linearGap;

    /**
     * Resolved from id linear17.
     */
    @NonNull
    public final LinearLayout linearSection;

    /**
     * Resolved from id textview18; titleText2 below comes from textview19.
     */
    @NonNull
    public final TextView titleText1;

    @NonNull
    public final TextView titleText2;

    /**
     * Resolved from id imageview_tel.
     */
    @NonNull
    public final ImageView telIcon;

    /**
     * Resolved from id linear_with_invite.
     */
    @NonNull
    public final LinearLayout inviteLayout;

    /**
     * Resolved from id linear19, while withdrawLayout comes from linear20.
     */
    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView allBalanceText;

    @NonNull
    public final TextView recordText;

    @NonNull
    public final TextView totalTaskAmountText;

    @NonNull
    public final LinearLayout withdrawLayout;

    @NonNull
    public final Button withdrawButton;

    @NonNull
    public final TextView inviteAmountText;

    @NonNull
    public final TextView allInviteText;

    /**
     * Resolved from id linear_kaam1.
     */
    @NonNull
    public final LinearLayout kaamLayout;

    /**
     * Resolved from id recyclerview1.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Resolved from id linear2.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * icon1 to icon4 come from imageview1 to imageview4, matched by their digits.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    private MainBinding(
            @NonNull LinearLayout root,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull LinearLayout linearMain,
            @NonNull LinearLayout linearGap,
            @NonNull LinearLayout linearSection,
            @NonNull TextView titleText1,
            @NonNull TextView titleText2,
            @NonNull ImageView telIcon,
            @NonNull LinearLayout inviteLayout,
            @NonNull LinearLayout balanceLayout,
            @NonNull TextView balanceText,
            @NonNull TextView allBalanceText,
            @NonNull TextView recordText,
            @NonNull TextView totalTaskAmountText,
            @NonNull LinearLayout withdrawLayout,
            @NonNull Button withdrawButton,
            @NonNull TextView inviteAmountText,
            @NonNull TextView allInviteText,
            @NonNull LinearLayout kaamLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull ImageView icon3,
            @NonNull ImageView icon4) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.linearMain = linearMain;
        this.linearGap = linearGap;
        this.linearSection = linearSection;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.telIcon = telIcon;
        this.inviteLayout = inviteLayout;
        this.balanceLayout = balanceLayout;
        this.balanceText = balanceText;
        this.allBalanceText = allBalanceText;
        this.recordText = recordText;
        this.totalTaskAmountText = totalTaskAmountText;
        this.withdrawLayout = withdrawLayout;
        this.withdrawButton = withdrawButton;
        this.inviteAmountText = inviteAmountText;
        this.allInviteText = allInviteText;
        this.kaamLayout = kaamLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
    }

    // Searches the subtree of each direct child for the given id; the root itself is not matched.
    private static <T extends View> T findChildView(View root, int childId) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int index = 0; index < group.getChildCount(); index++) {
                // findViewById also checks the child itself, so a direct child carrying the id
                // matches. If two children hold the same id, the lower index wins: matches under
                // children 0 and 2 return child 0's view.
                T child = group.getChildAt(index).findViewById(childId);
                if (child != null) {
                    return child;
                }
            }
        }
        // Also reached when root is a plain View with no children, which makes every lookup in
        // bind fail.
        return null;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout_ attributes on the layout's root element have no container to
     * resolve against.
     */
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root itself, which bind
        // needs to cast. The parent, when given, still supplies layout parameters, and attaching
        // happens separately below.
        View rootView = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and every id
     * below exists under the root's children.
     */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        SwipeRefreshLayout swipeRefresh = findChildView(rootView, R.id.swiperefreshlayout);
        LinearLayout linearMain = findChildView(rootView, R.id.linear_main);
        LinearLayout linearGap = findChildView(rootView, R.id.lineargap);
        LinearLayout linearSection = findChildView(rootView, R.id.linear17);
        TextView titleText1 = findChildView(rootView, R.id.textview18);
        TextView titleText2 = findChildView(rootView, R.id.textview19);
        ImageView telIcon = findChildView(rootView, R.id.imageview_tel);
        LinearLayout inviteLayout = findChildView(rootView, R.id.linear_with_invite);
        LinearLayout balanceLayout = findChildView(rootView, R.id.linear19);
        TextView balanceText = findChildView(rootView, R.id.textview_balance);
        TextView allBalanceText = findChildView(rootView, R.id.textview_all_balance);
        TextView recordText = findChildView(rootView, R.id.textview_record);
        TextView totalTaskAmountText = findChildView(rootView, R.id.textview_total_task_amount);
        LinearLayout withdrawLayout = findChildView(rootView, R.id.linear20);
        Button withdrawButton = findChildView(rootView, R.id.button_withdraw);
        TextView inviteAmountText = findChildView(rootView, R.id.textview_invite_amount);
        TextView allInviteText = findChildView(rootView, R.id.textview_all_invite);
        LinearLayout kaamLayout = findChildView(rootView, R.id.linear_kaam1);
        RecyclerView recyclerView = findChildView(rootView, R.id.recyclerview1);
        LinearLayout contentLayout = findChildView(rootView, R.id.linear2);
        ImageView icon1 = findChildView(rootView, R.id.imageview1);
        ImageView icon2 = findChildView(rootView, R.id.imageview2);
        ImageView icon3 = findChildView(rootView, R.id.imageview3);
        ImageView icon4 = findChildView(rootView, R.id.imageview4);

        // One missing id, say imageview4, rejects the whole binding, so a partly filled instance
        // is never returned.
        if (swipeRefresh == null || linearMain == null || linearGap == null || linearSection == null
                || titleText1 == null || titleText2 == null || telIcon == null || inviteLayout == null
                || balanceLayout == null || balanceText == null || allBalanceText == null || recordText == null
                || totalTaskAmountText == null || withdrawLayout == null || withdrawButton == null
                || inviteAmountText == null || allInviteText == null || kaamLayout == null
                || recyclerView == null || contentLayout == null || icon1 == null || icon2 == null
                || icon3 == null || icon4 == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        // Arguments must follow the constructor's parameter order exactly; many neighbours share a
        // type, so a swap would still compile but bind the wrong views.
        return new MainBinding(root, swipeRefresh, linearMain, linearGap, linearSection, titleText1, titleText2, telIcon,
                inviteLayout, balanceLayout, balanceText, allBalanceText, recordText, totalTaskAmountText,
                withdrawLayout, withdrawButton, inviteAmountText, allInviteText, kaamLayout, recyclerView,
                contentLayout, icon1, icon2, icon3, icon4);
    }
}
