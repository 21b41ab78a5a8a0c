/*
 * Binds the activity_main layout, whose root is a DrawerLayout, into typed fields. The inflate
 * overloads build the tree and hand its root to bind. bind takes the drawer from the root itself,
 * then finds the two included layouts and the NavigationView by id. The two included layouts are
 * wrapped in their own binding classes.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout darwerId;

  @NonNull
  public final ContentContentBinding mainLyt;

  @NonNull
  public final DrawerLayoutContentBinding navLytId;

  @NonNull
  public final NavigationView navViewId;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout darwerId,
      @NonNull ContentContentBinding mainLyt, @NonNull DrawerLayoutContentBinding navLytId,
      @NonNull NavigationView navViewId) {
    // rootView and darwerId are given the same object by bind, so both refer to the drawer.
    this.rootView = rootView;
    this.darwerId = darwerId;
    this.mainLyt = mainLyt;
    this.navLytId = navLytId;
    this.navViewId = navViewId;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Cast at once, with no id set yet. A root of another class therefore throws
      // ClassCastException before any lookup, and it can never appear in the missing-view message.
      DrawerLayout darwerId = (DrawerLayout) rootView;

      id = R.id.main_lyt;
      View mainLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainLyt == null) {
        break missingId;
      }
      // mainLyt holds this wrapper rather than the raw included view, so its children are reached
      // through it.
      ContentContentBinding binding_mainLyt = ContentContentBinding.bind(mainLyt);

      id = R.id.nav_lyt_id;
      View navLytId = ViewBindings.findChildViewById(rootView, id);
      if (navLytId == null) {
        break missingId;
      }
      DrawerLayoutContentBinding binding_navLytId = DrawerLayoutContentBinding.bind(navLytId);

      id = R.id.nav_view_id;
      // Its type comes from the assignment. A view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      NavigationView navViewId = ViewBindings.findChildViewById(rootView, id);
      if (navViewId == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, darwerId, binding_mainLyt,
          binding_navLytId, navViewId);
    }
    // Reached only by a break, so id is set and names one of the three looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
