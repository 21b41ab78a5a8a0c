/*
 * Gives typed final fields for the ten views of the fragment_on_boarding3 layout, among them three
 * CardViews, three ConstraintLayout containers and an included layout wrapped as a
 * LoadingNativeLayout2Binding. inflate builds the layout and passes its root to bind, which can
 * also take a root inflated elsewhere. bind looks up the ids in a fixed order, stops at the first
 * one that is absent and reports it by resource name in a NullPointerException. The private
 * constructor runs only when every lookup succeeds, so each field of a returned instance is
 * non-null.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class FragmentOnBoarding3Binding implements ViewBinding {
  /**
   * Returned by getRoot; its type comes from the cast in bind, so the layout's root element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final LoadingNativeLayout2Binding includeShimmer;

  /**
   * ivAdFree1 to ivAdFree3 are typed CardView, so only CardView and ViewGroup methods are
   * available on them without a cast.
   */
  @NonNull
  public final CardView ivAdFree1;

  @NonNull
  public final CardView ivAdFree2;

  @NonNull
  public final CardView ivAdFree3;

  @NonNull
  public final AppCompatTextView tvHelpDescription;

  /**
   * tvHelpDescription1 to tvHelpDescription3 are ConstraintLayout containers, while
   * tvHelpDescription alone is an AppCompatTextView.
   */
  @NonNull
  public final ConstraintLayout tvHelpDescription1;

  @NonNull
  public final ConstraintLayout tvHelpDescription2;

  @NonNull
  public final ConstraintLayout tvHelpDescription3;

  private FragmentOnBoarding3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNative, @NonNull AppCompatImageView imageOnboarding,
      @NonNull LoadingNativeLayout2Binding includeShimmer, @NonNull CardView ivAdFree1,
      @NonNull CardView ivAdFree2, @NonNull CardView ivAdFree3,
      @NonNull AppCompatTextView tvHelpDescription, @NonNull ConstraintLayout tvHelpDescription1,
      @NonNull ConstraintLayout tvHelpDescription2, @NonNull ConstraintLayout tvHelpDescription3) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
    this.imageOnboarding = imageOnboarding;
    this.includeShimmer = includeShimmer;
    this.ivAdFree1 = ivAdFree1;
    this.ivAdFree2 = ivAdFree2;
    this.ivAdFree3 = ivAdFree3;
    this.tvHelpDescription = tvHelpDescription;
    this.tvHelpDescription1 = tvHelpDescription1;
    this.tvHelpDescription2 = tvHelpDescription2;
    this.tvHelpDescription3 = tvHelpDescription3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached separately and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is overwritten before each of the nine lookups, so after a break it still holds the
    // failing one: if only iv_ad_free2 is missing, the first four lookups succeed and the message
    // names iv_ad_free2.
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

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding's bind before the cards are checked, so
      // the nested binding is dropped if one of them is missing.
      LoadingNativeLayout2Binding binding_includeShimmer = LoadingNativeLayout2Binding.bind(includeShimmer);

      id = R.id.iv_ad_free1;
      CardView ivAdFree1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_free2;
      CardView ivAdFree2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree2 == null) {
        break missingId;
      }

      id = R.id.iv_ad_free3;
      CardView ivAdFree3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFree3 == null) {
        break missingId;
      }

      id = R.id.tv_help_description;
      AppCompatTextView tvHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription == null) {
        break missingId;
      }

      id = R.id.tv_help_description1;
      ConstraintLayout tvHelpDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_help_description2;
      ConstraintLayout tvHelpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_help_description3;
      ConstraintLayout tvHelpDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription3 == null) {
        break missingId;
      }

      return new FragmentOnBoarding3Binding((ConstraintLayout) rootView, flAdNative, imageOnboarding,
          binding_includeShimmer, ivAdFree1, ivAdFree2, ivAdFree3, tvHelpDescription,
          tvHelpDescription1, tvHelpDescription2, tvHelpDescription3);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
