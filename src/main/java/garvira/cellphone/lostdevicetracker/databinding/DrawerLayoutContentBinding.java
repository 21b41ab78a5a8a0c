/*
 * Binds the navigation drawer content layout: a ConstraintLayout root holding two text views, a
 * profile image, a CardView and eight LinearLayout menu entries. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind, and both paths end in
 * bind. bind looks up every child by id before any binding object is built. The fields are final
 * and set only in the private constructor, so a binding either has all twelve views or is never
 * created.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

/**
 * Each public field is fixed at construction and refers to a view found inside rootView.
 */
public final class DrawerLayoutContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the view with id User_name.
   */
  @NonNull
  public final TextView UserName;

  @NonNull
  public final LinearLayout exitAppDrawerId;

  @NonNull
  public final LinearLayout homeDrawerId;

  @NonNull
  public final LinearLayout languageDrawerId;

  @NonNull
  public final LinearLayout phoneLocationDrawerId;

  @NonNull
  public final LinearLayout privacyPolicyDrawerId;

  @NonNull
  public final LinearLayout profileDrawerId;

  @NonNull
  public final CardView roundCornerId;

  @NonNull
  public final LinearLayout shareAppDrawerId;

  @NonNull
  public final TextView txEmail;

  @NonNull
  public final LinearLayout unInstallAppDrawerId;

  @NonNull
  public final ImageView userProfileImg;

  private DrawerLayoutContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView UserName, @NonNull LinearLayout exitAppDrawerId,
      @NonNull LinearLayout homeDrawerId, @NonNull LinearLayout languageDrawerId,
      @NonNull LinearLayout phoneLocationDrawerId, @NonNull LinearLayout privacyPolicyDrawerId,
      @NonNull LinearLayout profileDrawerId, @NonNull CardView roundCornerId,
      @NonNull LinearLayout shareAppDrawerId, @NonNull TextView txEmail,
      @NonNull LinearLayout unInstallAppDrawerId, @NonNull ImageView userProfileImg) {
    this.rootView = rootView;
    this.UserName = UserName;
    this.exitAppDrawerId = exitAppDrawerId;
    this.homeDrawerId = homeDrawerId;
    this.languageDrawerId = languageDrawerId;
    this.phoneLocationDrawerId = phoneLocationDrawerId;
    this.privacyPolicyDrawerId = privacyPolicyDrawerId;
    this.profileDrawerId = profileDrawerId;
    this.roundCornerId = roundCornerId;
    this.shareAppDrawerId = shareAppDrawerId;
    this.txEmail = txEmail;
    this.unInstallAppDrawerId = unInstallAppDrawerId;
    this.userProfileImg = userProfileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below so the root is added to parent exactly once; a null
    // parent with attachToParent true fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.drawer_layout_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in a fixed order and stop at the first null. Example: if User_name and
    // exitAppDrawerId are found but homeDrawerId is not, id still holds R.id.homeDrawerId when the
    // block is left, so the message names that id and the later nine views are never searched.
    missingId: {
      id = R.id.User_name;
      TextView UserName = ViewBindings.findChildViewById(rootView, id);
      if (UserName == null) {
        break missingId;
      }

      id = R.id.exitAppDrawerId;
      LinearLayout exitAppDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (exitAppDrawerId == null) {
        break missingId;
      }

      id = R.id.homeDrawerId;
      LinearLayout homeDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerId == null) {
        break missingId;
      }

      id = R.id.languageDrawerId;
      LinearLayout languageDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (languageDrawerId == null) {
        break missingId;
      }

      id = R.id.phoneLocationDrawerId;
      LinearLayout phoneLocationDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (phoneLocationDrawerId == null) {
        break missingId;
      }

      id = R.id.privacyPolicyDrawerId;
      LinearLayout privacyPolicyDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyDrawerId == null) {
        break missingId;
      }

      id = R.id.profileDrawerId;
      LinearLayout profileDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (profileDrawerId == null) {
        break missingId;
      }

      id = R.id.roundCornerId;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but another class throws ClassCastException rather than being reported as
      // missing.
      CardView roundCornerId = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerId == null) {
        break missingId;
      }

      id = R.id.shareAppDrawerId;
      LinearLayout shareAppDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (shareAppDrawerId == null) {
        break missingId;
      }

      id = R.id.tx_email;
      TextView txEmail = ViewBindings.findChildViewById(rootView, id);
      if (txEmail == null) {
        break missingId;
      }

      id = R.id.unInstallAppDrawerId;
      LinearLayout unInstallAppDrawerId = ViewBindings.findChildViewById(rootView, id);
      if (unInstallAppDrawerId == null) {
        break missingId;
      }

      id = R.id.userProfileImg;
      ImageView userProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DrawerLayoutContentBinding((ConstraintLayout) rootView, UserName,
          exitAppDrawerId, homeDrawerId, languageDrawerId, phoneLocationDrawerId,
          privacyPolicyDrawerId, profileDrawerId, roundCornerId, shareAppDrawerId, txEmail,
          unInstallAppDrawerId, userProfileImg);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message,
    // and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
