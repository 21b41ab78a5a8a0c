/*
 * Typed access to microphone_permission_request_dialog_layout. bind verifies once that the
 * ConstraintLayout root contains a TextView with id yesId and stores both, so callers use yesId
 * without further lookups or null checks.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class MicrophonePermissionRequestDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView yesId;

  private MicrophonePermissionRequestDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView yesId) {
    this.rootView = rootView;
    this.yesId = yesId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicrophonePermissionRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicrophonePermissionRequestDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching, because inflate with attach true returns
    // the parent, not the root that bind needs. The parent still supplies layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.microphone_permission_request_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicrophonePermissionRequestDialogLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.yesId;
    // The search covers rootView's descendants, not rootView itself. A layout without yesId throws
    // here naming it, for example garvira.cellphone.lostdevicetracker:id/yesId.
    TextView yesId = ViewBindings.findChildViewById(rootView, id);
    if (yesId == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new MicrophonePermissionRequestDialogLayoutBinding((ConstraintLayout) rootView, yesId);
  }
}
