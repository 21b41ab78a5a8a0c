/*
 * Exposes the views of the layout_admob_native_ad_home_screen layout as typed fields, with a
 * NativeAdView as root. inflate builds the view tree and passes the root to bind. bind looks up
 * eight required children in a fixed order and stops at the first absent one, throwing with its
 * resource name; if none is absent it builds the binding. The root is stored twice, as rootView
 * for getRoot and as the public unifiedNativeAdView.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import garvira.cellphone.lostdevicetracker.R;

/** An ViewBinding class that allowing you to reference any views in your XML layout.
  *
  * <p>Use the {@code inflate} method to inflate "layout_admob_native_ad_home_screen.xml" layout file into {@code LayoutAdmobNativeAdHomeScreenBinding}
  *
  * <pre>
  * LayoutAdmobNativeAdHomeScreenBinding binding = LayoutAdmobNativeAdHomeScreenBinding.inflate(getLayoutInflater())
  * </pre>
  */
public final class LayoutAdmobNativeAdHomeScreenBinding implements ViewBinding {

  /**
   * Returned by getRoot and typed as NativeAdView, so the layout root must be one for bind's casts
   * to succeed.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Same object as rootView, exposed publicly so callers can reach the ad view as a field.
   */
  @NonNull
  public final NativeAdView unifiedNativeAdView;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private LayoutAdmobNativeAdHomeScreenBinding(@NonNull NativeAdView rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adLabel, @NonNull MediaView adMedia,
      @NonNull ConstraintLayout constraintLayout7, @NonNull RatingBar ratingBar,
      @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adLabel = adLabel;
    this.adMedia = adMedia;
    this.constraintLayout7 = constraintLayout7;
    this.ratingBar = ratingBar;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdmobNativeAdHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdmobNativeAdHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null because addView is invoked on it; with a
    // null parent the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.layout_admob_native_ad_home_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdmobNativeAdHomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, the labelled break leaves it at the id that
    // failed; a layout lacking ratingBar but holding the rest reports ratingBar.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adLabel;
      TextView adLabel = ViewBindings.findChildViewById(rootView, id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, because findChildViewById searches only
      // the root's descendants; it ends up as the same object as rootView.
      NativeAdView unifiedNativeAdView = (NativeAdView) rootView;

      return new LayoutAdmobNativeAdHomeScreenBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adLabel, adMedia, constraintLayout7, ratingBar,
          unifiedNativeAdView);
    }
    // The message shows the full resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
