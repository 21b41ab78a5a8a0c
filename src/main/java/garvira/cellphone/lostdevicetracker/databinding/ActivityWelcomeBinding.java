/*
 * Binds the activity_welcome layout, including a nested LoadingCustomNativeAdmobMediaBinding for
 * the includeShimmer child, and exposes the root itself as the public field main. inflate inflates
 * the layout and hands it to bind. bind looks up each child id in turn and binds the nested layout
 * as soon as its view is found. It builds the instance only after the last text view is found, and
 * the first missing id aborts with a NullPointerException that names it. Because main is the root,
 * main and getRoot() return the same object.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvContinue;

  @NonNull
  public final MaterialCardView cvPeaceOFMind;

  @NonNull
  public final MaterialCardView cvTimeSaving;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView imvCheck1;

  @NonNull
  public final ImageView imvCheck2;

  @NonNull
  public final ImageView imvHello;

  /**
   * A nested binding over the included layout rather than a view; its child views are reached
   * through this object.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvChoice1;

  @NonNull
  public final TextView tvChoice2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvWelcome;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvContinue, @NonNull MaterialCardView cvPeaceOFMind,
      @NonNull MaterialCardView cvTimeSaving, @NonNull FrameLayout flAdNative,
      @NonNull ImageView imvCheck1, @NonNull ImageView imvCheck2, @NonNull ImageView imvHello,
      @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer,
      @NonNull ConstraintLayout main, @NonNull TextView tvChoice1, @NonNull TextView tvChoice2,
      @NonNull TextView tvDescription, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cvContinue = cvContinue;
    this.cvPeaceOFMind = cvPeaceOFMind;
    this.cvTimeSaving = cvTimeSaving;
    this.flAdNative = flAdNative;
    this.imvCheck1 = imvCheck1;
    this.imvCheck2 = imvCheck2;
    this.imvHello = imvHello;
    this.includeShimmer = includeShimmer;
    this.main = main;
    this.tvChoice1 = tvChoice1;
    this.tvChoice2 = tvChoice2;
    this.tvDescription = tvDescription;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but leaves attaching to addView, so the
    // returned root is this layout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups stop at the first absent view, and id still holds that view's id for the message
    // after the block.
    missingId: {
      id = R.id.cvContinue;
      MaterialCardView cvContinue = ViewBindings.findChildViewById(rootView, id);
      if (cvContinue == null) {
        break missingId;
      }

      id = R.id.cvPeaceOFMind;
      MaterialCardView cvPeaceOFMind = ViewBindings.findChildViewById(rootView, id);
      if (cvPeaceOFMind == null) {
        break missingId;
      }

      id = R.id.cvTimeSaving;
      MaterialCardView cvTimeSaving = ViewBindings.findChildViewById(rootView, id);
      if (cvTimeSaving == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.imv_check1;
      ImageView imvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck1 == null) {
        break missingId;
      }

      id = R.id.imv_check2;
      ImageView imvCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck2 == null) {
        break missingId;
      }

      id = R.id.imv_hello;
      ImageView imvHello = ViewBindings.findChildViewById(rootView, id);
      if (imvHello == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Found as a plain View and handed to the nested binding's bind, which runs before the
      // remaining lookups; anything it throws propagates from here.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

      // No findChildViewById here, because that call searches only the descendants of rootView; a
      // root that is not a ConstraintLayout throws ClassCastException here, before tv_choice1 is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_choice1;
      TextView tvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice1 == null) {
        break missingId;
      }

      id = R.id.tv_choice2;
      TextView tvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice2 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as main.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, cvContinue, cvPeaceOFMind,
          cvTimeSaving, flAdNative, imvCheck1, imvCheck2, imvHello, binding_includeShimmer, main,
          tvChoice1, tvChoice2, tvDescription, tvWelcome);
    }
    // Reached only through a break. For example, if tv_choice2 is absent, id still holds
    // R.id.tv_choice2 and the message ends in ":id/tv_choice2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
