/*
 * Gives typed access to the onboarding layout's pager, its tab indicator, a next-step text view,
 * an ad container and an included shimmer layout. bind checks each one by id in a fixed order and
 * wraps the included shimmer view in LoadingNativeLayout2Binding. Only then does it construct the
 * holder. An absent view stops bind with a NullPointerException that names the resource. inflate
 * and getRoot work as in the other bindings, with a ConstraintLayout at the top.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * A nested binding, so the shimmer placeholder's own views are reached through this field.
   */
  @NonNull
  public final LoadingNativeLayout2Binding includeShimmer;

  @NonNull
  public final TabLayout pageIndicator;

  /**
   * The ViewPager2 and the TabLayout are only held here; nothing in this class links them to each
   * other.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNextStep, @NonNull FrameLayout flAdNative,
      @NonNull LoadingNativeLayout2Binding includeShimmer, @NonNull TabLayout pageIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.flAdNative = flAdNative;
    this.includeShimmer = includeShimmer;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id btn_next_step maps to the field btnNextStep. Ids are checked in this order, so a
      // missing btn_next_step is reported before any other absent view.
      id = R.id.btn_next_step;
      TextView btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // Runs only after the null check above, and the nested bind receives the included layout's
      // root view.
      LoadingNativeLayout2Binding binding_includeShimmer = LoadingNativeLayout2Binding.bind(includeShimmer);

      id = R.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise ClassCastException is thrown after all
      // the lookups pass.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, btnNextStep, flAdNative,
          binding_includeShimmer, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
