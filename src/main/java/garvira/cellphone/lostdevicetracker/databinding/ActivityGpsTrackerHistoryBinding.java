/*
 * Binds the views of the activity_gps_tracker_history layout, including a RecyclerView and a
 * nested banner binding, to final fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks each required child in a fixed order, wraps the included banner view
 * with BannerAdLayoutViewBinding.bind, and returns a binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityGpsTrackerHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bannerLine;

  /**
   * Held as a nested binding, so the banner layout's children are reached through it rather than
   * through this class.
   */
  @NonNull
  public final BannerAdLayoutViewBinding bannerView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityGpsTrackerHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bannerLine, @NonNull BannerAdLayoutViewBinding bannerView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBannerAd, @NonNull ImageView imvBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeading,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.bannerLine = bannerLine;
    this.bannerView = bannerView;
    this.clEmpty = clEmpty;
    this.clTop = clTop;
    this.flBannerAd = flBannerAd;
    this.imvBack = imvBack;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // expects; here the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_gps_tracker_history, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsTrackerHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after it can read the last id tried.
    int id;
    missingId: {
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
      // Reached only when the included view was found, so the nested bind never receives null.
      BannerAdLayoutViewBinding binding_bannerView = BannerAdLayoutViewBinding.bind(bannerView);

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws a ClassCastException.
      return new ActivityGpsTrackerHistoryBinding((ConstraintLayout) rootView, bannerLine,
          binding_bannerView, clEmpty, clTop, flBannerAd, imvBack, recyclerView, tvHeading,
          tvHistory);
    }
    // Converts the id left by the break into a resource name so the message shows which view was
    // not found; for example, if only the first two lookups succeed, it names cl_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
