/*
 * Wraps the activity_compass layout, whose root is a RelativeLayout, with one typed reference to
 * its compass ImageView. inflate creates the tree and passes it to bind, which throws a
 * NullPointerException naming the ID if that view is absent.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView compass;

  /**
   * Private, so only bind creates instances, and only after the compass lookup has succeeded.
   */
  private ActivityCompassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView compass) {
    this.rootView = rootView;
    this.compass = compass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand rather than by the inflater so that the layout root
    // itself is returned. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by ID.
    int id;
    missingId: {
      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      // The root must be a RelativeLayout here; any other root type throws ClassCastException
      // after the compass lookup has already succeeded.
      return new ActivityCompassBinding((RelativeLayout) rootView, compass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
