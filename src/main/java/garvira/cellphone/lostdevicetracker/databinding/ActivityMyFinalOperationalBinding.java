/*
 * Binds the activity_my_final_operational layout into typed fields. These cover the header, the
 * current-device card, the remote-device RecyclerView, ad containers, a Guideline and two included
 * layouts. The inflate overloads build the tree and pass its root to bind. bind runs 19 lookups by
 * id in a fixed order, wraps the banner and shimmer views in their own binding classes, and casts
 * the root for operationRootLytId partway through. Only a fully successful pass reaches the
 * private constructor, so every field is set once and never null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityMyFinalOperationalBinding implements ViewBinding {
  /**
   * The view given to bind. operationRootLytId refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  /**
   * Holds the included banner layout's own binding, so its views are reached through this object
   * rather than found again.
   */
  @NonNull
  public final BannerAdLayoutViewBinding bannerView;

  /**
   * Found by id below the root, so it is a different object from rootView and operationRootLytId
   * even though the type matches.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView currentDeviceCard;

  @NonNull
  public final TextView deviceNameIdActionActivity;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final RelativeLayout headerId;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView imvDeviceCurrent;

  @NonNull
  public final ImageView imvInhand;

  /**
   * Like bannerView, this holds a nested binding rather than the raw included view.
   */
  @NonNull
  public final LoadingNativeLayout1Binding includeShimmer;

  @NonNull
  public final TextView operationGuidline;

  /**
   * Not looked up by id. It is the root itself, so getRoot and this field return the same view.
   */
  @NonNull
  public final ConstraintLayout operationRootLytId;

  @NonNull
  public final RecyclerView remoteDevicesRecyerview;

  @NonNull
  public final TextView selectDeviceId;

  /**
   * A Guideline is a View, so it is found and null-checked the same way as the visible children.
   */
  @NonNull
  public final Guideline snackbarGuidlineId;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView tvCurrentDevice;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null.
   */
  private ActivityMyFinalOperationalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull BannerAdLayoutViewBinding bannerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView currentDeviceCard,
      @NonNull TextView deviceNameIdActionActivity, @NonNull FrameLayout flAdNative,
      @NonNull FrameLayout flBannerAd, @NonNull RelativeLayout headerId, @NonNull ImageView help,
      @NonNull ImageView imvDeviceCurrent, @NonNull ImageView imvInhand,
      @NonNull LoadingNativeLayout1Binding includeShimmer, @NonNull TextView operationGuidline,
      @NonNull ConstraintLayout operationRootLytId,
      @NonNull RecyclerView remoteDevicesRecyerview, @NonNull TextView selectDeviceId,
      @NonNull Guideline snackbarGuidlineId, @NonNull TextView textView2,
      @NonNull TextView titleId, @NonNull TextView tvCurrentDevice) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.bannerView = bannerView;
    this.constraintLayout = constraintLayout;
    this.currentDeviceCard = currentDeviceCard;
    this.deviceNameIdActionActivity = deviceNameIdActionActivity;
    this.flAdNative = flAdNative;
    this.flBannerAd = flBannerAd;
    this.headerId = headerId;
    this.help = help;
    this.imvDeviceCurrent = imvDeviceCurrent;
    this.imvInhand = imvInhand;
    this.includeShimmer = includeShimmer;
    this.operationGuidline = operationGuidline;
    this.operationRootLytId = operationRootLytId;
    this.remoteDevicesRecyerview = remoteDevicesRecyerview;
    this.selectDeviceId = selectDeviceId;
    this.snackbarGuidlineId = snackbarGuidlineId;
    this.textView2 = textView2;
    this.titleId = titleId;
    this.tvCurrentDevice = tvCurrentDevice;
  }

  /**
   * Returns the object bind received. When inflate attached it, this is also the parent's new
   * child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFinalOperationalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root's layout_ attributes are then
    // not turned into LayoutParams, and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFinalOperationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_my_final_operational, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to the parent.
    return bind(root);
  }

  /**
   * The first failed lookup ends the method. With help (9th) and textView2 (17th) both absent,
   * only help is named.
   */
  @NonNull
  public static ActivityMyFinalOperationalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backButtonId;
      // The result type comes from the assignment. A view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.bannerView;
      View bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }
      // The included banner is bound as soon as it is found, before later lookups.
      BannerAdLayoutViewBinding binding_bannerView = BannerAdLayoutViewBinding.bind(bannerView);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.current_device_card;
      CardView currentDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceCard == null) {
        break missingId;
      }

      id = R.id.deviceNameIdActionActivity;
      TextView deviceNameIdActionActivity = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameIdActionActivity == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.flBannerAd;
      FrameLayout flBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (flBannerAd == null) {
        break missingId;
      }

      id = R.id.headerId;
      RelativeLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.imv_device_current;
      ImageView imvDeviceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceCurrent == null) {
        break missingId;
      }

      id = R.id.imv_inhand;
      ImageView imvInhand = ViewBindings.findChildViewById(rootView, id);
      if (imvInhand == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Same nesting as the banner: the stored field is the LoadingNativeLayout1Binding, not the
      // View.
      LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

      id = R.id.operationGuidline;
      TextView operationGuidline = ViewBindings.findChildViewById(rootView, id);
      if (operationGuidline == null) {
        break missingId;
      }

      // Sits after 13 lookups and before 6. A root that is not a ConstraintLayout first reports
      // any earlier missing view as NullPointerException. If those 13 are present, it throws
      // ClassCastException here, and the last six are never checked.
      ConstraintLayout operationRootLytId = (ConstraintLayout) rootView;

      id = R.id.remote_devices_recyerview;
      RecyclerView remoteDevicesRecyerview = ViewBindings.findChildViewById(rootView, id);
      if (remoteDevicesRecyerview == null) {
        break missingId;
      }

      id = R.id.selectDeviceId;
      TextView selectDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceId == null) {
        break missingId;
      }

      id = R.id.snackbar_guidline_id;
      // Checked like any other required child, so a layout without this Guideline cannot be bound.
      Guideline snackbarGuidlineId = ViewBindings.findChildViewById(rootView, id);
      if (snackbarGuidlineId == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleId;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.tv_current_device;
      TextView tvCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and operationRootLytId hold one object.
      return new ActivityMyFinalOperationalBinding((ConstraintLayout) rootView, backButtonId,
          binding_bannerView, constraintLayout, currentDeviceCard, deviceNameIdActionActivity,
          flAdNative, flBannerAd, headerId, help, imvDeviceCurrent, imvInhand, binding_includeShimmer,
          operationGuidline, operationRootLytId, remoteDevicesRecyerview, selectDeviceId,
          snackbarGuidlineId, textView2, titleId, tvCurrentDevice);
    }
    // id holds the missing view's id. An absent list, for example, gives
    // "garvira.cellphone.lostdevicetracker:id/remote_devices_recyerview" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
