/*
 * Binds the views of the activity_anti_pocket layout to typed fields so callers can reach them
 * without repeated id lookups. Both inflate overloads end in bind, which finds each required child
 * by id and builds the binding, or throws if any child is absent. The included shimmer placeholder
 * is exposed as its own nested binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityAntiPocketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final AppCompatButton handleWhistleService;

  @NonNull
  public final RelativeLayout headerId;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, so its views are
   * reached through its own fields.
   */
  @NonNull
  public final LoadingCustomNativeAdmobMediaBinding includeShimmer;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAntiPocketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull CardView cardView, @NonNull FrameLayout flAdNative,
      @NonNull AppCompatButton handleWhistleService, @NonNull RelativeLayout headerId,
      @NonNull LoadingCustomNativeAdmobMediaBinding includeShimmer,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.cardView = cardView;
    this.flAdNative = flAdNative;
    this.handleWhistleService = handleWhistleService;
    this.headerId = headerId;
    this.includeShimmer = includeShimmer;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiPocketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiPocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here and the view is added separately, so the returned
    // root is the layout's own root. Because addView is called on parent, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_anti_pocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiPocketBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break skips the return and reaches the exception below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.handleWhistleService;
      AppCompatButton handleWhistleService = ViewBindings.findChildViewById(rootView, id);
      if (handleWhistleService == null) {
        break missingId;
      }

      id = R.id.headerId;
      RelativeLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Found as a plain View because the included layout's root becomes the nested binding's
      // root. Calling bind on it then resolves that layout's children.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      LoadingCustomNativeAdmobMediaBinding binding_includeShimmer = LoadingCustomNativeAdmobMediaBinding.bind(includeShimmer);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout.
      return new ActivityAntiPocketBinding((ConstraintLayout) rootView, backButtonId, cardView,
          flAdNative, handleWhistleService, headerId, binding_includeShimmer, textView5);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/cardView, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
