/*
 * Gives final, typed access to the views of the withdraw layout: linear layouts, text views, image
 * views and one button. Both inflate overloads build the view tree and hand it to bind. bind casts
 * the root to LinearLayout and resolves forty-five ids one after another through findChildView.
 * The first id that cannot be found stops binding with an IllegalStateException, so a returned
 * instance has every field non-null. The fields are declared in the same order as the constructor
 * parameters and the lookups in bind, which keeps the three lists easy to compare when a view is
 * added or removed.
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

public final class WithdrawBinding {
  /**
   * The outermost LinearLayout; it is the very object passed to bind, cast, and it is what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from the linear_main id; the withdraw-record layout uses the same id name for its own
   * field.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * Bound from textview1, so renaming the field does not change which view it holds; the id in
   * bind decides that.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from button_record; it is the only Button in this binding, and the view under that id
   * must be a Button or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button recordButton;

  @NonNull
  public final LinearLayout gapiLayout;

  @NonNull
  public final LinearLayout blLayout;

  /**
   * Bound from textview7, which comes after textview1 but before textview2 to textview6 in lookup
   * order.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout coinLayout;

  /**
   * Bound from textview_currency_to_coins.
   */
  @NonNull
  public final TextView currencyToCoinsText;

  @NonNull
  public final LinearLayout indiaLayout;

  /**
   * Starts a run in which a linear_ container id, an image id and a textview_ amount id are looked
   * up back to back, followed by a numbered linear id such as linear79. The run repeats for each
   * amount group down to linear_dollar200000.
   */
  @NonNull
  public final LinearLayout in10000Layout;

  @NonNull
  public final ImageView upiImage;

  @NonNull
  public final TextView amount10000Text;

  /**
   * Bound from linear79. The numbered fields layout84, layout72, layout85, layout87 and layout77
   * take their numbers straight from their ids, not from their position.
   */
  @NonNull
  public final LinearLayout layout79;

  @NonNull
  public final LinearLayout in25000Layout;

  /**
   * Bound from imageview_upi1, a different id from the imageview_upi behind upiImage.
   */
  @NonNull
  public final ImageView upiImage1;

  @NonNull
  public final TextView amount25000Text;

  @NonNull
  public final LinearLayout layout84;

  /**
   * Bound from linear_doller50000. dollar50000Layout below is bound from linear_dollar50000, so
   * the two spellings name two distinct views and must not be merged.
   */
  @NonNull
  public final LinearLayout doller50000Layout;

  @NonNull
  public final ImageView bnb5Image;

  /**
   * Bound from textview_50000; amountE50000Text is bound from the separate id textviewe_50000.
   */
  @NonNull
  public final TextView amount50000Text;

  @NonNull
  public final LinearLayout layout72;

  /**
   * Bound from linear_all_country. allCountry1Layout is bound from linear_all_country1, a separate
   * view.
   */
  @NonNull
  public final LinearLayout allCountryLayout;

  @NonNull
  public final LinearLayout dollar20000Layout;

  @NonNull
  public final ImageView bnb2Image;

  @NonNull
  public final TextView amount20000Text;

  @NonNull
  public final LinearLayout layout85;

  @NonNull
  public final LinearLayout dollar50000Layout;

  @NonNull
  public final ImageView bnb4Image;

  /**
   * Bound from textviewe_50000, not textview_50000.
   */
  @NonNull
  public final TextView amountE50000Text;

  @NonNull
  public final LinearLayout layout87;

  @NonNull
  public final LinearLayout dollar100000Layout;

  @NonNull
  public final ImageView bnb10Image;

  @NonNull
  public final TextView amount100000Text;

  @NonNull
  public final LinearLayout layout77;

  @NonNull
  public final LinearLayout allCountry1Layout;

  @NonNull
  public final LinearLayout dollar200000Layout;

  @NonNull
  public final ImageView bnb20Image;

  @NonNull
  public final TextView amount200000Text;

  /**
   * info2Text through info6Text are bound from textview2 through textview6, in that order, and are
   * the last five lookups in bind.
   */
  @NonNull
  public final TextView info2Text;

  @NonNull
  public final TextView info3Text;

  @NonNull
  public final TextView info4Text;

  @NonNull
  public final TextView info5Text;

  @NonNull
  public final TextView info6Text;

  /**
   * Private, so bind is the one way to get an instance. The arguments are positional and many
   * share a type: swapping two LinearLayout or TextView arguments still compiles but silently puts
   * views in the wrong fields.
   */
  private WithdrawBinding(@NonNull LinearLayout root, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearTwo,
      @NonNull TextView titleText, @NonNull Button recordButton, @NonNull LinearLayout gapiLayout,
      @NonNull LinearLayout blLayout, @NonNull TextView subtitleText,
      @NonNull LinearLayout coinLayout, @NonNull TextView currencyToCoinsText,
      @NonNull LinearLayout indiaLayout, @NonNull LinearLayout in10000Layout,
      @NonNull ImageView upiImage, @NonNull TextView amount10000Text,
      @NonNull LinearLayout layout79, @NonNull LinearLayout in25000Layout,
      @NonNull ImageView upiImage1, @NonNull TextView amount25000Text,
      @NonNull LinearLayout layout84, @NonNull LinearLayout doller50000Layout,
      @NonNull ImageView bnb5Image, @NonNull TextView amount50000Text,
      @NonNull LinearLayout layout72, @NonNull LinearLayout allCountryLayout,
      @NonNull LinearLayout dollar20000Layout, @NonNull ImageView bnb2Image,
      @NonNull TextView amount20000Text, @NonNull LinearLayout layout85,
      @NonNull LinearLayout dollar50000Layout, @NonNull ImageView bnb4Image,
      @NonNull TextView amountE50000Text, @NonNull LinearLayout layout87,
      @NonNull LinearLayout dollar100000Layout, @NonNull ImageView bnb10Image,
      @NonNull TextView amount100000Text, @NonNull LinearLayout layout77,
      @NonNull LinearLayout allCountry1Layout, @NonNull LinearLayout dollar200000Layout,
      @NonNull ImageView bnb20Image, @NonNull TextView amount200000Text,
      @NonNull TextView info2Text, @NonNull TextView info3Text, @NonNull TextView info4Text,
      @NonNull TextView info5Text, @NonNull TextView info6Text) {
    this.root = root;
    this.mainLayout = mainLayout;
    this.linearThree = linearThree;
    this.linearTwo = linearTwo;
    this.titleText = titleText;
    this.recordButton = recordButton;
    this.gapiLayout = gapiLayout;
    this.blLayout = blLayout;
    this.subtitleText = subtitleText;
    this.coinLayout = coinLayout;
    this.currencyToCoinsText = currencyToCoinsText;
    this.indiaLayout = indiaLayout;
    this.in10000Layout = in10000Layout;
    this.upiImage = upiImage;
    this.amount10000Text = amount10000Text;
    this.layout79 = layout79;
    this.in25000Layout = in25000Layout;
    this.upiImage1 = upiImage1;
    this.amount25000Text = amount25000Text;
    this.layout84 = layout84;
    this.doller50000Layout = doller50000Layout;
    this.bnb5Image = bnb5Image;
    this.amount50000Text = amount50000Text;
    this.layout72 = layout72;
    this.allCountryLayout = allCountryLayout;
    this.dollar20000Layout = dollar20000Layout;
    this.bnb2Image = bnb2Image;
    this.amount20000Text = amount20000Text;
    this.layout85 = layout85;
    this.dollar50000Layout = dollar50000Layout;
    this.bnb4Image = bnb4Image;
    this.amountE50000Text = amountE50000Text;
    this.layout87 = layout87;
    this.dollar100000Layout = dollar100000Layout;
    this.bnb10Image = bnb10Image;
    this.amount100000Text = amount100000Text;
    this.layout77 = layout77;
    this.allCountry1Layout = allCountry1Layout;
    this.dollar200000Layout = dollar200000Layout;
    this.bnb20Image = bnb20Image;
    this.amount200000Text = amount200000Text;
    this.info2Text = info2Text;
    this.info3Text = info3Text;
    this.info4Text = info4Text;
    this.info5Text = info5Text;
    this.info6Text = info6Text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // Looks the id up in each direct child's subtree; the given view itself is not matched.
  private static <T extends View> T findChildView(View view, int id) {
    if(view instanceof ViewGroup){
      ViewGroup group = (ViewGroup) view;
      // Scans direct children in index order and returns the first non-null findViewById result,
      // so for a repeated id the lowest-index child's subtree wins.
      for (int i = 0; i < group.getChildCount(); i++) {
        View child= group.getChildAt(i).findViewById(id);
        if (child != null) {
          // The cast is unchecked here; a view of the wrong type only fails later, with
          // ClassCastException, where bind assigns it to a typed local.
          return (T) child;
        }
      }
    }
    return null;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is not forwarded, so that the inflater can still use root for layout params
    // while the add below stays under this method's control.
    View view = inflater.inflate(R.layout.withdraw, root, false);
    if (attachToRoot) {
      // A true attachToRoot with a null root throws NullPointerException here.
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    missingId: {
      // rootView must be a LinearLayout or this cast throws ClassCastException before any lookup
      // runs.
      LinearLayout root= (LinearLayout) rootView;
      LinearLayout mainLayout;
      // Each lookup is followed by a null check that breaks out of the labelled block. The first
      // missing id ends binding, and ids after it are never searched; for example, a missing
      // textview_10000 means linear79 and every later id are skipped.
      mainLayout=findChildView(rootView, R.id.linear_main);
      if (mainLayout == null) {
        break missingId;
      }
      LinearLayout linearThree;
      linearThree=findChildView(rootView, R.id.linear3);
      if (linearThree == null) {
        break missingId;
      }
      LinearLayout linearTwo;
      linearTwo=findChildView(rootView, R.id.linear2);
      if (linearTwo == null) {
        break missingId;
      }
      TextView titleText;
      titleText=findChildView(rootView, R.id.textview1);
      if (titleText == null) {
        break missingId;
      }
      Button recordButton;
      recordButton=findChildView(rootView, R.id.button_record);
      if (recordButton == null) {
        break missingId;
      }
      LinearLayout gapiLayout;
      gapiLayout=findChildView(rootView, R.id.linear_gapi);
      if (gapiLayout == null) {
        break missingId;
      }
      LinearLayout blLayout;
      blLayout=findChildView(rootView, R.id.linear_bl);
      if (blLayout == null) {
        break missingId;
      }
      TextView subtitleText;
      subtitleText=findChildView(rootView, R.id.textview7);
      if (subtitleText == null) {
        break missingId;
      }
      LinearLayout coinLayout;
      coinLayout=findChildView(rootView, R.id.linear_coin);
      if (coinLayout == null) {
        break missingId;
      }
      TextView currencyToCoinsText;
      currencyToCoinsText=findChildView(rootView, R.id.textview_currency_to_coins);
      if (currencyToCoinsText == null) {
        break missingId;
      }
      LinearLayout indiaLayout;
      indiaLayout=findChildView(rootView, R.id.linear_india);
      if (indiaLayout == null) {
        break missingId;
      }
      LinearLayout in10000Layout;
      in10000Layout=findChildView(rootView, R.id.linear_in10000);
      if (in10000Layout == null) {
        break missingId;
      }
      ImageView upiImage;
      upiImage=findChildView(rootView, R.id.imageview_upi);
      if (upiImage == null) {
        break missingId;
      }
      TextView amount10000Text;
      amount10000Text=findChildView(rootView, R.id.textview_10000);
      if (amount10000Text == null) {
        break missingId;
      }
      LinearLayout layout79;
      layout79=findChildView(rootView, R.id.linear79);
      if (layout79 == null) {
        break missingId;
      }
      LinearLayout in25000Layout;
      in25000Layout=findChildView(rootView, R.id.linear_in25000);
      if (in25000Layout == null) {
        break missingId;
      }
      ImageView upiImage1;
      upiImage1=findChildView(rootView, R.id.imageview_upi1);
      if (upiImage1 == null) {
        break missingId;
      }
      TextView amount25000Text;
      amount25000Text=findChildView(rootView, R.id.textview_25000);
      if (amount25000Text == null) {
        break missingId;
      }
      LinearLayout layout84;
      layout84=findChildView(rootView, R.id.linear84);
      if (layout84 == null) {
        break missingId;
      }
      LinearLayout doller50000Layout;
      doller50000Layout=findChildView(rootView, R.id.linear_doller50000);
      if (doller50000Layout == null) {
        break missingId;
      }
      ImageView bnb5Image;
      bnb5Image=findChildView(rootView, R.id.bnb5);
      if (bnb5Image == null) {
        break missingId;
      }
      TextView amount50000Text;
      amount50000Text=findChildView(rootView, R.id.textview_50000);
      if (amount50000Text == null) {
        break missingId;
      }
      LinearLayout layout72;
      layout72=findChildView(rootView, R.id.linear72);
      if (layout72 == null) {
        break missingId;
      }
      LinearLayout allCountryLayout;
      allCountryLayout=findChildView(rootView, R.id.linear_all_country);
      if (allCountryLayout == null) {
        break missingId;
      }
      LinearLayout dollar20000Layout;
      dollar20000Layout=findChildView(rootView, R.id.linear_dollar20000);
      if (dollar20000Layout == null) {
        break missingId;
      }
      ImageView bnb2Image;
      bnb2Image=findChildView(rootView, R.id.bnb2);
      if (bnb2Image == null) {
        break missingId;
      }
      TextView amount20000Text;
      amount20000Text=findChildView(rootView, R.id.textview_20000);
      if (amount20000Text == null) {
        break missingId;
      }
      LinearLayout layout85;
      layout85=findChildView(rootView, R.id.linear85);
      if (layout85 == null) {
        break missingId;
      }
      LinearLayout dollar50000Layout;
      dollar50000Layout=findChildView(rootView, R.id.linear_dollar50000);
      if (dollar50000Layout == null) {
        break missingId;
      }
      ImageView bnb4Image;
      bnb4Image=findChildView(rootView, R.id.bnb4);
      if (bnb4Image == null) {
        break missingId;
      }
      TextView amountE50000Text;
      amountE50000Text=findChildView(rootView, R.id.textviewe_50000);
      if (amountE50000Text == null) {
        break missingId;
      }
      LinearLayout layout87;
      layout87=findChildView(rootView, R.id.linear87);
      if (layout87 == null) {
        break missingId;
      }
      LinearLayout dollar100000Layout;
      dollar100000Layout=findChildView(rootView, R.id.linear_dollar100000);
      if (dollar100000Layout == null) {
        break missingId;
      }
      ImageView bnb10Image;
      bnb10Image=findChildView(rootView, R.id.bnb10);
      if (bnb10Image == null) {
        break missingId;
      }
      TextView amount100000Text;
      amount100000Text=findChildView(rootView, R.id.textview_100000);
      if (amount100000Text == null) {
        break missingId;
      }
      LinearLayout layout77;
      layout77=findChildView(rootView, R.id.linear77);
      if (layout77 == null) {
        break missingId;
      }
      LinearLayout allCountry1Layout;
      allCountry1Layout=findChildView(rootView, R.id.linear_all_country1);
      if (allCountry1Layout == null) {
        break missingId;
      }
      LinearLayout dollar200000Layout;
      dollar200000Layout=findChildView(rootView, R.id.linear_dollar200000);
      if (dollar200000Layout == null) {
        break missingId;
      }
      ImageView bnb20Image;
      bnb20Image=findChildView(rootView, R.id.bnb20);
      if (bnb20Image == null) {
        break missingId;
      }
      TextView amount200000Text;
      amount200000Text=findChildView(rootView, R.id.textview_200000);
      if (amount200000Text == null) {
        break missingId;
      }
      TextView info2Text;
      info2Text=findChildView(rootView, R.id.textview2);
      if (info2Text == null) {
        break missingId;
      }
      TextView info3Text;
      info3Text=findChildView(rootView, R.id.textview3);
      if (info3Text == null) {
        break missingId;
      }
      TextView info4Text;
      info4Text=findChildView(rootView, R.id.textview4);
      if (info4Text == null) {
        break missingId;
      }
      TextView info5Text;
      info5Text=findChildView(rootView, R.id.textview5);
      if (info5Text == null) {
        break missingId;
      }
      TextView info6Text;
      info6Text=findChildView(rootView, R.id.textview6);
      if (info6Text == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter order exactly; the compiler cannot
      // catch a swap between two parameters of the same type.
      return new WithdrawBinding(root, mainLayout, linearThree, linearTwo, titleText, recordButton, gapiLayout, blLayout, subtitleText, coinLayout, currencyToCoinsText, indiaLayout, in10000Layout, upiImage, amount10000Text, layout79, in25000Layout, upiImage1, amount25000Text, layout84, doller50000Layout, bnb5Image, amount50000Text, layout72, allCountryLayout, dollar20000Layout, bnb2Image, amount20000Text, layout85, dollar50000Layout, bnb4Image, amountE50000Text, layout87, dollar100000Layout, bnb10Image, amount100000Text, layout77, allCountry1Layout, dollar200000Layout, bnb20Image, amount200000Text, info2Text, info3Text, info4Text, info5Text, info6Text);
    }
    // Reached only through a break above, after a lookup returned null.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
