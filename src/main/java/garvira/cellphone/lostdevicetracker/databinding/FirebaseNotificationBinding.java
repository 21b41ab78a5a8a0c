/*
 * Binds a notification layout made of a LinearLayout root with an image and two text views. Both
 * inflate overloads finish in bind, which resolves the three children by id in a fixed order. It
 * builds the binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class FirebaseNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notImg;

  @NonNull
  public final TextView notMessage;

  @NonNull
  public final TextView title;

  private FirebaseNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notImg, @NonNull TextView notMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.notImg = notImg;
    this.notMessage = notMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirebaseNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirebaseNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself, so parent's layout params apply
    // without a second add; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.firebase_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirebaseNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.not_img;
      ImageView notImg = ViewBindings.findChildViewById(rootView, id);
      if (notImg == null) {
        break missingId;
      }

      id = R.id.not_message;
      TextView notMessage = ViewBindings.findChildViewById(rootView, id);
      if (notMessage == null) {
        break missingId;
      }

      // Example: if not_img and not_message resolve but title does not, id is left at R.id.title
      // and the thrown message ends with that id's resource name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FirebaseNotificationBinding((LinearLayout) rootView, notImg, notMessage, title
      );
    }
    // Only reached by a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
