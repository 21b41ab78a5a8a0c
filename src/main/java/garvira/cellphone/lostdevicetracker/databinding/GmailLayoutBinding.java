/*
 * Gives typed final fields for the six views of the gmail_layout layout: an AppCompatButton, two
 * ImageViews, a ConstraintLayout and two TextViews. inflate builds the layout and passes its root
 * to bind, which can also wrap a root inflated elsewhere. bind resolves the ids in order and
 * builds the instance only if all are present; there is no included layout, so no nested binding
 * is made. The first missing id becomes a NullPointerException naming that resource.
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

public final class GmailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton crossId;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView img;

  /**
   * Typed as a ConstraintLayout, so it is a container of other views rather than a single widget.
   */
  @NonNull
  public final ConstraintLayout signInGoogleId;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  private GmailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton crossId,
      @NonNull ImageView imageView8, @NonNull ImageView img,
      @NonNull ConstraintLayout signInGoogleId, @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.crossId = crossId;
    this.imageView8 = imageView8;
    this.img = img;
    this.signInGoogleId = signInGoogleId;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached by the inflater; the addView below
    // attaches it only when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.gmail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // If img is missing, crossId and imageView8 have already been found, id holds R.id.img, and
    // the exception names img.
    missingId: {
      id = R.id.crossId;
      AppCompatButton crossId = ViewBindings.findChildViewById(rootView, id);
      if (crossId == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.signInGoogleId;
      ConstraintLayout signInGoogleId = ViewBindings.findChildViewById(rootView, id);
      if (signInGoogleId == null) {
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

      // If the layout's root element is not a ConstraintLayout, this fails with ClassCastException
      // before the constructor runs.
      return new GmailLayoutBinding((ConstraintLayout) rootView, crossId, imageView8, img,
          signInGoogleId, txt1, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
