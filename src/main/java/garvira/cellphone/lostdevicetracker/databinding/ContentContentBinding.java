/*
 * Maps the content_content layout's views onto typed, final fields so screen code can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already inflated root to bind directly. bind looks
 * up each required child by ID in a fixed order, wraps the included shimmer layout in its own
 * binding, and reuses the root itself as parentLyt. It then passes everything to the private
 * constructor. If a required child is absent, no binding is built and a NullPointerException names
 * the first missing ID.
 */
package garvira.cellphone.lostdevicetracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import garvira.cellphone.lostdevicetracker.R;

public final class ContentContentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind fills it with the same object it stores in
   * parentLyt, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView callAnnouncer;

  @NonNull
  public final MaterialCardView clapPhone;

  @NonNull
  public final MaterialCardView compassId;

  @NonNull
  public final CardView currentDeviceCard;

  @NonNull
  public final TextView deviceLocationTv;

  @NonNull
  public final TextView deviceNameIdHome;

  @NonNull
  public final MaterialCardView eraseData;

  @NonNull
  public final ConstraintLayout findLostLocation;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final MaterialCardView gpsTracker;

  @NonNull
  public final ConstraintLayout headerId;

  @NonNull
  public final ImageView help;

  @NonNull
  public final ImageView homeDrawerBtnId;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imvDeviceCurrent;

  @NonNull
  public final ImageView imvIntruderSelfie;

  @NonNull
  public final ImageView imvLockedErase;

  @NonNull
  public final ImageView imvLockedIntruder;

  @NonNull
  public final ImageView imvLockedRing;

  @NonNull
  public final ImageView imvcallAnnouncer;

  @NonNull
  public final ImageView imvgpsTracker;

  /**
   * This is a nested binding rather than a view: bind finds the included layout's root as a plain
   * View and passes it to LoadingNativeLayout2Binding.bind. This field is set only when that call
   * returns normally.
   */
  @NonNull
  public final LoadingNativeLayout2Binding includeShimmer;

  @NonNull
  public final MaterialCardView intruderSelfie;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView lockDevice;

  /**
   * Unlike the other fields, this one is not found by ID. It is the root view itself after the
   * cast in bind, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLyt;

  @NonNull
  public final ImageView phoneLogo;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final MaterialCardView ringSilent;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageView shareLocation;

  @NonNull
  public final ImageView sheetHolder;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvFindphone;

  @NonNull
  public final TextView tvFindphoneQuickly;

  @NonNull
  public final TextView tvIntruderSelfie;

  @NonNull
  public final TextView tvcallAnnouncer;

  @NonNull
  public final TextView tvclapPhone;

  @NonNull
  public final TextView tvgpsTracker;

  @NonNull
  public final MaterialCardView whistle;

  private ContentContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView callAnnouncer, @NonNull MaterialCardView clapPhone,
      @NonNull MaterialCardView compassId, @NonNull CardView currentDeviceCard,
      @NonNull TextView deviceLocationTv, @NonNull TextView deviceNameIdHome,
      @NonNull MaterialCardView eraseData, @NonNull ConstraintLayout findLostLocation,
      @NonNull FrameLayout flAdNative, @NonNull MaterialCardView gpsTracker,
      @NonNull ConstraintLayout headerId, @NonNull ImageView help,
      @NonNull ImageView homeDrawerBtnId, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imvDeviceCurrent,
      @NonNull ImageView imvIntruderSelfie, @NonNull ImageView imvLockedErase,
      @NonNull ImageView imvLockedIntruder, @NonNull ImageView imvLockedRing,
      @NonNull ImageView imvcallAnnouncer, @NonNull ImageView imvgpsTracker,
      @NonNull LoadingNativeLayout2Binding includeShimmer,
      @NonNull MaterialCardView intruderSelfie, @NonNull ImageView ivArrow,
      @NonNull MaterialCardView lockDevice, @NonNull ConstraintLayout parentLyt,
      @NonNull ImageView phoneLogo, @NonNull ImageView profile, @NonNull MaterialCardView ringSilent,
      @NonNull ScrollView scrollView2, @NonNull ImageView shareLocation,
      @NonNull ImageView sheetHolder, @NonNull TextView textView11, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView tvFindphone, @NonNull TextView tvFindphoneQuickly,
      @NonNull TextView tvIntruderSelfie, @NonNull TextView tvcallAnnouncer,
      @NonNull TextView tvclapPhone, @NonNull TextView tvgpsTracker,
      @NonNull MaterialCardView whistle) {
    this.rootView = rootView;
    this.callAnnouncer = callAnnouncer;
    this.clapPhone = clapPhone;
    this.compassId = compassId;
    this.currentDeviceCard = currentDeviceCard;
    this.deviceLocationTv = deviceLocationTv;
    this.deviceNameIdHome = deviceNameIdHome;
    this.eraseData = eraseData;
    this.findLostLocation = findLostLocation;
    this.flAdNative = flAdNative;
    this.gpsTracker = gpsTracker;
    this.headerId = headerId;
    this.help = help;
    this.homeDrawerBtnId = homeDrawerBtnId;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imvDeviceCurrent = imvDeviceCurrent;
    this.imvIntruderSelfie = imvIntruderSelfie;
    this.imvLockedErase = imvLockedErase;
    this.imvLockedIntruder = imvLockedIntruder;
    this.imvLockedRing = imvLockedRing;
    this.imvcallAnnouncer = imvcallAnnouncer;
    this.imvgpsTracker = imvgpsTracker;
    this.includeShimmer = includeShimmer;
    this.intruderSelfie = intruderSelfie;
    this.ivArrow = ivArrow;
    this.lockDevice = lockDevice;
    this.parentLyt = parentLyt;
    this.phoneLogo = phoneLogo;
    this.profile = profile;
    this.ringSilent = ringSilent;
    this.scrollView2 = scrollView2;
    this.shareLocation = shareLocation;
    this.sheetHolder = sheetHolder;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvFindphone = tvFindphone;
    this.tvFindphoneQuickly = tvFindphoneQuickly;
    this.tvIntruderSelfie = tvIntruderSelfie;
    this.tvcallAnnouncer = tvcallAnnouncer;
    this.tvclapPhone = tvclapPhone;
    this.tvgpsTracker = tvgpsTracker;
    this.whistle = whistle;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction; it is typed as
   * ConstraintLayout because bind casts the root to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not built from any container
   * and the root is left unattached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ContentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. With a null parent and true, the call fails with a NullPointerException before any
   * binding is made.
   */
  @NonNull
  public static ContentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from that
    // parent without attaching it. Inflating with true would return the parent instead of the
    // layout's root, so attaching is done separately below, and the root is added exactly once.
    View root = inflater.inflate(R.layout.content_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing required child throws only after the root has
    // already been attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. The root must be a
   * ConstraintLayout: a root of another type throws ClassCastException at the parentLyt step,
   * unless an earlier lookup has already broken out with a missing ID.
   */
  @NonNull
  public static ContentContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // The ID is stored in id before each lookup, not after. That way, when the null check breaks
      // out, the error path below reports exactly this lookup.
      id = R.id.callAnnouncer;
      // findChildViewById returns its result typed to the assignment target. If a view exists
      // under this ID but is of another class, the assignment raises ClassCastException here
      // instead of a missing-view error.
      MaterialCardView callAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (callAnnouncer == null) {
        break missingId;
      }

      id = R.id.clapPhone;
      MaterialCardView clapPhone = ViewBindings.findChildViewById(rootView, id);
      if (clapPhone == null) {
        break missingId;
      }

      id = R.id.compassId;
      MaterialCardView compassId = ViewBindings.findChildViewById(rootView, id);
      if (compassId == null) {
        break missingId;
      }

      id = R.id.current_device_card;
      // Declared as CardView rather than MaterialCardView, so any CardView subclass under this ID
      // is accepted here, unlike the MaterialCardView lookups around it.
      CardView currentDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceCard == null) {
        break missingId;
      }

      id = R.id.deviceLocationTv;
      TextView deviceLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationTv == null) {
        break missingId;
      }

      id = R.id.deviceNameIdHome;
      TextView deviceNameIdHome = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameIdHome == null) {
        break missingId;
      }

      id = R.id.eraseData;
      MaterialCardView eraseData = ViewBindings.findChildViewById(rootView, id);
      if (eraseData == null) {
        break missingId;
      }

      id = R.id.findLostLocation;
      // This ConstraintLayout is found inside the root and is a separate view from the root
      // ConstraintLayout held by parentLyt.
      ConstraintLayout findLostLocation = ViewBindings.findChildViewById(rootView, id);
      if (findLostLocation == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.gpsTracker;
      MaterialCardView gpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (gpsTracker == null) {
        break missingId;
      }

      id = R.id.headerId;
      ConstraintLayout headerId = ViewBindings.findChildViewById(rootView, id);
      if (headerId == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.homeDrawerBtnId;
      ImageView homeDrawerBtnId = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerBtnId == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imv_device_current;
      ImageView imvDeviceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imvDeviceCurrent == null) {
        break missingId;
      }

      id = R.id.imvIntruderSelfie;
      ImageView imvIntruderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (imvIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.imv_locked_erase;
      ImageView imvLockedErase = ViewBindings.findChildViewById(rootView, id);
      if (imvLockedErase == null) {
        break missingId;
      }

      id = R.id.imv_locked_intruder;
      ImageView imvLockedIntruder = ViewBindings.findChildViewById(rootView, id);
      if (imvLockedIntruder == null) {
        break missingId;
      }

      id = R.id.imv_locked_ring;
      ImageView imvLockedRing = ViewBindings.findChildViewById(rootView, id);
      if (imvLockedRing == null) {
        break missingId;
      }

      id = R.id.imvcallAnnouncer;
      ImageView imvcallAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (imvcallAnnouncer == null) {
        break missingId;
      }

      id = R.id.imvgpsTracker;
      ImageView imvgpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (imvgpsTracker == null) {
        break missingId;
      }

      id = R.id.includeShimmer;
      // Looked up as a plain View because the included layout is wrapped in its own binding rather
      // than used as a typed widget.
      View includeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmer == null) {
        break missingId;
      }
      // The include is bound partway through the lookup sequence. A failure inside
      // LoadingNativeLayout2Binding.bind propagates from here, and the remaining lookups, from
      // intruderSelfie on, are never attempted.
      LoadingNativeLayout2Binding binding_includeShimmer = LoadingNativeLayout2Binding.bind(includeShimmer);

      id = R.id.intruderSelfie;
      MaterialCardView intruderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (intruderSelfie == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lockDevice;
      MaterialCardView lockDevice = ViewBindings.findChildViewById(rootView, id);
      if (lockDevice == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so this step cannot break out. The cast still
      // throws ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout parentLyt = (ConstraintLayout) rootView;

      id = R.id.phoneLogo;
      ImageView phoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogo == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.ringSilent;
      MaterialCardView ringSilent = ViewBindings.findChildViewById(rootView, id);
      if (ringSilent == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shareLocation;
      ImageView shareLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareLocation == null) {
        break missingId;
      }

      id = R.id.sheet_holder;
      ImageView sheetHolder = ViewBindings.findChildViewById(rootView, id);
      if (sheetHolder == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The resource entry tv_findphone maps to the field tvFindphone. If it is missing, the
      // message ends in :id/tv_findphone, the resource form, not the field name.
      id = R.id.tv_findphone;
      TextView tvFindphone = ViewBindings.findChildViewById(rootView, id);
      if (tvFindphone == null) {
        break missingId;
      }

      id = R.id.tv_findphone_quickly;
      TextView tvFindphoneQuickly = ViewBindings.findChildViewById(rootView, id);
      if (tvFindphoneQuickly == null) {
        break missingId;
      }

      id = R.id.tvIntruderSelfie;
      TextView tvIntruderSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tvIntruderSelfie == null) {
        break missingId;
      }

      id = R.id.tvcallAnnouncer;
      TextView tvcallAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (tvcallAnnouncer == null) {
        break missingId;
      }

      id = R.id.tvclapPhone;
      TextView tvclapPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvclapPhone == null) {
        break missingId;
      }

      id = R.id.tvgpsTracker;
      TextView tvgpsTracker = ViewBindings.findChildViewById(rootView, id);
      if (tvgpsTracker == null) {
        break missingId;
      }

      id = R.id.whistle;
      // whistle is the last lookup, so its absence is reported only when every earlier child,
      // including the shimmer include, was found. If both help and whistle are missing, for
      // example, the message names help.
      MaterialCardView whistle = ViewBindings.findChildViewById(rootView, id);
      if (whistle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here for the private
      // rootView field, and binding_includeShimmer, not the raw included View, is passed for
      // includeShimmer.
      return new ContentContentBinding((ConstraintLayout) rootView, callAnnouncer, clapPhone,
          compassId, currentDeviceCard, deviceLocationTv, deviceNameIdHome, eraseData,
          findLostLocation, flAdNative, gpsTracker, headerId, help, homeDrawerBtnId, imageView2,
          imageView3, imageView4, imageView5, imageView6, imageView7, imvDeviceCurrent,
          imvIntruderSelfie, imvLockedErase, imvLockedIntruder, imvLockedRing, imvcallAnnouncer,
          imvgpsTracker, binding_includeShimmer, intruderSelfie, ivArrow, lockDevice, parentLyt,
          phoneLogo, profile, ringSilent, scrollView2, shareLocation, sheetHolder, textView11,
          textView3, textView5, textView7, textView9, tvFindphone, tvFindphoneQuickly,
          tvIntruderSelfie, tvcallAnnouncer, tvclapPhone, tvgpsTracker, whistle);
    }
    // This line is reached only through a break, so id is the first missing view's ID.
    // getResourceName gives the package:type/entry form, for example
    // garvira.cellphone.lostdevicetracker:id/whistle when whistle is absent. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind's @NonNull result holds: a caller either gets a
    // binding with every field set or this exception, whose message is the fixed prefix followed
    // by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
