/*
 * Gives typed access to the loading dialog layout: a ConstraintLayout root holding a progress bar
 * and a title text. inflate builds the layout and passes its root to bind. bind checks for the two
 * children by ID and throws naming the first one that is absent. The root itself needs no lookup.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class AddLoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind uses the root itself as the dialog
     * holder rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout dialogHolder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    private AddLoadingDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialogHolder, @NonNull ProgressBar progressBar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.dialogHolder = dialogHolder;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attach set to false lets it shape the layout params. Attaching is
        // then done by addView, so attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.add_loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddLoadingDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The holder is the root, so this step cannot miss the way a child lookup can. A root
            // that is not a ConstraintLayout still throws a ClassCastException here.
            ConstraintLayout dialogHolder = (ConstraintLayout) rootView;

            // The progress bar is checked before the title, so if both are missing the error names
            // progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AddLoadingDialogBinding((ConstraintLayout) rootView, dialogHolder, progressBar,
                    tvTitle);
        }
        // id still holds the ID of the failed lookup, which here is either progressBar or
        // tv_title, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
