/*
 * Maps the privacy-policy layout, activity_privacy_policy, to nineteen typed fields: a back image,
 * one ConstraintLayout and seventeen TextViews. Fourteen of the TextViews form heading and text
 * pairs. bind finds each view by id in the order written and stops at the first absent one with a
 * NullPointerException. Otherwise it passes all of them, with the cast root, to the private
 * constructor. Nothing here sets any text; the holder only keeps references, and getRoot returns
 * the top ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import garvira.cellphone.lostdevicetracker.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its upper-case first letter mirrors the id Permissions_heading that bind looks up.
   */
  @NonNull
  public final TextView PermissionsHeading;

  @NonNull
  public final TextView PermissionsTxt;

  @NonNull
  public final TextView adherenceWithLawsHeading;

  @NonNull
  public final TextView adherenceWithLawsTxt;

  @NonNull
  public final ImageView backBtnPrivacy;

  @NonNull
  public final TextView changesToPrivacyHeading;

  @NonNull
  public final TextView changesToPrivacyTxt;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView contactUsHeading;

  @NonNull
  public final TextView contactUsTxt;

  @NonNull
  public final TextView dataSecurityHeading;

  @NonNull
  public final TextView dataSecurityTxt;

  @NonNull
  public final TextView firstChapter;

  @NonNull
  public final TextView firstHeading;

  @NonNull
  public final TextView linkToThirdPartyHeading;

  @NonNull
  public final TextView linkToThirdPartyTxt;

  @NonNull
  public final TextView sharingUserinfoHeading;

  /**
   * The name follows the id sharing_userinfo_heading_txt. It is a separate view from
   * sharingUserinfoHeading above.
   */
  @NonNull
  public final TextView sharingUserinfoHeadingTxt;

  @NonNull
  public final TextView startChapter;

  /**
   * The twenty parameters run in field order, and the call in bind must match that order. Nearly
   * all share the type TextView, so swapping two would still compile and bind the wrong views.
   */
  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PermissionsHeading, @NonNull TextView PermissionsTxt,
      @NonNull TextView adherenceWithLawsHeading, @NonNull TextView adherenceWithLawsTxt,
      @NonNull ImageView backBtnPrivacy, @NonNull TextView changesToPrivacyHeading,
      @NonNull TextView changesToPrivacyTxt, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView contactUsHeading, @NonNull TextView contactUsTxt,
      @NonNull TextView dataSecurityHeading, @NonNull TextView dataSecurityTxt,
      @NonNull TextView firstChapter, @NonNull TextView firstHeading,
      @NonNull TextView linkToThirdPartyHeading, @NonNull TextView linkToThirdPartyTxt,
      @NonNull TextView sharingUserinfoHeading, @NonNull TextView sharingUserinfoHeadingTxt,
      @NonNull TextView startChapter) {
    this.rootView = rootView;
    this.PermissionsHeading = PermissionsHeading;
    this.PermissionsTxt = PermissionsTxt;
    this.adherenceWithLawsHeading = adherenceWithLawsHeading;
    this.adherenceWithLawsTxt = adherenceWithLawsTxt;
    this.backBtnPrivacy = backBtnPrivacy;
    this.changesToPrivacyHeading = changesToPrivacyHeading;
    this.changesToPrivacyTxt = changesToPrivacyTxt;
    this.constraintLayout2 = constraintLayout2;
    this.contactUsHeading = contactUsHeading;
    this.contactUsTxt = contactUsTxt;
    this.dataSecurityHeading = dataSecurityHeading;
    this.dataSecurityTxt = dataSecurityTxt;
    this.firstChapter = firstChapter;
    this.firstHeading = firstHeading;
    this.linkToThirdPartyHeading = linkToThirdPartyHeading;
    this.linkToThirdPartyTxt = linkToThirdPartyTxt;
    this.sharingUserinfoHeading = sharingUserinfoHeading;
    this.sharingUserinfoHeadingTxt = sharingUserinfoHeadingTxt;
    this.startChapter = startChapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params. A true attachToParent needs a non-null
    // parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view throws from bind after the optional attach has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Underscored and mixed-case ids such as Permissions_heading or data_Security_heading are
      // looked up as written and stored in camel-case locals.
      id = R.id.Permissions_heading;
      TextView PermissionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (PermissionsHeading == null) {
        break missingId;
      }

      id = R.id.Permissions_txt;
      TextView PermissionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (PermissionsTxt == null) {
        break missingId;
      }

      id = R.id.adherence_with_Laws_heading;
      TextView adherenceWithLawsHeading = ViewBindings.findChildViewById(rootView, id);
      if (adherenceWithLawsHeading == null) {
        break missingId;
      }

      id = R.id.adherence_with_Laws_txt;
      TextView adherenceWithLawsTxt = ViewBindings.findChildViewById(rootView, id);
      if (adherenceWithLawsTxt == null) {
        break missingId;
      }

      id = R.id.back_btn_privacy;
      // findChildViewById casts to the declared local type. If back_btn_privacy were some other
      // view type, this assignment would throw ClassCastException instead of breaking out.
      ImageView backBtnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (backBtnPrivacy == null) {
        break missingId;
      }

      id = R.id.changes_to_privacy_heading;
      TextView changesToPrivacyHeading = ViewBindings.findChildViewById(rootView, id);
      if (changesToPrivacyHeading == null) {
        break missingId;
      }

      id = R.id.changes_to_privacy_txt;
      TextView changesToPrivacyTxt = ViewBindings.findChildViewById(rootView, id);
      if (changesToPrivacyTxt == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // A nested ConstraintLayout below the root. findChildViewById does not match the root
      // itself, so this cannot return rootView.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contact_us_heading;
      TextView contactUsHeading = ViewBindings.findChildViewById(rootView, id);
      if (contactUsHeading == null) {
        break missingId;
      }

      id = R.id.contact_us_txt;
      TextView contactUsTxt = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTxt == null) {
        break missingId;
      }

      id = R.id.data_Security_heading;
      TextView dataSecurityHeading = ViewBindings.findChildViewById(rootView, id);
      if (dataSecurityHeading == null) {
        break missingId;
      }

      id = R.id.data_Security_txt;
      TextView dataSecurityTxt = ViewBindings.findChildViewById(rootView, id);
      if (dataSecurityTxt == null) {
        break missingId;
      }

      id = R.id.first_chapter;
      TextView firstChapter = ViewBindings.findChildViewById(rootView, id);
      if (firstChapter == null) {
        break missingId;
      }

      id = R.id.first_heading;
      TextView firstHeading = ViewBindings.findChildViewById(rootView, id);
      if (firstHeading == null) {
        break missingId;
      }

      id = R.id.link_to_thirdParty_heading;
      TextView linkToThirdPartyHeading = ViewBindings.findChildViewById(rootView, id);
      if (linkToThirdPartyHeading == null) {
        break missingId;
      }

      id = R.id.link_to_thirdParty_txt;
      TextView linkToThirdPartyTxt = ViewBindings.findChildViewById(rootView, id);
      if (linkToThirdPartyTxt == null) {
        break missingId;
      }

      id = R.id.sharing_userinfo_heading;
      TextView sharingUserinfoHeading = ViewBindings.findChildViewById(rootView, id);
      if (sharingUserinfoHeading == null) {
        break missingId;
      }

      id = R.id.sharing_userinfo_heading_txt;
      TextView sharingUserinfoHeadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (sharingUserinfoHeadingTxt == null) {
        break missingId;
      }

      // Example: if start_chapter were the only missing id, the eighteen earlier lookups succeed
      // and the break happens at this last check, reporting start_chapter.
      id = R.id.start_chapter;
      TextView startChapter = ViewBindings.findChildViewById(rootView, id);
      if (startChapter == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and the cast needs a ConstraintLayout
      // root.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, PermissionsHeading,
          PermissionsTxt, adherenceWithLawsHeading, adherenceWithLawsTxt, backBtnPrivacy,
          changesToPrivacyHeading, changesToPrivacyTxt, constraintLayout2, contactUsHeading,
          contactUsTxt, dataSecurityHeading, dataSecurityTxt, firstChapter, firstHeading,
          linkToThirdPartyHeading, linkToThirdPartyTxt, sharingUserinfoHeading,
          sharingUserinfoHeadingTxt, startChapter);
    }
    // The full resource name, ending in something like id/first_chapter, makes the message point
    // at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
