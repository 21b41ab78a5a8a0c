/*
 * Binds the compass layout, whose views are attached straight into a caller's parent rather than
 * under a root of their own: inflate adds the layout's views to parent and then binds parent
 * itself. bind finds four cardinal labels, a guideline, the rose image, twelve degree labels, the
 * heading indicator and two status texts, in a fixed order. It throws a NullPointerException
 * naming the first view that is absent. The instance only stores references; moving or updating
 * these views is left to whatever code holds the binding.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class CompassViewBinding implements ViewBinding {
    /**
     * Typed as a plain View rather than a layout class, because it is the view handed to bind
     * (after inflate, the caller's own parent), which may be of any type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView cardinalDirectionEastText;

    @NonNull
    public final AppCompatTextView cardinalDirectionNorthText;

    @NonNull
    public final AppCompatTextView cardinalDirectionSouthText;

    @NonNull
    public final AppCompatTextView cardinalDirectionWestText;

    /**
     * A Guideline is a ConstraintLayout positioning helper, yet bind still requires it, so
     * removing it from the layout makes bind throw even though nothing visible is lost.
     */
    @NonNull
    public final Guideline centerHorizontalGuideline;

    @NonNull
    public final AppCompatImageView compassRoseImage;

    /**
     * One of twelve labels whose IDs run from degree_0_text to degree_330_text in steps of 30.
     * Every one is required, and each is a separate field rather than an array.
     */
    @NonNull
    public final AppCompatTextView degree0Text;

    @NonNull
    public final AppCompatTextView degree120Text;

    @NonNull
    public final AppCompatTextView degree150Text;

    @NonNull
    public final AppCompatTextView degree180Text;

    @NonNull
    public final AppCompatTextView degree210Text;

    @NonNull
    public final AppCompatTextView degree240Text;

    @NonNull
    public final AppCompatTextView degree270Text;

    @NonNull
    public final AppCompatTextView degree300Text;

    @NonNull
    public final AppCompatTextView degree30Text;

    @NonNull
    public final AppCompatTextView degree330Text;

    @NonNull
    public final AppCompatTextView degree60Text;

    @NonNull
    public final AppCompatTextView degree90Text;

    @NonNull
    public final AppCompatImageView deviceHeadingIndicator;

    /**
     * The two status texts are the last views checked, so the error names one of them only when
     * every other view was found.
     */
    @NonNull
    public final AppCompatTextView statusCardinalDirectionText;

    @NonNull
    public final AppCompatTextView statusDegreesText;

    private CompassViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView cardinalDirectionEastText,
            @NonNull AppCompatTextView cardinalDirectionNorthText,
            @NonNull AppCompatTextView cardinalDirectionSouthText,
            @NonNull AppCompatTextView cardinalDirectionWestText,
            @NonNull Guideline centerHorizontalGuideline,
            @NonNull AppCompatImageView compassRoseImage, @NonNull AppCompatTextView degree0Text,
            @NonNull AppCompatTextView degree120Text, @NonNull AppCompatTextView degree150Text,
            @NonNull AppCompatTextView degree180Text, @NonNull AppCompatTextView degree210Text,
            @NonNull AppCompatTextView degree240Text, @NonNull AppCompatTextView degree270Text,
            @NonNull AppCompatTextView degree300Text, @NonNull AppCompatTextView degree30Text,
            @NonNull AppCompatTextView degree330Text, @NonNull AppCompatTextView degree60Text,
            @NonNull AppCompatTextView degree90Text,
            @NonNull AppCompatImageView deviceHeadingIndicator,
            @NonNull AppCompatTextView statusCardinalDirectionText,
            @NonNull AppCompatTextView statusDegreesText) {
        this.rootView = rootView;
        this.cardinalDirectionEastText = cardinalDirectionEastText;
        this.cardinalDirectionNorthText = cardinalDirectionNorthText;
        this.cardinalDirectionSouthText = cardinalDirectionSouthText;
        this.cardinalDirectionWestText = cardinalDirectionWestText;
        this.centerHorizontalGuideline = centerHorizontalGuideline;
        this.compassRoseImage = compassRoseImage;
        this.degree0Text = degree0Text;
        this.degree120Text = degree120Text;
        this.degree150Text = degree150Text;
        this.degree180Text = degree180Text;
        this.degree210Text = degree210Text;
        this.degree240Text = degree240Text;
        this.degree270Text = degree270Text;
        this.degree300Text = degree300Text;
        this.degree30Text = degree30Text;
        this.degree330Text = degree330Text;
        this.degree60Text = degree60Text;
        this.degree90Text = degree90Text;
        this.deviceHeadingIndicator = deviceHeadingIndicator;
        this.statusCardinalDirectionText = statusCardinalDirectionText;
        this.statusDegreesText = statusDegreesText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns exactly the view given to bind, which after inflate is the caller's parent
        // itself, not a view created from this layout.
        return rootView;
    }

    /**
     * Only this two-argument form exists, because the layout's views must go into an existing
     * parent. There is no way to inflate the layout on its own or to defer attaching.
     */
    @NonNull
    public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly despite the @NonNull annotation, because the annotation is not
        // enforced at run time. A null parent therefore fails here with the message "parent"
        // rather than deeper inside inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate overload attaches the new views to parent. Since they become parent's
        // children, bind is handed parent itself to search, and the value inflate returns is not
        // needed.
        inflater.inflate(R.layout.compass_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CompassViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup sets id first, so when a break leaves this block, id holds the ID that
        // failed. For example, with degree_60_text and degree_90_text both absent, degree_60_text
        // is reported because it is checked earlier.
        missingId: {
            id = R.id.cardinal_direction_east_text;
            AppCompatTextView cardinalDirectionEastText = ViewBindings.findChildViewById(rootView, id);
            if (cardinalDirectionEastText == null) {
                break missingId;
            }

            id = R.id.cardinal_direction_north_text;
            AppCompatTextView cardinalDirectionNorthText = ViewBindings.findChildViewById(rootView, id);
            if (cardinalDirectionNorthText == null) {
                break missingId;
            }

            id = R.id.cardinal_direction_south_text;
            AppCompatTextView cardinalDirectionSouthText = ViewBindings.findChildViewById(rootView, id);
            if (cardinalDirectionSouthText == null) {
                break missingId;
            }

            id = R.id.cardinal_direction_west_text;
            AppCompatTextView cardinalDirectionWestText = ViewBindings.findChildViewById(rootView, id);
            if (cardinalDirectionWestText == null) {
                break missingId;
            }

            // The guideline is looked up the same way as the visible views, so its type must match
            // Guideline or the assignment fails with a ClassCastException rather than the
            // missing-ID error.
            id = R.id.center_horizontal_guideline;
            Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerHorizontalGuideline == null) {
                break missingId;
            }

            id = R.id.compass_rose_image;
            AppCompatImageView compassRoseImage = ViewBindings.findChildViewById(rootView, id);
            if (compassRoseImage == null) {
                break missingId;
            }

            // The degree labels are checked in the order of their ID names as text (0, 120, 150 …
            // 300, 30, 330, 60, 90), not by angle, so degree_120_text is checked before
            // degree_30_text.
            id = R.id.degree_0_text;
            AppCompatTextView degree0Text = ViewBindings.findChildViewById(rootView, id);
            if (degree0Text == null) {
                break missingId;
            }

            id = R.id.degree_120_text;
            AppCompatTextView degree120Text = ViewBindings.findChildViewById(rootView, id);
            if (degree120Text == null) {
                break missingId;
            }

            id = R.id.degree_150_text;
            AppCompatTextView degree150Text = ViewBindings.findChildViewById(rootView, id);
            if (degree150Text == null) {
                break missingId;
            }

            id = R.id.degree_180_text;
            AppCompatTextView degree180Text = ViewBindings.findChildViewById(rootView, id);
            if (degree180Text == null) {
                break missingId;
            }

            id = R.id.degree_210_text;
            AppCompatTextView degree210Text = ViewBindings.findChildViewById(rootView, id);
            if (degree210Text == null) {
                break missingId;
            }

            id = R.id.degree_240_text;
            AppCompatTextView degree240Text = ViewBindings.findChildViewById(rootView, id);
            if (degree240Text == null) {
                break missingId;
            }

            id = R.id.degree_270_text;
            AppCompatTextView degree270Text = ViewBindings.findChildViewById(rootView, id);
            if (degree270Text == null) {
                break missingId;
            }

            id = R.id.degree_300_text;
            AppCompatTextView degree300Text = ViewBindings.findChildViewById(rootView, id);
            if (degree300Text == null) {
                break missingId;
            }

            id = R.id.degree_30_text;
            AppCompatTextView degree30Text = ViewBindings.findChildViewById(rootView, id);
            if (degree30Text == null) {
                break missingId;
            }

            id = R.id.degree_330_text;
            AppCompatTextView degree330Text = ViewBindings.findChildViewById(rootView, id);
            if (degree330Text == null) {
                break missingId;
            }

            id = R.id.degree_60_text;
            AppCompatTextView degree60Text = ViewBindings.findChildViewById(rootView, id);
            if (degree60Text == null) {
                break missingId;
            }

            id = R.id.degree_90_text;
            AppCompatTextView degree90Text = ViewBindings.findChildViewById(rootView, id);
            if (degree90Text == null) {
                break missingId;
            }

            // The heading indicator and the rose image are both AppCompatImageView, so swapping
            // either for a different view class in the layout breaks this typed lookup.
            id = R.id.device_heading_indicator;
            AppCompatImageView deviceHeadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (deviceHeadingIndicator == null) {
                break missingId;
            }

            id = R.id.status_cardinal_direction_text;
            AppCompatTextView statusCardinalDirectionText = ViewBindings.findChildViewById(rootView, id);
            if (statusCardinalDirectionText == null) {
                break missingId;
            }

            id = R.id.status_degrees_text;
            AppCompatTextView statusDegreesText = ViewBindings.findChildViewById(rootView, id);
            if (statusDegreesText == null) {
                break missingId;
            }

            // rootView is passed without a cast, so unlike the other bindings any view type is
            // accepted as the root once all twenty-one children are found.
            return new CompassViewBinding(rootView, cardinalDirectionEastText, cardinalDirectionNorthText,
                    cardinalDirectionSouthText, cardinalDirectionWestText, centerHorizontalGuideline,
                    compassRoseImage, degree0Text, degree120Text, degree150Text, degree180Text,
                    degree210Text, degree240Text, degree270Text, degree300Text, degree30Text, degree330Text,
                    degree60Text, degree90Text, deviceHeadingIndicator, statusCardinalDirectionText,
                    statusDegreesText);
        }
        // Reached only by a break from a failed lookup. getResourceName turns the stored ID into
        // its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
