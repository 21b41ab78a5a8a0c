/*
 * Holds typed references to the views of the my-profile layout, so callers don't repeat id
 * lookups. inflate builds the tree from R.layout.activity_my_profile and passes its root to bind.
 * bind finds each required child by id in a fixed order, wraps the included shimmer view in its
 * own binding, and gives everything to the private constructor. The resulting object has only
 * final fields, and getRoot returns the top ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityMyProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, the single method
   * the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RelativeLayout headerId;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imvGmail;

  /**
   * This is the binding of the included shimmer layout, not a view, so that layout's inner views
   * are reached through this field rather than through this class.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

  @NonNull
  public final CardView roundCornerId;

  @NonNull
  public final ImageView shapeableImageView;

  @NonNull
  public final ConstraintLayout signOutId;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView usermail;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull ConstraintLayout constraintLayout5,
      @NonNull FrameLayout flAdNative, @NonNull RelativeLayout headerId,
      @NonNull ImageView imageView8, @NonNull ImageView imvGmail,
      @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer,
      @NonNull CardView roundCornerId, @NonNull ImageView shapeableImageView,
      @NonNull ConstraintLayout signOutId, @NonNull TextView textView8, @NonNull TextView tvLogOut,
      @NonNull TextView usermail) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.constraintLayout5 = constraintLayout5;
    this.flAdNative = flAdNative;
    this.headerId = headerId;
    this.imageView8 = imageView8;
    this.imvGmail = imvGmail;
    this.includeShimmer = includeShimmer;
    this.roundCornerId = roundCornerId;
    this.shapeableImageView = shapeableImageView;
    this.signOutId = signOutId;
    this.textView8 = textView8;
    this.tvLogOut = tvLogOut;
    this.usermail = usermail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here only so it can supply layout params for the root, with attach set to
    // false. Attaching, if asked for, happens on the next line, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores id before it searches, so a break leaves id naming the view that failed.
      // Lookups follow the field order, so if both headerId and usermail are absent, the error
      // names headerId.
      id = R.id.backButtonId;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches.
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imv_gmail;
      ImageView imvGmail = ViewBindings.findChildViewById(rootView, id);
      if (imvGmail == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Found as a plain View and then handed to the included layout's own bind, which maps the
      // shimmer's inner views.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

      id = R.id.roundCornerId;
      CardView roundCornerId = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerId == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.signOutId;
      ConstraintLayout signOutId = ViewBindings.findChildViewById(rootView, id);
      if (signOutId == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.usermail;
      TextView usermail = ViewBindings.findChildViewById(rootView, id);
      if (usermail == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, backButtonId,
          constraintLayout5, flAdNative, headerId, imageView8, imvGmail, binding_includeShimmer,
          roundCornerId, shapeableImageView, signOutId, textView8, tvLogOut, usermail);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something like id/usermail instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
