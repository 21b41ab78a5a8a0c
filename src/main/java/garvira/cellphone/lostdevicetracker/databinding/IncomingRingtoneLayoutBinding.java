/*
 * Binds the views of the incoming_ringtone_layout resource to typed final fields so callers reach
 * them without repeated lookups. Either inflate overload ends in bind, which searches below the
 * root for six required ids in a fixed order. It then either builds the binding or throws, naming
 * the first id it did not find.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

/** An ViewBinding class that allowing you to reference any views in your XML layout.
  *
  * <p>Use the {@code inflate} method to inflate "incoming_ringtone_layout.xml" layout file into {@code IncomingRingtoneLayoutBinding}
  *
  * <pre>
  * IncomingRingtoneLayoutBinding binding = IncomingRingtoneLayoutBinding.inflate(getLayoutInflater())
  * </pre>
  */
public final class IncomingRingtoneLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonId;

  @NonNull
  public final AppCompatButton stopRingToneId;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout topHeader;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * Private so that instances come only from bind, after every view has been found and checked for
   * null.
   */
  private IncomingRingtoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonId, @NonNull AppCompatButton stopRingToneId,
      @NonNull TextView textView8, @NonNull ConstraintLayout topHeader, @NonNull TextView txt1,
      @NonNull TextView txt2) {
    this.rootView = rootView;
    this.backButtonId = backButtonId;
    this.stopRingToneId = stopRingToneId;
    this.textView8 = textView8;
    this.topHeader = topHeader;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingRingtoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingRingtoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.incoming_ringtone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingRingtoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so a break leaves id at the first missing view; with
    // txt1 absent the search stops there and txt2 is never looked up.
    missingId: {
      id = R.id.backButtonId;
      ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
      if (backButtonId == null) {
        break missingId;
      }

      id = R.id.stopRingToneId;
      AppCompatButton stopRingToneId = ViewBindings.findChildViewById(rootView, id);
      if (stopRingToneId == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.top_header;
      ConstraintLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      return new IncomingRingtoneLayoutBinding((ConstraintLayout) rootView, backButtonId,
          stopRingToneId, textView8, topHeader, txt1, txt2);
    }
    // getResourceName yields a name such as package:id/txt1, so the message names the absent view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
