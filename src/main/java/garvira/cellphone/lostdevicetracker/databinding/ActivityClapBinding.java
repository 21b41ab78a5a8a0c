/*
 * Gives typed access to the child views of the activity_clap layout, with the included layout
 * exposed through a nested LoadingNativeLayout1Binding. inflate builds the tree and hands its root
 * to bind. bind can also be called on an existing tree, and it constructs the object only after
 * all seven lookups have returned non-null; otherwise it throws. getRoot then returns that same
 * root as a ConstraintLayout.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityClapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatButton clapButton;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RelativeLayout headerId;

  /**
   * Holds the include's nested binding rather than a View, so callers reach the views inside the
   * include through that object's fields.
   */
  @NonNull
  public final LoadingNativeLayout1Binding includeShimmer;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ActivityClapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButtonId,
      @NonNull CardView cardView, @NonNull AppCompatButton clapButton,
      @NonNull FrameLayout flAdNative, @NonNull RelativeLayout headerId,
      @NonNull LoadingNativeLayout1Binding includeShimmer, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.cardView = cardView;
    this.clapButton = clapButton;
    this.flAdNative = flAdNative;
    this.headerId = headerId;
    this.includeShimmer = includeShimmer;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root itself is returned. When attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_clap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClapBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block and is reported by ID.
    int id;
    missingId: {
      // Because lookups run in this fixed order, a layout lacking both cardView and textView5 is
      // reported as missing cardView: the break at the first absence skips the rest.
      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clap_button;
      AppCompatButton clapButton = ViewBindings.findChildViewById(rootView, id);
      if (clapButton == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.headerId;
      RelativeLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Built immediately after the include is found, so this nested bind runs before textView5 is
      // checked.
      LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityClapBinding((ConstraintLayout) rootView, backButtonId, cardView,
          clapButton, flAdNative, headerId, binding_includeShimmer, textView5);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
