/*
 * Binds the views of the activity_first_time_landing layout to typed fields. Either inflate
 * overload inflates the layout and delegates to bind, which finds eleven children by id in the
 * order the fields are declared; the private constructor stores them only once all eleven are
 * found. A failed lookup stops bind and raises a NullPointerException naming the id that was not
 * found.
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

public final class ActivityFirstTimeLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final View bannerDivider;

  @NonNull
  public final CardView btnGetStarted;

  @NonNull
  public final CardView cardView7;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ConstraintLayout headerId;

  /**
   * Typed as the Lottie library's animation view, so the generic lookup result is cast to that
   * type; a view of another class under this id fails with a ClassCastException at that
   * assignment.
   */
  @NonNull
  public final LottieAnimationView lockedAnimationView1;

  @NonNull
  public final ConstraintLayout startedLyt;

  @NonNull
  public final TextView tvLockedDes1;

  @NonNull
  public final TextView tvLockedFeature1;

  @NonNull
  public final TextView tvMainHeading;

  /**
   * Private; only bind calls it, after all eleven lookups have returned non-null views.
   */
  private ActivityFirstTimeLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull View bannerDivider,
      @NonNull CardView btnGetStarted, @NonNull CardView cardView7, @NonNull FrameLayout frAds,
      @NonNull ConstraintLayout headerId, @NonNull LottieAnimationView lockedAnimationView1,
      @NonNull ConstraintLayout startedLyt, @NonNull TextView tvLockedDes1,
      @NonNull TextView tvLockedFeature1, @NonNull TextView tvMainHeading) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.bannerDivider = bannerDivider;
    this.btnGetStarted = btnGetStarted;
    this.cardView7 = cardView7;
    this.frAds = frAds;
    this.headerId = headerId;
    this.lockedAnimationView1 = lockedAnimationView1;
    this.startedLyt = startedLyt;
    this.tvLockedDes1 = tvLockedDes1;
    this.tvLockedFeature1 = tvLockedFeature1;
    this.tvMainHeading = tvMainHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params get no parent to apply to, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root itself, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_first_time_landing, parent, false);
    // Attaching by hand needs a non-null parent; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeLandingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so it names the failing view when a break leaves the
    // block.
    int id;
    missingId: {
      // Lookups run in this order, and only the first view not found is reported. Example: if
      // backButtonId and banner_divider exist but btnGetStarted does not, id equals
      // R.id.btnGetStarted at the break.
      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.banner_divider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      CardView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.cardView7;
      CardView cardView7 = ViewBindings.findChildViewById(rootView, id);
      if (cardView7 == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.headerId;
      ConstraintLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.locked_animation_view1;
      LottieAnimationView lockedAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lockedAnimationView1 == null) {
        break missingId;
      }

      id = R.id.started_lyt;
      ConstraintLayout startedLyt = ViewBindings.findChildViewById(rootView, id);
      if (startedLyt == null) {
        break missingId;
      }

      id = R.id.tvLockedDes1;
      TextView tvLockedDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockedDes1 == null) {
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

      return new ActivityFirstTimeLandingBinding((ConstraintLayout) rootView, backButtonId,
          bannerDivider, btnGetStarted, cardView7, frAds, headerId, lockedAnimationView1,
          startedLyt, tvLockedDes1, tvLockedFeature1, tvMainHeading);
    }
    // Reached only after a break; resolves the stored numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
