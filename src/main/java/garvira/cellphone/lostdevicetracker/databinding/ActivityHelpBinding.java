/*
 * Binds the activity_help layout's views btnNextStep, flAdNative, pageIndicator and viewPager,
 * plus the included includeShimmer layout wrapped in its own binding. The inflate overloads
 * inflate the layout and call bind, which looks up five children in order and throws a
 * NullPointerException naming the first id not found.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextStep;

  @NonNull
  public final FrameLayout flAdNative;

  /**
   * A nested binding built by LoadingNativeLayout2Binding.bind from the included view, so that
   * layout's children are reached through this field.
   */
  @NonNull
  public final LoadingNativeLayout2Binding includeShimmer;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNextStep,
      @NonNull FrameLayout flAdNative, @NonNull LoadingNativeLayout2Binding includeShimmer,
      @NonNull TabLayout pageIndicator, @NonNull ViewPager2 viewPager) {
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned and bound; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that a break reports the view that was not found.
    int id;
    missingId: {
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
      // Runs only after includeShimmer has passed its null check.
      LoadingNativeLayout2Binding bindingIncludeShimmer = LoadingNativeLayout2Binding.bind(includeShimmer);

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

      return new ActivityHelpBinding((ConstraintLayout) rootView, btnNextStep, flAdNative,
          bindingIncludeShimmer, pageIndicator, viewPager);
    }
    // After a break, turns the stored id into a resource name for the message. For example, if
    // btn_next_step and flAdNative are found but includeShimmer is not, the message names
    // includeShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
