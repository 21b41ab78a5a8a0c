/*
 * Binds the item_view_gps_history layout to typed public view fields so the rest of the code can
 * fill them without repeated lookups. Both inflate overloads end in bind, which walks every
 * required id in a fixed sequence, keeping the current id in one variable so the first absent view
 * can be named in the thrown exception. bind calls the private constructor only when all lookups
 * succeed, so a built instance has no null field. rootView and itemView hold the same
 * ConstraintLayout, the root of the inflated tree.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

/** An ViewBinding class that allowing you to reference any views in your XML layout.
  *
  * <p>Use the {@code inflate} method to inflate "item_view_gps_history.xml" layout file into {@code ItemViewGpsHistoryBinding}
  *
  * <pre>
  * ItemViewGpsHistoryBinding binding = ItemViewGpsHistoryBinding.inflate(getLayoutInflater())
  * </pre>
  */
public final class ItemViewGpsHistoryBinding implements ViewBinding {

  /**
   * Kept private and returned through getRoot; the public itemView field refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so the layout must declare a CardView or subclass at this id; otherwise the
   * assignment of findChildViewById's result in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView btnDeleteJourney;

  /**
   * clAverageSpeed through clSmall are nested ConstraintLayouts found below the root, unlike
   * itemView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clAverageSpeed;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final ConstraintLayout clLarge;

  @NonNull
  public final ConstraintLayout clMaxSpeed;

  @NonNull
  public final ConstraintLayout clSmall;

  /**
   * Public alias of the root; holds the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivPathSmall;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView textView56;

  @NonNull
  public final TextView tvAvgSp;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationMain;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvMaxSp;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSmallDateTime;

  @NonNull
  public final TextView tvSmallDuration;

  @NonNull
  public final TextView tvSmallTrackTitle;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvTrackTitle;

  /**
   * Private; bind is the only caller and passes references it has already checked, giving rootView
   * and itemView the same object.
   */
  private ItemViewGpsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnDeleteJourney, @NonNull ConstraintLayout clAverageSpeed,
      @NonNull ConstraintLayout clDistance, @NonNull ConstraintLayout clDuration,
      @NonNull ConstraintLayout clLarge, @NonNull ConstraintLayout clMaxSpeed,
      @NonNull ConstraintLayout clSmall, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivExpand, @NonNull ImageView ivPathSmall, @NonNull ImageView ivStart,
      @NonNull TextView textView56, @NonNull TextView tvAvgSp, @NonNull TextView tvAvgSpeed,
      @NonNull TextView tvDateTime, @NonNull TextView tvDis, @NonNull TextView tvDistance,
      @NonNull TextView tvDur, @NonNull TextView tvDuration, @NonNull TextView tvDurationMain,
      @NonNull TextView tvE, @NonNull TextView tvEndLocation, @NonNull TextView tvMaxSp,
      @NonNull TextView tvMaxSpeed, @NonNull TextView tvS, @NonNull TextView tvSmallDateTime,
      @NonNull TextView tvSmallDuration, @NonNull TextView tvSmallTrackTitle,
      @NonNull TextView tvStartLocation, @NonNull TextView tvTrackTitle) {
    this.rootView = rootView;
    this.btnDeleteJourney = btnDeleteJourney;
    this.clAverageSpeed = clAverageSpeed;
    this.clDistance = clDistance;
    this.clDuration = clDuration;
    this.clLarge = clLarge;
    this.clMaxSpeed = clMaxSpeed;
    this.clSmall = clSmall;
    this.itemView = itemView;
    this.ivExpand = ivExpand;
    this.ivPathSmall = ivPathSmall;
    this.ivStart = ivStart;
    this.textView56 = textView56;
    this.tvAvgSp = tvAvgSp;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDateTime = tvDateTime;
    this.tvDis = tvDis;
    this.tvDistance = tvDistance;
    this.tvDur = tvDur;
    this.tvDuration = tvDuration;
    this.tvDurationMain = tvDurationMain;
    this.tvE = tvE;
    this.tvEndLocation = tvEndLocation;
    this.tvMaxSp = tvMaxSp;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvS = tvS;
    this.tvSmallDateTime = tvSmallDateTime;
    this.tvSmallDuration = tvSmallDuration;
    this.tvSmallTrackTitle = tvSmallTrackTitle;
    this.tvStartLocation = tvStartLocation;
    this.tvTrackTitle = tvTrackTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView, the top of the inflated tree, which is also what itemView holds.
    return rootView;
  }

  @NonNull
  public static ItemViewGpsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the new tree detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGpsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params, and
    // attaching, if asked for, happens in addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_view_gps_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGpsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each block assigns id before its lookup, so breaking out of the labelled block leaves id at
    // the view that failed and skips all remaining lookups.
    missingId: {
      id = R.id.btnDeleteJourney;
      CardView btnDeleteJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteJourney == null) {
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

      id = R.id.cl_large;
      ConstraintLayout clLarge = ViewBindings.findChildViewById(rootView, id);
      if (clLarge == null) {
        break missingId;
      }

      id = R.id.cl_max_speed;
      ConstraintLayout clMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clMaxSpeed == null) {
        break missingId;
      }

      id = R.id.cl_small;
      ConstraintLayout clSmall = ViewBindings.findChildViewById(rootView, id);
      if (clSmall == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, because that helper searches only the
      // root's descendants; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_path_small;
      ImageView ivPathSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPathSmall == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported when several are missing: with tv_dis and
      // tv_e both absent, tv_dis is named because it is checked first.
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

      id = R.id.tv_dateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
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

      id = R.id.tv_duration_main;
      TextView tvDurationMain = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMain == null) {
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

      id = R.id.tv_small_dateTime;
      TextView tvSmallDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDateTime == null) {
        break missingId;
      }

      id = R.id.tv_small_duration;
      TextView tvSmallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallDuration == null) {
        break missingId;
      }

      id = R.id.tv_small_track_title;
      TextView tvSmallTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTrackTitle == null) {
        break missingId;
      }

      id = R.id.tv_startLocation;
      TextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // tv_track_title is the last required view; getting past its check means every lookup
      // succeeded.
      id = R.id.tv_track_title;
      TextView tvTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the type TextView, so
      // a swap would still compile while binding the wrong views.
      return new ItemViewGpsHistoryBinding((ConstraintLayout) rootView, btnDeleteJourney,
          clAverageSpeed, clDistance, clDuration, clLarge, clMaxSpeed, clSmall, itemView, ivExpand,
          ivPathSmall, ivStart, textView56, tvAvgSp, tvAvgSpeed, tvDateTime, tvDis, tvDistance,
          tvDur, tvDuration, tvDurationMain, tvE, tvEndLocation, tvMaxSp, tvMaxSpeed, tvS,
          tvSmallDateTime, tvSmallDuration, tvSmallTrackTitle, tvStartLocation, tvTrackTitle);
    }
    // Turns the failing id into a name like package:id/tv_e for the message, then throws
    // NullPointerException to report the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
