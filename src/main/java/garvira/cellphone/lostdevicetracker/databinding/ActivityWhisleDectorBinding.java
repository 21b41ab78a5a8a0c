/*
 * Holds direct references to the views of the whistle detector screen layout, so callers read them
 * as fields instead of searching the view tree each time. An instance comes from inflate, which
 * creates the layout and hands its root to bind, or from calling bind on a view that is already
 * inflated. bind looks up each required child by ID and wraps the included loading layout in its
 * own binding. It throws if any child is absent, so a returned instance never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityWhisleDectorBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, so the root is read through the ViewBinding
     * interface in the same way as the other bindings.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButtonId;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout flAdNative;

    @NonNull
    public final AppCompatButton handleWhistleService;

    @NonNull
    public final RelativeLayout headerId;

    /**
     * Holds a binding for the included loading layout rather than a raw view, so that layout's
     * children are reached through includeShimmer's own fields.
     */
    @NonNull
    public final LoadingNativeLayout1Binding includeShimmer;

    @NonNull
    public final TextView textView5;

    private ActivityWhisleDectorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backButtonId, @NonNull CardView cardView,
            @NonNull FrameLayout flAdNative, @NonNull AppCompatButton handleWhistleService,
            @NonNull RelativeLayout headerId, @NonNull LoadingNativeLayout1Binding includeShimmer,
            @NonNull TextView textView5) {
        this.rootView = rootView;
        this.backButtonId = backButtonId;
        this.cardView = cardView;
        this.flAdNative = flAdNative;
        this.handleWhistleService = handleWhistleService;
        this.headerId = headerId;
        this.includeShimmer = includeShimmer;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWhisleDectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWhisleDectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach set to false so the parent can still supply layout params,
        // then attaches by hand with addView. A true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_whisle_dector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWhisleDectorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding the first view that was not found. For example, if cardView and textView5 are
        // both absent, the message names cardView because it is checked first.
        missingId: {
            id = R.id.backButtonId;
            ImageView backButtonId = ViewBindings.findChildViewById(rootView, id);
            if (backButtonId == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.flAdNative;
            FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
            if (flAdNative == null) {
                break missingId;
            }

            id = R.id.handleWhistleService;
            AppCompatButton handleWhistleService = ViewBindings.findChildViewById(rootView, id);
            if (handleWhistleService == null) {
                break missingId;
            }

            id = R.id.headerId;
            RelativeLayout headerId = ViewBindings.findChildViewById(rootView, id);
            if (headerId == null) {
                break missingId;
            }

            id = R.id.includeShimmer;
            // Looked up as a plain View because only the included layout's root is needed here;
            // the next step turns it into a typed binding.
            View includeShimmer = ViewBindings.findChildViewById(rootView, id);
            if (includeShimmer == null) {
                break missingId;
            }
            LoadingNativeLayout1Binding binding_includeShimmer = LoadingNativeLayout1Binding.bind(includeShimmer);

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found, so a root of
            // another type fails here with a ClassCastException instead of the missing-ID error.
            return new ActivityWhisleDectorBinding((ConstraintLayout) rootView, backButtonId, cardView,
                    flAdNative, handleWhistleService, headerId, binding_includeShimmer, textView5);
        }
        // Reached only through a break. getResourceName turns the stored numeric ID into its
        // resource name, so the message identifies which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
