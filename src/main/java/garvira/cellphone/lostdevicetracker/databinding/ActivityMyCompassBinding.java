/*
 * Binds the activity_my_compass layout: a back image, the CompassView from the app's utils
 * package, a native-ad FrameLayout, a header and an included shimmer layout. inflate builds the
 * tree, may attach it, and calls bind. bind looks up the five children in a fixed order, stops at
 * the first one missing, and wraps the included layout in LoadingNativeLayout1Binding. Only after
 * all five are found does it build the instance.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;
import garvira.cellphone.lostdevicetracker.utils.CompassView;

public final class ActivityMyCompassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final CompassView compass;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RelativeLayout headerId;

  /**
   * Holds the included layout's binding, not the raw View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LoadingNativeLayout1Binding includeShimmer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityMyCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull CompassView compass, @NonNull FrameLayout flAdNative,
      @NonNull RelativeLayout headerId, @NonNull LoadingNativeLayout1Binding includeShimmer) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.compass = compass;
    this.flAdNative = flAdNative;
    this.headerId = headerId;
    this.includeShimmer = includeShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no parent to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. Attaching happens separately, so the root is what
    // reaches bind.
    View root = inflater.inflate(R.layout.activity_my_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCompassBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.compass;
      // Found like the platform views. If this id sits on a view that is not a CompassView, the
      // assignment throws ClassCastException instead of the missing-view message.
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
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
      // Bound right after it is found, before the root cast below.
      LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

      // The cast runs last, so a non-ConstraintLayout root is reported only once all five children
      // exist.
      return new ActivityMyCompassBinding((ConstraintLayout) rootView, backButtonId, compass,
          flAdNative, headerId, binding_includeShimmer);
    }
    // id names the first absent child in lookup order. With both compass (2nd) and includeShimmer
    // (5th) absent, compass is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
