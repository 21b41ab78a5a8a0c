/*
 * Binds the activity_view_intruders layout, holding two ConstraintLayout containers, two images, a
 * RecyclerView and two text views as public final fields. Both inflate overloads inflate the
 * layout without letting the inflater attach it, add it to parent if asked, and then call bind.
 * bind resolves the seven ids in declaration order and calls the private constructor only once all
 * of them are found. The first miss throws a NullPointerException.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityViewIntrudersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvIntruder;

  /**
   * Stored as inflated; this class attaches no adapter, so the list shows nothing until a caller
   * sets one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHistory;

  private ActivityViewIntrudersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clTop,
      @NonNull ImageView imvBack, @NonNull ImageView imvIntruder,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHeading, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.clTop = clTop;
    this.imvBack = imvBack;
    this.imvIntruder = imvIntruder;
    this.recyclerView = recyclerView;
    this.tvHeading = tvHeading;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewIntrudersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewIntrudersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root picks up the parent's layout params but is returned
    // itself; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_view_intruders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewIntrudersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups stop at the first absent view, so id still holds that view's id when control leaves
    // the block.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_intruder;
      ImageView imvIntruder = ViewBindings.findChildViewById(rootView, id);
      if (imvIntruder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Runs only after all seven views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityViewIntrudersBinding((ConstraintLayout) rootView, clEmpty, clTop, imvBack,
          imvIntruder, recyclerView, tvHeading, tvHistory);
    }
    // The name includes package and type, for example
    // "garvira.cellphone.lostdevicetracker:id/cl_empty". It is looked up only on failure, so the
    // success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so no binding with partly
    // null fields is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
