/*
 * Gives typed final fields for the six views of the fragment_on_boarding4 layout: a FrameLayout,
 * an AppCompatImageView, a plain ImageView, two text views and an included layout wrapped as a
 * LoadingNativeLayout4Binding. inflate builds the layout and forwards its root to bind, and bind
 * can also wrap a root inflated elsewhere. bind looks the ids up in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. An instance therefore exists only when
 * all six were found.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class FragmentOnBoarding4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  /**
   * Declared as android.widget.ImageView, not the AppCompat subclass used for imageOnboarding, so
   * AppCompat-only methods need a cast.
   */
  @NonNull
  public final ImageView imvAskPermission;

  /**
   * Wrapped by LoadingNativeLayout4Binding, not the LoadingNativeLayout2Binding that the other
   * onboarding bindings here use.
   */
  @NonNull
  public final LoadingNativeLayout4Binding includeShimmer;

  @NonNull
  public final AppCompatTextView tvHelpDescription1;

  @NonNull
  public final AppCompatTextView tvHelpDescription2;

  private FragmentOnBoarding4Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNative, @NonNull AppCompatImageView imageOnboarding,
      @NonNull ImageView imvAskPermission, @NonNull LoadingNativeLayout4Binding includeShimmer,
      @NonNull AppCompatTextView tvHelpDescription1, @NonNull AppCompatTextView tvHelpDescription2) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
    this.imageOnboarding = imageOnboarding;
    this.imvAskPermission = imvAskPermission;
    this.includeShimmer = includeShimmer;
    this.tvHelpDescription1 = tvHelpDescription1;
    this.tvHelpDescription2 = tvHelpDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the explicit addView below does the
    // attaching, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_on_boarding4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookup order is flAdNative, image_onboarding, imv_askPermission, includeShimmer, then the
    // two text views; the first one that comes back null decides the reported id.
    missingId: {
      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.image_onboarding;
      AppCompatImageView imageOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      id = R.id.imv_askPermission;
      ImageView imvAskPermission = ViewBindings.findChildViewById(rootView, id);
      if (imvAskPermission == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingNativeLayout4Binding binding_includeShimmer = LoadingNativeLayout4Binding.bind(includeShimmer);

      id = R.id.tv_help_description1;
      AppCompatTextView tvHelpDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_help_description2;
      AppCompatTextView tvHelpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element, and the constructor just stores the
      // references it is given.
      return new FragmentOnBoarding4Binding((ConstraintLayout) rootView, flAdNative, imageOnboarding,
          imvAskPermission, binding_includeShimmer, tvHelpDescription1, tvHelpDescription2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
