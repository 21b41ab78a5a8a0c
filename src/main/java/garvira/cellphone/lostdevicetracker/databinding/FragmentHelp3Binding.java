/*
 * Binds the third help screen layout. Its ConstraintLayout root contains an ad FrameLayout, an
 * onboarding image, an included layout bound through LoadingNativeLayout2Binding, three CardViews,
 * one text view and three inner ConstraintLayouts. The inflate overloads produce a root and pass
 * it to bind, the only place a binding is constructed. bind looks up ten children in declaration
 * order and stops at the first absent one, so a returned binding always holds every view.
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

public final class FragmentHelp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final AppCompatImageView imageOnboarding;

  @NonNull
  public final LoadingNativeLayout2Binding includeShimmer;

  /**
   * Bound to id iv_ad_free1 and typed as CardView; the two fields below follow the same pattern
   * with their own numbers.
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
   * Although named like the text field above, this field and the next two are ConstraintLayouts
   * found by ids tv_help_description1 to tv_help_description3.
   */
  @NonNull
  public final ConstraintLayout tvHelpDescription1;

  @NonNull
  public final ConstraintLayout tvHelpDescription2;

  @NonNull
  public final ConstraintLayout tvHelpDescription3;

  private FragmentHelp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNative, @NonNull AppCompatImageView imageOnboarding,
      @NonNull LoadingNativeLayout2Binding includeShimmer, @NonNull CardView ivAdFree1,
      @NonNull CardView ivAdFree2, @NonNull CardView ivAdFree3,
      @NonNull AppCompatTextView tvHelpDescription,
      @NonNull ConstraintLayout tvHelpDescription1,
      @NonNull ConstraintLayout tvHelpDescription2,
      @NonNull ConstraintLayout tvHelpDescription3) {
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
  public static FragmentHelp3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below rather than by the inflater, so the view
    // is added once; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_help3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelp3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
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
      // Built before the CardView and text lookups, so this nested binding exists even when a
      // later lookup in this method fails.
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
      // The id tv_help_description1 is read here as a ConstraintLayout; if the layout gives it a
      // different class, the assignment throws ClassCastException instead of breaking out.
      ConstraintLayout tvHelpDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription1 == null) {
        break missingId;
      }

      id = R.id.tv_help_description2;
      ConstraintLayout tvHelpDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription2 == null) {
        break missingId;
      }

      // Example: if all nine earlier lookups succeed but this one returns null, id is
      // R.id.tv_help_description3 when the block ends, and that name appears in the exception.
      id = R.id.tv_help_description3;
      ConstraintLayout tvHelpDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription3 == null) {
        break missingId;
      }

      return new FragmentHelp3Binding((ConstraintLayout) rootView, flAdNative, imageOnboarding,
          binding_includeShimmer, ivAdFree1, ivAdFree2, ivAdFree3, tvHelpDescription,
          tvHelpDescription1, tvHelpDescription2, tvHelpDescription3);
    }
    // Reached only by a break, so id names the first lookup, in declaration order, that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
