/*
 * Gives typed access to the views of the custom_dialog_permissions layout, whose root must be a
 * CardView. The inflate methods inflate that layout and pass its root to bind. bind finds each
 * required child by ID in a fixed order and builds the binding through the private constructor.
 * The first missing child stops the search and is reported by ID in a NullPointerException.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class CustomDialogPermissionsBinding implements ViewBinding {
  /**
   * Cast from the View given to bind. A root that is not a CardView fails with ClassCastException
   * only after all child lookups succeed, because the cast happens in the final constructor call.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAllowNotfListener;

  @NonNull
  public final TextView btnAllowReadPhnState;

  @NonNull
  public final TextView btnAllowreadContacts;

  @NonNull
  public final TextView headtxt;

  @NonNull
  public final ImageView imvcallAnnouncer;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView txtRPhnState;

  @NonNull
  public final TextView txtReadcont;

  private CustomDialogPermissionsBinding(@NonNull CardView rootView,
      @NonNull TextView btnAllowNotfListener, @NonNull TextView btnAllowReadPhnState,
      @NonNull TextView btnAllowreadContacts, @NonNull TextView headtxt,
      @NonNull ImageView imvcallAnnouncer, @NonNull TextView subtext,
      @NonNull TextView txtRPhnState, @NonNull TextView txtReadcont) {
    this.rootView = rootView;
    this.btnAllowNotfListener = btnAllowNotfListener;
    this.btnAllowReadPhnState = btnAllowReadPhnState;
    this.btnAllowreadContacts = btnAllowreadContacts;
    this.headtxt = headtxt;
    this.imvcallAnnouncer = imvcallAnnouncer;
    this.subtext = subtext;
    this.txtRPhnState = txtRPhnState;
    this.txtReadcont = txtReadcont;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when parent is given, so the value returned is the
    // dialog's own CardView root, which bind requires. Attaching, when asked for, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPermissionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // When several children are missing, the one checked first is reported. For example, if both
      // headtxt and subtext are absent, the message names headtxt.
      id = R.id.btnAllowNotfListener;
      TextView btnAllowNotfListener = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNotfListener == null) {
        break missingId;
      }

      id = R.id.btnAllowReadPhnState;
      TextView btnAllowReadPhnState = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowReadPhnState == null) {
        break missingId;
      }

      id = R.id.btnAllowreadContacts;
      TextView btnAllowreadContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowreadContacts == null) {
        break missingId;
      }

      id = R.id.headtxt;
      TextView headtxt = ViewBindings.findChildViewById(rootView, id);
      if (headtxt == null) {
        break missingId;
      }

      id = R.id.imvcallAnnouncer;
      ImageView imvcallAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (imvcallAnnouncer == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.txtRPhnState;
      TextView txtRPhnState = ViewBindings.findChildViewById(rootView, id);
      if (txtRPhnState == null) {
        break missingId;
      }

      id = R.id.txtReadcont;
      TextView txtReadcont = ViewBindings.findChildViewById(rootView, id);
      if (txtReadcont == null) {
        break missingId;
      }

      // This is the only successful exit, and every argument was checked against null above, so
      // each @NonNull field is set.
      return new CustomDialogPermissionsBinding((CardView) rootView, btnAllowNotfListener,
          btnAllowReadPhnState, btnAllowreadContacts, headtxt, imvcallAnnouncer, subtext,
          txtRPhnState, txtReadcont);
    }
    // id still holds the ID whose lookup failed, for example
    // garvira.cellphone.lostdevicetracker:id/subtext when subtext is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child; a partially filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
