/*
 * Gives typed access to the views of the activity_locked layout, so callers need no lookups or
 * casts of their own. The two inflate overloads build the view tree, may add it to a parent, and
 * pass its root to bind. bind also accepts a tree inflated elsewhere. It looks up each required
 * child by id, wraps the included banner layout in its own binding, and only then calls the
 * private constructor. Every field is final and set once, and getRoot returns the same top view
 * that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityLockedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view handed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final View bannerDivider;

  /**
   * Holds the included layout's own binding rather than a raw View, so its inner views are reached
   * through this object's fields.
   */
  @NonNull
  public final BannerAdLayoutViewBinding bannerView;

  @NonNull
  public final CardView btnGetStarted;

  @NonNull
  public final CardView btnUnlockFunction;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ConstraintLayout headerId;

  @NonNull
  public final ImageView imvUnlockType;

  @NonNull
  public final LottieAnimationView lockedAnimationView;

  @NonNull
  public final LottieAnimationView lockedAnimationView1;

  @NonNull
  public final ConstraintLayout lockedLyt;

  @NonNull
  public final ConstraintLayout startedLyt;

  @NonNull
  public final TextView tvLockedDes;

  @NonNull
  public final TextView tvLockedDes1;

  @NonNull
  public final TextView tvLockedFeature;

  @NonNull
  public final TextView tvLockedFeature1;

  @NonNull
  public final TextView tvMainHeading;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all 20
   * lookups have returned non-null views.
   */
  private ActivityLockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull View bannerDivider,
      @NonNull BannerAdLayoutViewBinding bannerView, @NonNull CardView btnGetStarted,
      @NonNull CardView btnUnlockFunction, @NonNull TextView buttonTv, @NonNull CardView cardView6,
      @NonNull CardView cardView7, @NonNull FrameLayout flBannerAd,
      @NonNull ConstraintLayout headerId, @NonNull ImageView imvUnlockType,
      @NonNull LottieAnimationView lockedAnimationView,
      @NonNull LottieAnimationView lockedAnimationView1, @NonNull ConstraintLayout lockedLyt,
      @NonNull ConstraintLayout startedLyt, @NonNull TextView tvLockedDes,
      @NonNull TextView tvLockedDes1, @NonNull TextView tvLockedFeature,
      @NonNull TextView tvLockedFeature1, @NonNull TextView tvMainHeading) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.bannerDivider = bannerDivider;
    this.bannerView = bannerView;
    this.btnGetStarted = btnGetStarted;
    this.btnUnlockFunction = btnUnlockFunction;
    this.buttonTv = buttonTv;
    this.cardView6 = cardView6;
    this.cardView7 = cardView7;
    this.flBannerAd = flBannerAd;
    this.headerId = headerId;
    this.imvUnlockType = imvUnlockType;
    this.lockedAnimationView = lockedAnimationView;
    this.lockedAnimationView1 = lockedAnimationView1;
    this.lockedLyt = lockedLyt;
    this.startedLyt = startedLyt;
    this.tvLockedDes = tvLockedDes;
    this.tvLockedDes1 = tvLockedDes1;
    this.tvLockedFeature = tvLockedFeature;
    this.tvLockedFeature1 = tvLockedFeature1;
    this.tvMainHeading = tvMainHeading;
  }

  /**
   * Returns the very object that bind received, so it is the same node the inflater produced and,
   * when attachToParent was true, the one added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no ViewGroup to build LayoutParams from the root's
   * layout_ attributes, and nothing is attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams. Attaching is always
    // left to the next step so that the root stays the returned view.
    View root = inflater.inflate(R.layout.activity_locked, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if bind throws, the root stays in the parent's
    // children.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first one that fails ends the method. If both cardView6
   * (7th) and tvMainHeading (20th) are absent, only cardView6 is named in the error.
   */
  @NonNull
  public static ActivityLockedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backButtonId;
      // findChildViewById searches only below rootView, and its result type comes from the
      // assignment. A view found under this id but of another class fails with ClassCastException
      // here, not with the missing-view message.
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.banner_divider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before the remaining lookups run.
      BannerAdLayoutViewBinding binding_bannerView = BannerAdLayoutViewBinding.bind(bannerView);

      id = R.id.btnGetStarted;
      CardView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnUnlockFunction;
      CardView btnUnlockFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockFunction == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TextView buttonTv = ViewBindings.findChildViewById(rootView, id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.cardView6;
      CardView cardView6 = ViewBindings.findChildViewById(rootView, id);
      if (cardView6 == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.flBannerAd;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.headerId;
      ConstraintLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.imv_unlock_type;
      ImageView imvUnlockType = ViewBindings.findChildViewById(rootView, id);
      if (imvUnlockType == null) {
        break missingId;
      }

      id = R.id.locked_animation_view;
      LottieAnimationView lockedAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lockedAnimationView == null) {
        break missingId;
      }

      id = R.id.locked_animation_view1;
      LottieAnimationView lockedAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lockedAnimationView1 == null) {
        break missingId;
      }

      id = R.id.locked_lyt;
      ConstraintLayout lockedLyt = ViewBindings.findChildViewById(rootView, id);
      if (lockedLyt == null) {
        break missingId;
      }

      id = R.id.started_lyt;
      ConstraintLayout startedLyt = ViewBindings.findChildViewById(rootView, id);
      if (startedLyt == null) {
        break missingId;
      }

      id = R.id.tv_locked_des;
      TextView tvLockedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedDes == null) {
        break missingId;
      }

      id = R.id.tvLockedDes1;
      TextView tvLockedDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedDes1 == null) {
        break missingId;
      }

      id = R.id.tv_locked_feature;
      TextView tvLockedFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedFeature == null) {
        break missingId;
      }

      id = R.id.tv_locked_feature1;
      TextView tvLockedFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedFeature1 == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout raises
      // ClassCastException after all lookups have passed.
      return new ActivityLockedBinding((ConstraintLayout) rootView, backButtonId, bannerDivider,
          binding_bannerView, btnGetStarted, btnUnlockFunction, buttonTv, cardView6, cardView7,
          flBannerAd, headerId, imvUnlockType, lockedAnimationView, lockedAnimationView1, lockedLyt,
          startedLyt, tvLockedDes, tvLockedDes1, tvLockedFeature, tvLockedFeature1, tvMainHeading);
    }
    // id still holds the last id tried, which is the missing one. The name has the
    // package:type/entry form, e.g. "garvira.cellphone.lostdevicetracker:id/btnGetStarted" when
    // that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes up through either inflate overload. Nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
