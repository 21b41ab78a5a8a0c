/*
 * Binds the views of the activity_detail_gps layout to typed, final fields so callers can reach
 * them without their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a view tree that is already
 * inflated. bind looks up each required child by resource id in a fixed order, wraps the included
 * banner view in its own binding, and hands all results to the private constructor. If any lookup
 * returns null, no instance is built and a NullPointerException names the first id not found.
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

import garvira.cellphone.lostdevicetracker.R;

/**
 * Instances come only from bind, so every field is set once and is non-null for the life of the
 * binding.
 */
public final class ActivityDetailGpsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of another type ends in a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerLine;

  /**
   * A nested binding rather than a raw view: bind finds the included view and wraps it with
   * BannerAdLayoutViewBinding.bind, so the banner's children are reached through this field.
   */
  @NonNull
  public final BannerAdLayoutViewBinding bannerView;

  @NonNull
  public final ConstraintLayout clAverageSpeed;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clMaxSpeed;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvStartNew;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView ivTrackImg;

  @NonNull
  public final TextView tvAvgSp;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMaxSp;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * Private so that only bind can construct the binding, and only after every lookup has passed;
   * arguments follow the order in which the fields are declared.
   */
  private ActivityDetailGpsBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerLine,
      @NonNull BannerAdLayoutViewBinding bannerView, @NonNull ConstraintLayout clAverageSpeed,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clDuration,
      @NonNull ConstraintLayout clMaxSpeed, @NonNull ConstraintLayout clTop,
      @NonNull CardView cvStartNew, @NonNull FrameLayout flBannerAd, @NonNull ImageView imvBack,
      @NonNull ImageView ivTrackImg, @NonNull TextView tvAvgSp, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDis, @NonNull TextView tvDistance, @NonNull TextView tvDur,
      @NonNull TextView tvDuration, @NonNull TextView tvE, @NonNull TextView tvEndLocation,
      @NonNull TextView tvHeading, @NonNull TextView tvMaxSp, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvS, @NonNull TextView tvStartLocation) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.bannerView = bannerView;
    this.clAverageSpeed = clAverageSpeed;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clMaxSpeed = clMaxSpeed;
    this.clTop = clTop;
    this.cvStartNew = cvStartNew;
    this.flBannerAd = flBannerAd;
    this.imvBack = imvBack;
    this.ivTrackImg = ivTrackImg;
    this.tvAvgSp = tvAvgSp;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDis = tvDis;
    this.tvDistance = tvDistance;
    this.tvDur = tvDur;
    this.tvDuration = tvDuration;
    this.tvE = tvE;
    this.tvEndLocation = tvEndLocation;
    this.tvHeading = tvHeading;
    this.tvMaxSp = tvMaxSp;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvS = tvS;
    this.tvStartLocation = tvStartLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent, when given, only supplies layout params, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_detail_gps, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailGpsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the resource id of
    // the lookup that returned null.
    int id;
    // Each break skips the return and jumps to the error path after the block; reaching the return
    // means all lookups succeeded.
    missingId: {
      // id is assigned before each lookup so that the reported id matches the failing one.
      // Example: if banner_line is found but bannerView is not, the second check breaks with id
      // equal to R.id.bannerView, and the message names that resource.
      id = R.id.banner_line;
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      BannerAdLayoutViewBinding binding_bannerView = BannerAdLayoutViewBinding.bind(bannerView);

      id = R.id.cl_average_speed;
      ConstraintLayout clAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clAverageSpeed == null) {
        break missingId;
      }

      id = R.id.cl_distance;
      ConstraintLayout clDistance = ViewBindings.findChildViewById(rootView, id);
      if (clDistance == null) {
        break missingId;
      }

      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.cl_max_speed;
      ConstraintLayout clMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clMaxSpeed == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_start_new;
      CardView cvStartNew = ViewBindings.findChildViewById(rootView, id);
      if (cvStartNew == null) {
        break missingId;
      }

      id = R.id.flBannerAd;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.iv_trackImg;
      ImageView ivTrackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackImg == null) {
        break missingId;
      }

      id = R.id.tv_avg_sp;
      TextView tvAvgSp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSp == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_dis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_endLocation;
      TextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_max_sp;
      TextView tvMaxSp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSp == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_s;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tv_startLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // All lookups have passed here; the cast relies on the layout's root element being a
      // ConstraintLayout.
      return new ActivityDetailGpsBinding((ConstraintLayout) rootView, bannerLine,
          binding_bannerView, clAverageSpeed, clDistance, clDuration, clMaxSpeed, clTop,
          cvStartNew, flBannerAd, imvBack, ivTrackImg, tvAvgSp, tvAvgSpeed, tvDis, tvDistance,
          tvDur, tvDuration, tvE, tvEndLocation, tvHeading, tvMaxSp, tvMaxSpeed, tvS,
          tvStartLocation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for a readable
    // message; the exception is a NullPointerException even though the cause is a view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
