/*
 * Binds the banner ad layout, whose RelativeLayout root holds a container frame and a shimmer
 * frame. Both inflate paths end in bind. bind finds the two children by ID, container first, and
 * throws a NullPointerException naming the first one missing, so a returned instance always has
 * both fields set.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import garvira.cellphone.lostdevicetracker.R;

public final class BannerAdLayoutViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ShimmerFrameLayout customBannerShimmer;

    private BannerAdLayoutViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout bannerContainer, @NonNull ShimmerFrameLayout customBannerShimmer) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.customBannerShimmer = customBannerShimmer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerAdLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller is responsible for adding
        // getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerAdLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; the root is attached later by addView,
        // which fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.banner_ad_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerAdLayoutViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each of the two lookups, so a break leaves the failing ID in place for
        // the message below. If both views are absent, banner_container is reported.
        missingId: {
            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.custom_banner_shimmer;
            ShimmerFrameLayout customBannerShimmer = ViewBindings.findChildViewById(rootView, id);
            if (customBannerShimmer == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // RelativeLayout throws a ClassCastException rather than the missing-ID error.
            return new BannerAdLayoutViewBinding((RelativeLayout) rootView, bannerContainer,
                    customBannerShimmer);
        }
        // Reached only by a break. The stored ID is turned into its resource name so the message
        // says which of the two views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
