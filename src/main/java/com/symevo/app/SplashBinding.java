/*
 * Binds the views of the splash layout to final, typed fields so callers can reach them without
 * doing their own id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * casts the root to LinearLayout and resolves three ids through findChildView. If an id is
 * missing, binding stops with an IllegalStateException, so a returned instance has every field
 * non-null.
 */
package com.symevo.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.codec.strings.runtime.util.StringDecoder;

public final class SplashBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout signInButton;

  private SplashBinding(@NonNull LinearLayout root, @NonNull LinearLayout linear,
      @NonNull ImageView image, @NonNull LinearLayout signInButton) {
    this.root = root;
    this.linear = linear;
    this.image = image;
    this.signInButton = signInButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  // Looks the id up in each direct child's subtree; the given view itself is not matched.
  private static <T extends View> T findChildView(View view, int id) {
    if(view instanceof ViewGroup){
      ViewGroup group = (ViewGroup) view;
      // Children are tried in index order, and findViewById also checks each child itself. If an
      // id occurs under two children, the lowest-index child's match wins. A non-ViewGroup view,
      // or no match, gives null.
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
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root with attach set to false lets LayoutInflater build layout params suited to root
    // without adding the view; the add is done separately below.
    View view = inflater.inflate(R.layout.splash, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this call throws NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    missingId: {
      // rootView must be a LinearLayout; any other type fails here with ClassCastException before
      // any id is searched.
      LinearLayout root= (LinearLayout) rootView;
      LinearLayout linear;
      linear=findChildView(rootView, R.id.linear);
      if (linear == null) {
        break missingId;
      }
      ImageView image;
      image=findChildView(rootView, R.id.imageview1);
      if (image == null) {
        break missingId;
      }
      LinearLayout signInButton;
      signInButton=findChildView(rootView, R.id.googlesigninbutton1);
      if (signInButton == null) {
        break missingId;
      }
      return new SplashBinding(root, linear, image, signInButton);
    }
    // Reached only through a break above, that is, when one of the three lookups returned null.
    throw new IllegalStateException(StringDecoder.decode(""));
  }
}
