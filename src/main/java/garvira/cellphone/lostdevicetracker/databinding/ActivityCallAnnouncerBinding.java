/*
 * Binds the views of the activity_call_announcer layout to typed, final fields so callers can
 * reach them without doing their own lookups. A caller either calls inflate, which builds the view
 * tree from the layout resource and passes its root to bind, or calls bind directly on a tree that
 * already exists. bind resolves thirty-five child IDs in a fixed order and reaches the constructor
 * only after every lookup has returned non-null; otherwise it throws. The instance holds only
 * these references, and getRoot returns the same root view that was passed to bind.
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

public final class ActivityCallAnnouncerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows ViewBinding's View return type
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final ConstraintLayout callerName;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView edtAfterAnnounce;

  @NonNull
  public final TextView edtBeforeAnnounce;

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
  public final ImageView imvSpeechbutton;

  @NonNull
  public final ImageView imvcallerName;

  @NonNull
  public final ImageView imvunknownNumbers;

  /**
   * A nested binding object for the included layout rather than a View; the views inside the
   * include are reached through that object's own fields.
   */
  @NonNull
  public final LoadingNativeLayout1Binding includeShimmer;

  @NonNull
  public final ConstraintLayout onRingerMode;

  @NonNull
  public final ConstraintLayout onSilentMode;

  @NonNull
  public final ConstraintLayout onVibrateMode;

  /**
   * Third-party range slider from com.jaygoo.widget; this class only looks it up and stores it.
   */
  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final ConstraintLayout testSpeechButton;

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
  public final TextView tvAfterAnnounce;

  @NonNull
  public final TextView tvBeforeAnnounce;

  @NonNull
  public final TextView tvNoOfAnnouncement;

  @NonNull
  public final TextView tvRingSilent;

  @NonNull
  public final TextView tvSelectedNumber;

  @NonNull
  public final TextView tvSpeechbutton;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvcallerName;

  @NonNull
  public final TextView tvunknownNumbers;

  @NonNull
  public final ConstraintLayout unknownNumbers;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Parameters follow
   * the same order as the fields and as the arguments in bind, and many of them share a type, so
   * reordering them would compile but swap references without any error.
   */
  private ActivityCallAnnouncerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull ConstraintLayout callerName,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView edtAfterAnnounce, @NonNull TextView edtBeforeAnnounce,
      @NonNull FrameLayout flAdNative, @NonNull RelativeLayout headerId, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imvSpeechbutton,
      @NonNull ImageView imvcallerName, @NonNull ImageView imvunknownNumbers,
      @NonNull LoadingNativeLayout1Binding includeShimmer, @NonNull ConstraintLayout onRingerMode,
      @NonNull ConstraintLayout onSilentMode, @NonNull ConstraintLayout onVibrateMode,
      @NonNull RangeSeekBar rangeSeekbar, @NonNull ConstraintLayout testSpeechButton,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull AppCompatButton turnOnButton,
      @NonNull TextView tvAfterAnnounce, @NonNull TextView tvBeforeAnnounce,
      @NonNull TextView tvNoOfAnnouncement, @NonNull TextView tvRingSilent,
      @NonNull TextView tvSelectedNumber, @NonNull TextView tvSpeechbutton, @NonNull TextView tvText,
      @NonNull TextView tvcallerName, @NonNull TextView tvunknownNumbers,
      @NonNull ConstraintLayout unknownNumbers) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.callerName = callerName;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.edtAfterAnnounce = edtAfterAnnounce;
    this.edtBeforeAnnounce = edtBeforeAnnounce;
    this.flAdNative = flAdNative;
    this.headerId = headerId;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imvSpeechbutton = imvSpeechbutton;
    this.imvcallerName = imvcallerName;
    this.imvunknownNumbers = imvunknownNumbers;
    this.includeShimmer = includeShimmer;
    this.onRingerMode = onRingerMode;
    this.onSilentMode = onSilentMode;
    this.onVibrateMode = onVibrateMode;
    this.rangeSeekbar = rangeSeekbar;
    this.testSpeechButton = testSpeechButton;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.turnOnButton = turnOnButton;
    this.tvAfterAnnounce = tvAfterAnnounce;
    this.tvBeforeAnnounce = tvBeforeAnnounce;
    this.tvNoOfAnnouncement = tvNoOfAnnouncement;
    this.tvRingSilent = tvRingSilent;
    this.tvSelectedNumber = tvSelectedNumber;
    this.tvSpeechbutton = tvSpeechbutton;
    this.tvText = tvText;
    this.tvcallerName = tvcallerName;
    this.tvunknownNumbers = tvunknownNumbers;
    this.unknownNumbers = unknownNumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is inflated without a parent to resolve its
   * layout parameters and is left unattached.
   */
  @NonNull
  public static ActivityCallAnnouncerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAnnouncerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout's own root; with true,
    // LayoutInflater would return parent instead. parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_call_announcer, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument overload passes false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root that was inflated elsewhere, as long as it is a ConstraintLayout that
   * holds every ID checked below.
   */
  @NonNull
  public static ActivityCallAnnouncerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing ends the block and is reported by ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it, with id
    // still holding the ID that failed; only the return at the end of the block avoids that path.
    missingId: {
      id = R.id.backButtonId;
      // findChildViewById searches the views beneath rootView. Its generic result is cast to the
      // declared type at this assignment, so a view with this ID but a different class throws
      // ClassCastException here rather than reaching the error path.
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.callerName;
      ConstraintLayout callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first absence is reported: if
      // constraintLayout3 and textView6 were both missing, the error names constraintLayout3, and
      // textView6 is never checked.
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

      id = R.id.edt_after_announce;
      TextView edtAfterAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (edtAfterAnnounce == null) {
        break missingId;
      }

      id = R.id.edt_before_announce;
      TextView edtBeforeAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (edtBeforeAnnounce == null) {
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

      id = R.id.imvSpeechbutton;
      ImageView imvSpeechbutton = ViewBindings.findChildViewById(rootView, id);
      if (imvSpeechbutton == null) {
        break missingId;
      }

      id = R.id.imvcallerName;
      ImageView imvcallerName = ViewBindings.findChildViewById(rootView, id);
      if (imvcallerName == null) {
        break missingId;
      }

      id = R.id.imvunknownNumbers;
      ImageView imvunknownNumbers = ViewBindings.findChildViewById(rootView, id);
      if (imvunknownNumbers == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // The include's root is fetched as a plain View because its typed fields come from a
      // separate binding rather than from this layout.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups,
      // so any exception from LoadingNativeLayout1Binding.bind is raised ahead of a later missing
      // ID in this layout.
      LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

      id = R.id.onRingerMode;
      ConstraintLayout onRingerMode = ViewBindings.findChildViewById(rootView, id);
      if (onRingerMode == null) {
        break missingId;
      }

      id = R.id.onSilentMode;
      ConstraintLayout onSilentMode = ViewBindings.findChildViewById(rootView, id);
      if (onSilentMode == null) {
        break missingId;
      }

      id = R.id.onVibrateMode;
      ConstraintLayout onVibrateMode = ViewBindings.findChildViewById(rootView, id);
      if (onVibrateMode == null) {
        break missingId;
      }

      id = R.id.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R.id.testSpeechButton;
      ConstraintLayout testSpeechButton = ViewBindings.findChildViewById(rootView, id);
      if (testSpeechButton == null) {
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

      id = R.id.tv_after_announce;
      TextView tvAfterAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_before_announce;
      TextView tvBeforeAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_no_of_announcement;
      TextView tvNoOfAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAnnouncement == null) {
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

      id = R.id.tvSpeechbutton;
      TextView tvSpeechbutton = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechbutton == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvcallerName;
      TextView tvcallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvcallerName == null) {
        break missingId;
      }

      id = R.id.tvunknownNumbers;
      TextView tvunknownNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvunknownNumbers == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control fall through to the constructor call.
      id = R.id.unknownNumbers;
      ConstraintLayout unknownNumbers = ViewBindings.findChildViewById(rootView, id);
      if (unknownNumbers == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException even when all thirty-five children were found.
      return new ActivityCallAnnouncerBinding((ConstraintLayout) rootView, backButtonId, callerName,
          constraintLayout3, constraintLayout4, edtAfterAnnounce, edtBeforeAnnounce, flAdNative,
          headerId, imageView2, imageView3, imageView4, imvSpeechbutton, imvcallerName,
          imvunknownNumbers, binding_includeShimmer, onRingerMode, onSilentMode, onVibrateMode,
          rangeSeekbar, testSpeechButton, textView3, textView4, textView6, textView7, turnOnButton,
          tvAfterAnnounce, tvBeforeAnnounce, tvNoOfAnnouncement, tvRingSilent, tvSelectedNumber,
          tvSpeechbutton, tvText, tvcallerName, tvunknownNumbers, unknownNumbers);
    }
    // Reached only through a break. getResourceName turns the integer ID back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as a NullPointerException carrying the full resource name, for
    // example "Missing required view with ID: garvira.cellphone.lostdevicetracker:id/headerId".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
