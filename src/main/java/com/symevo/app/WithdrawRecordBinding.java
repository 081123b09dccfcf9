/*
 * Binds the views of the withdraw-record layout, a few linear layouts, a text view and a ListView,
 * to final, typed fields. Either inflate overload builds the view tree and passes it to bind. bind
 * casts the root to LinearLayout and resolves four ids in order through findChildView. The first
 * missing id stops binding with an IllegalStateException, so a returned instance has every field
 * non-null.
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

public final class WithdrawRecordBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linearGap;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ListView listView;

  private WithdrawRecordBinding(@NonNull LinearLayout root, @NonNull LinearLayout linearGap,
      @NonNull LinearLayout linearMain, @NonNull TextView titleText, @NonNull ListView listView) {
    this.root = root;
    this.linearGap = linearGap;
    this.linearMain = linearMain;
    this.titleText = titleText;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // Looks the id up in each direct child's subtree; the given view itself is not matched.
  private static <T extends View> T findChildView(View view, int id) {
    if(view instanceof ViewGroup){
      ViewGroup group = (ViewGroup) view;
      // Children are tried in index order and the first non-null findViewById result is returned,
      // so the lowest-index child's match wins for a repeated id.
      for (int i = 0; i < group.getChildCount(); i++) {
        View child= group.getChildAt(i).findViewById(id);
        if (child != null) {
          return (T) child;
        }
      }
    }
    return null;
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating with attach set to false while still passing root lets the inflater size the view
    // for root; adding it is left to the branch below.
    View view = inflater.inflate(R.layout.withdraw_record, root, false);
    if (attachToRoot) {
      // attachToRoot set to true needs a non-null root, or this line throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static WithdrawRecordBinding bind(@NonNull View rootView) {
    missingId: {
      // Throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout root= (LinearLayout) rootView;
      LinearLayout linearGap;
      linearGap=findChildView(rootView, R.id.linear_gap);
      if (linearGap == null) {
        break missingId;
      }
      LinearLayout linearMain;
      linearMain=findChildView(rootView, R.id.linear_main);
      if (linearMain == null) {
        break missingId;
      }
      TextView titleText;
      titleText=findChildView(rootView, R.id.textview_record);
      if (titleText == null) {
        break missingId;
      }
      ListView listView;
      // Bound from listview1; a view of another type under this id makes the assignment throw
      // ClassCastException instead of breaking out.
      listView=findChildView(rootView, R.id.listview1);
      if (listView == null) {
        break missingId;
      }
      return new WithdrawRecordBinding(root, linearGap, linearMain, titleText, listView);
    }
    // Reached only through a break above, once one of the four lookups returned null.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
