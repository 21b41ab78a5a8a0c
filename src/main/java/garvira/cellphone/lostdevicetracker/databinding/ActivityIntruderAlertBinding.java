/*
 * Gives typed access to the views of the R.layout.activity_intruder_alert screen, so callers do
 * not have to look each view up by id themselves. A caller gets an instance in one of two ways: it
 * calls an inflate overload, which inflates the layout and passes the root to bind, or it calls
 * bind directly on a root that is already inflated. bind finds each required child in a fixed
 * order and wraps the included shimmer layout in its own binding. Only after every lookup succeeds
 * does it call the private constructor. The first lookup that finds nothing stops the sequence,
 * and bind throws a NullPointerException naming that view's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaygoo.widget.RangeSeekBar;

import garvira.cellphone.lostdevicetracker.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout root through
 * getRoot. All fields are final and are assigned once, in the constructor.
 */
public final class ActivityIntruderAlertBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addEmail;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final ConstraintLayout changePin;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout emailIntruder;

  @NonNull
  public final ConstraintLayout emailLocation;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RelativeLayout headerId;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imvaddEmail;

  @NonNull
  public final ImageView imvalarmTone;

  @NonNull
  public final ImageView imvshowIntruders;

  /**
   * Holds the nested binding of the included layout rather than a raw View. The included layout's
   * inner views are therefore reached through that object.
   */
  @NonNull
  public final LoadingNativeLayout1Binding includeShimmer;

  /**
   * The range slider comes from the com.jaygoo.widget library, not the platform. Its layout id is
   * range_seekbar, and the field uses the camelCase form of that id.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final TextView ringAlarmState;

  @NonNull
  public final ConstraintLayout ringerAlarm;

  @NonNull
  public final ConstraintLayout showIntruders;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final AppCompatButton turnOnButton;

  @NonNull
  public final TextView tvEmailProvider;

  @NonNull
  public final TextView tvNoOfAttempts;

  @NonNull
  public final TextView tvRingSilent;

  @NonNull
  public final TextView tvSelectedNumber;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvaddEmail;

  @NonNull
  public final TextView tvalarmTone;

  @NonNull
  public final TextView tvshowIntruders;

  private ActivityIntruderAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addEmail, @NonNull ImageView backButtonId,
      @NonNull ConstraintLayout changePin, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout emailIntruder,
      @NonNull ConstraintLayout emailLocation, @NonNull FrameLayout flAdNative,
      @NonNull RelativeLayout headerId, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imvaddEmail,
      @NonNull ImageView imvalarmTone, @NonNull ImageView imvshowIntruders,
      @NonNull LoadingNativeLayout1Binding includeShimmer, @NonNull RangeSeekBar rangeSeekbar,
      @NonNull TextView ringAlarmState, @NonNull ConstraintLayout ringerAlarm,
      @NonNull ConstraintLayout showIntruders, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull AppCompatButton turnOnButton, @NonNull TextView tvEmailProvider,
      @NonNull TextView tvNoOfAttempts, @NonNull TextView tvRingSilent,
      @NonNull TextView tvSelectedNumber, @NonNull TextView tvUserEmail, @NonNull TextView tvaddEmail,
      @NonNull TextView tvalarmTone, @NonNull TextView tvshowIntruders) {
    this.rootView = rootView;
    this.addEmail = addEmail;
    this.backButtonId = backButtonId;
    this.changePin = changePin;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.emailIntruder = emailIntruder;
    this.emailLocation = emailLocation;
    this.flAdNative = flAdNative;
    this.headerId = headerId;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imvaddEmail = imvaddEmail;
    this.imvalarmTone = imvalarmTone;
    this.imvshowIntruders = imvshowIntruders;
    this.includeShimmer = includeShimmer;
    this.rangeSeekbar = rangeSeekbar;
    this.ringAlarmState = ringAlarmState;
    this.ringerAlarm = ringerAlarm;
    this.showIntruders = showIntruders;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.turnOnButton = turnOnButton;
    this.tvEmailProvider = tvEmailProvider;
    this.tvNoOfAttempts = tvNoOfAttempts;
    this.tvRingSilent = tvRingSilent;
    this.tvSelectedNumber = tvSelectedNumber;
    this.tvUserEmail = tvUserEmail;
    this.tvaddEmail = tvaddEmail;
    this.tvalarmTone = tvalarmTone;
    this.tvshowIntruders = tvshowIntruders;
  }

  /**
   * Returns the exact root object that was handed to bind. It does not create a new view or copy
   * one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent from which to take layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ActivityIntruderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added by hand
   * afterwards. A non-null parent still supplies the root's layout params during inflation.
   * Passing attachToParent as true requires a non-null parent, because addView is then called on
   * it.
   */
  @NonNull
  public static ActivityIntruderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intruder_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root, rather than the parent, keeps every lookup scoped to this
    // layout's own views.
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere, such as a layout set through setContentView,
   * as long as its descendants carry all the ids looked up below.
   */
  @NonNull
  public static ActivityIntruderAlertBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break and can name the view
    // that was not found.
    int id;
    // Every null check breaks out of this labeled block to the throw below it. Code falls through
    // past the block's end only on a break, because the success path leaves through the return.
    missingId: {
      // The id is stored before each lookup so that it always holds the id being searched when a
      // break happens. findChildViewById returns null when no descendant has that id.
      id = R.id.addEmail;
      ConstraintLayout addEmail = ViewBindings.findChildViewById(rootView, id);
      if (addEmail == null) {
        break missingId;
      }

      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.changePin;
      ConstraintLayout changePin = ViewBindings.findChildViewById(rootView, id);
      if (changePin == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.emailIntruder;
      ConstraintLayout emailIntruder = ViewBindings.findChildViewById(rootView, id);
      if (emailIntruder == null) {
        break missingId;
      }

      id = R.id.emailLocation;
      ConstraintLayout emailLocation = ViewBindings.findChildViewById(rootView, id);
      if (emailLocation == null) {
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imvaddEmail;
      ImageView imvaddEmail = ViewBindings.findChildViewById(rootView, id);
      if (imvaddEmail == null) {
        break missingId;
      }

      id = R.id.imvalarmTone;
      ImageView imvalarmTone = ViewBindings.findChildViewById(rootView, id);
      if (imvalarmTone == null) {
        break missingId;
      }

      id = R.id.imvshowIntruders;
      ImageView imvshowIntruders = ViewBindings.findChildViewById(rootView, id);
      if (imvshowIntruders == null) {
        break missingId;
      }

      // The included layout is fetched as a plain View, because its typed views are resolved by
      // its own binding class in the next step.
      id = R.id.includeShimmer;
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The root of the included layout is handed straight to that layout's binding, and the
      // constructor receives the wrapper instead of the View.
      LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

      // Layout ids written in snake_case become camelCase names here. For example, range_seekbar
      // becomes rangeSeekbar, and tv_no_of_attempts becomes tvNoOfAttempts.
      id = R.id.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.ring_alarm_state;
      TextView ringAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (ringAlarmState == null) {
        break missingId;
      }

      id = R.id.ringerAlarm;
      ConstraintLayout ringerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ringerAlarm == null) {
        break missingId;
      }

      id = R.id.showIntruders;
      ConstraintLayout showIntruders = ViewBindings.findChildViewById(rootView, id);
      if (showIntruders == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.turnOnButton;
      AppCompatButton turnOnButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnButton == null) {
        break missingId;
      }

      id = R.id.tv_email_provider;
      TextView tvEmailProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailProvider == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts;
      TextView tvNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.tvRingSilent;
      TextView tvRingSilent = ViewBindings.findChildViewById(rootView, id);
      if (tvRingSilent == null) {
        break missingId;
      }

      id = R.id.tv_selected_number;
      TextView tvSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tvaddEmail;
      TextView tvaddEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvaddEmail == null) {
        break missingId;
      }

      id = R.id.tvalarmTone;
      TextView tvalarmTone = ViewBindings.findChildViewById(rootView, id);
      if (tvalarmTone == null) {
        break missingId;
      }

      id = R.id.tvshowIntruders;
      TextView tvshowIntruders = ViewBindings.findChildViewById(rootView, id);
      if (tvshowIntruders == null) {
        break missingId;
      }

      // The root is cast only after all lookups have passed. A root that is not a ConstraintLayout
      // therefore fails with a ClassCastException, not the missing-id exception.
      return new ActivityIntruderAlertBinding((ConstraintLayout) rootView, addEmail, backButtonId,
          changePin, constraintLayout3, constraintLayout4, emailIntruder, emailLocation,
          flAdNative, headerId, imageView2, imageView3, imageView4, imvaddEmail, imvalarmTone,
          imvshowIntruders, binding_includeShimmer, rangeSeekbar, ringAlarmState, ringerAlarm,
          showIntruders, textView3, textView4, textView6, textView7, turnOnButton, tvEmailProvider,
          tvNoOfAttempts, tvRingSilent, tvSelectedNumber, tvUserEmail, tvaddEmail, tvalarmTone,
          tvshowIntruders);
    }
    // Example: if addEmail and backButtonId are found but changePin is not, id still holds
    // R.id.changePin. getResourceName then returns the full name of that id, of the form
    // package:id/changePin, which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
