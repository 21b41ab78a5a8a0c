/*
 * Gives typed references to the views of the activity_track_me layout so callers need no id
 * lookups of their own. Both inflate overloads inflate the layout and end in bind, and a tree
 * inflated elsewhere can also go straight to bind. bind resolves each id in a fixed order and
 * wraps the bannerView child in its own BannerAdLayoutViewBinding as soon as that child is found.
 * It calls the private constructor only after the last lookup succeeds, so a returned object never
 * holds a field from a failed lookup. The first id that cannot be found aborts binding with a
 * NullPointerException that names it.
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

import com.google.android.gms.maps.MapView;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityTrackMeBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerLine;

  /**
   * A nested binding rather than a view, built from the bannerView child, so the banner's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final BannerAdLayoutViewBinding bannerView;

  @NonNull
  public final ConstraintLayout btnResumePause;

  @NonNull
  public final ConstraintLayout btnStart;

  @NonNull
  public final CardView btnStopJourney;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final ConstraintLayout clAverageSpeed;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clMaxSpeed;

  @NonNull
  public final CardView cvStartNew;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ConstraintLayout headerId;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  /**
   * Stored exactly as found; this class forwards no lifecycle calls to the MapView, so whoever
   * owns the binding has to drive them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textView56;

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
  public final TextView tvMaxSp;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStopStart;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; it only stores its
   * arguments.
   */
  private ActivityTrackMeBinding(@NonNull ConstraintLayout rootView, @NonNull View bannerLine,
      @NonNull BannerAdLayoutViewBinding bannerView, @NonNull ConstraintLayout btnResumePause,
      @NonNull ConstraintLayout btnStart, @NonNull CardView btnStopJourney,
      @NonNull CardView cardBack, @NonNull CardView cardHistory,
      @NonNull ConstraintLayout clAverageSpeed, @NonNull ConstraintLayout clDistance,
      @NonNull ConstraintLayout clDuration, @NonNull ConstraintLayout clMaxSpeed,
      @NonNull CardView cvStartNew, @NonNull FrameLayout flBannerAd,
      @NonNull ConstraintLayout headerId, @NonNull ImageView ivBack, @NonNull ImageView ivHistory,
      @NonNull MapView mapView, @NonNull TextView textView56, @NonNull TextView tvAvgSp,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDis, @NonNull TextView tvDistance,
      @NonNull TextView tvDur, @NonNull TextView tvDuration, @NonNull TextView tvMaxSp,
      @NonNull TextView tvMaxSpeed, @NonNull TextView tvStart, @NonNull TextView tvStopStart) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.bannerView = bannerView;
    this.btnResumePause = btnResumePause;
    this.btnStart = btnStart;
    this.btnStopJourney = btnStopJourney;
    this.cardBack = cardBack;
    this.cardHistory = cardHistory;
    this.clAverageSpeed = clAverageSpeed;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clMaxSpeed = clMaxSpeed;
    this.cvStartNew = cvStartNew;
    this.flBannerAd = flBannerAd;
    this.headerId = headerId;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.mapView = mapView;
    this.textView56 = textView56;
    this.tvAvgSp = tvAvgSp;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDis = tvDis;
    this.tvDistance = tvDistance;
    this.tvDur = tvDur;
    this.tvDuration = tvDuration;
    this.tvMaxSp = tvMaxSp;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvStart = tvStart;
    this.tvStopStart = tvStopStart;
  }

  /**
   * Returns the same ConstraintLayout that was handed to bind, so adding it to a window is the
   * caller's job unless inflate already attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityTrackMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate even when attachToParent is true, so the parent still
   * supplies layout params while this method attaches the view with addView. That way the returned
   * root is the layout itself rather than the parent. A true attachToParent needs a non-null
   * parent, or addView throws.
   */
  @NonNull
  public static ActivityTrackMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_track_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a ConstraintLayout; a root of another type
   * passes every lookup but throws ClassCastException at construction.
   */
  @NonNull
  public static ActivityTrackMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is reported even when
    // several views are absent.
    missingId: {
      id = R.id.banner_line;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      View bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later ids are looked up, and any exception
      // from that call propagates from here.
      BannerAdLayoutViewBinding bannerView_ = BannerAdLayoutViewBinding.bind(bannerView);

      id = R.id.btnResumePause;
      ConstraintLayout btnResumePause = ViewBindings.findChildViewById(rootView, id);
      if (btnResumePause == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ConstraintLayout btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStopJourney;
      CardView btnStopJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnStopJourney == null) {
        break missingId;
      }

      id = R.id.card_back;
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_history;
      CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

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

      id = R.id.headerId;
      ConstraintLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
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

      id = R.id.tv_Start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stopStart;
      TextView tvStopStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStopStart == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view; the cast of the root throws
      // ClassCastException if the layout root is another type.
      return new ActivityTrackMeBinding((ConstraintLayout) rootView, bannerLine, bannerView_,
          btnResumePause, btnStart, btnStopJourney, cardBack, cardHistory, clAverageSpeed,
          clDistance, clDuration, clMaxSpeed, cvStartNew, flBannerAd, headerId, ivBack, ivHistory,
          mapView, textView56, tvAvgSp, tvAvgSpeed, tvDis, tvDistance, tvDur, tvDuration, tvMaxSp,
          tvMaxSpeed, tvStart, tvStopStart);
    }
    // getResourceName gives "package:id/entry". If tv_dis is the first absent view, the message
    // reads "Missing required view with ID: garvira.cellphone.lostdevicetracker:id/tv_dis". The
    // name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so a caller never gets a binding with
    // some fields left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
