/*
 * Gates one of three features, picked by the "Locked_Extra_Type" intent extra, behind a rewarded
 * ad or behind nothing, depending on the remote-config flag "reward_locked_feature". initViews
 * reads the extra into lockedFeatureType and fills both layouts. Then the unlock button, or
 * checkIsRewardAdDisabled when the flag is off, swaps lockedLyt for startedLyt and sets the
 * matching unlocked flag in baseConfig, which onResume reads back. The get-started button then
 * moves on: the intruder feature asks for the camera permission, while erase and ring first need a
 * Google sign-in. Sign-in runs through the dialog, resultLauncher and addUserDataToDataBase, which
 * writes the device's details under LostPhoneDB before the next screen opens.
 */
package garvira.cellphone.lostdevicetracker.ui.activities.landingPage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.ads.loadRewardedAd
import garvira.cellphone.lostdevicetracker.ads.showRewardedAd
import garvira.cellphone.lostdevicetracker.databinding.ActivityLockedBinding
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.connectedWifiName
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.userLoggedIn
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlertActivity
import garvira.cellphone.lostdevicetracker.ui.activities.PerformActionActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.GmailLoginDialog

/**
 * Its state is lockedFeatureType plus the unlocked flags in baseConfig; the Firebase fields and
 * resultLauncher are set up near the end of onCreate and used only by the sign-in path.
 */
class LockedActivity : BaseClass<ActivityLockedBinding>() {

    /**
     * Points at the "LostPhoneDB" root once onCreate has run; addUserDataToDataBase writes beneath
     * it.
     */
    var mDatabaseReference: DatabaseReference? = null
    private var mFirebaseDatabase: FirebaseDatabase? = null
    /**
     * Built in onCreate with email requested; showGmailLoginDialog takes its sign-in intent.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Registered in onCreate, which AndroidX requires before the activity is started; launching it
     * opens Google sign-in, and its callback carries on the erase and ring flows.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val TAG: String = "Locked_tag"
    override fun getTAG(): String {
        return TAG
    }

    /**
     * Source of the "reward_locked_feature" flag, read in onCreate, in the unlock click and in
     * checkIsRewardAdDisabled; true means unlocking waits on a rewarded ad, false unlocks at once.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Holds "Erase_Data_Locked", "Intruder_Locked" or "Ring_Silent_Locked" after initViews; every
     * click handler, onResume and the sign-in callback branch on it, and any other value matches
     * no branch that grants access.
     */
    var lockedFeatureType = ""

    override fun getViewBinding(): ActivityLockedBinding {
        return ActivityLockedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideNavigationBar()

        // Loads under the key "rewarded_home" so the unlock button can show it under the same key
        // later; nothing loads when the flag is off.
        if (remoteConfig["reward_locked_feature"].asBoolean()){
            loadRewardedAd("rewarded_home", getString(R.string.rewarded_ad), false, true)
        }

        // initViews must run before checkIsRewardAdDisabled, which needs lockedFeatureType; if
        // initViews calls finish(), the rest of onCreate still runs, since finish() does not
        // return early.
        initViews()
        checkIsRewardAdDisabled()

        binding.backButtonId.setOnClickListener { finish() }

        binding.btnUnlockFunction.setOnClickListener {

            if (remoteConfig["reward_locked_feature"].asBoolean()){
                // The unlock steps sit in the block handed to showRewardedAd, so the layouts and
                // flag change only when that block runs.
                showRewardedAd("rewarded_home") {
                    binding.lockedLyt.beGone()
                    binding.startedLyt.beVisible()
                    // Maps the feature type to its own flag, e.g. "Intruder_Locked" sets
                    // isIntruderUnlockedByAd; an unknown type swaps the layouts but sets no flag.
                    when (lockedFeatureType) {
                        "Erase_Data_Locked" -> {
                            baseConfig.isEraseUnlockedByAd = true
                        }
                        "Intruder_Locked" -> {
                            baseConfig.isIntruderUnlockedByAd = true
                        }
                        "Ring_Silent_Locked" -> {
                            baseConfig.isRingUnlockedByAd = true
                        }
                    }
                }
            } else {
                // With ads off the same unlock happens at once; checkIsRewardAdDisabled already
                // does the same at create when the flag reads false.
                binding.lockedLyt.beGone()
                binding.startedLyt.beVisible()
                when (lockedFeatureType) {
                    "Erase_Data_Locked" -> {
                        baseConfig.isEraseUnlockedByAd = true
                    }
                    "Intruder_Locked" -> {
                        baseConfig.isIntruderUnlockedByAd = true
                    }
                    "Ring_Silent_Locked" -> {
                        baseConfig.isRingUnlockedByAd = true
                    }
                }
            }

        }

        binding.btnGetStarted.setOnClickListener {
            // Next step for each feature; an unknown type just closes the screen.
            when (lockedFeatureType) {
                "Erase_Data_Locked" -> {
                    // Without a login as reported by isUserGmailLogin, the dialog starts sign-in,
                    // and the resultLauncher callback later opens PerformActionActivity.
                    if (!isUserGmailLogin()) {
                        showGmailLoginDialog()
                    } else {
                        // Cleared before opening PerformActionActivity, the same as in the sign-in
                        // callback, so both routes leave the flag in one state.
                        baseConfig.eraseLandingFirstTime = false
                        startActivity(Intent(this@LockedActivity, PerformActionActivity::class.java))
                        finish()
                    }
                }
                "Intruder_Locked" -> {
                    // Intruder skips sign-in and only needs CAMERA; PermissionX shows the reason
                    // dialog for denied requests and the settings dialog for ones that must be
                    // granted in system settings, then calls request with the outcome.
                    PermissionX.init(this@LockedActivity).permissions(Manifest.permission.CAMERA)
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(
                                deniedList,
                                getString(R.string.permission_des),
                                getString(R.string.ok),
                                getString(R.string.cancel)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(
                                deniedList,
                                getString(R.string.allow_permission_in_setting),
                                getString(R.string.ok),
                                getString(R.string.cancel)
                            )
                        }
                        .request { allGranted, _, deniedList ->
                            if (allGranted) {
                                Log.d("ghdhdddd", "camera permission granted")
                                // Only a full grant clears intruderLandingFirstTime and opens
                                // IntruderAlertActivity; a denial leaves the user here with a
                                // toast.
                                baseConfig.intruderLandingFirstTime = false
                                startActivity( Intent(this@LockedActivity, IntruderAlertActivity::class.java) )
                                finish()
                            } else {
                                toast(getString(R.string.camera_permission_required))
                            }
                        }
                }
                "Ring_Silent_Locked" -> {
                    // Same sign-in gate as erase; both open PerformActionActivity, and only the
                    // landing flag that is cleared differs.
                    if (!isUserGmailLogin()) {
                        showGmailLoginDialog()
                    } else {
                        baseConfig.ringSilentLandingFirstTime = false
                        startActivity( Intent(this@LockedActivity, PerformActionActivity::class.java) )
                        finish()
                    }
                }
                else -> { finish() }
            }
        }


        // requestEmail makes the account's email available, which addUserDataToDataBase uses for
        // email_id.
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mFirebaseDatabase = FirebaseDatabase.getInstance()
        if (mFirebaseDatabase != null) {
            // Every device record is written under this root.
            mDatabaseReference = mFirebaseDatabase!!.getReference("LostPhoneDB")
        }


        // Runs when the sign-in screen returns; only RESULT_OK with a last signed-in account goes
        // on, and a null account ends without any message.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.d("TrackerLoginCheck", "result: " + result)
                if (result.resultCode == Activity.RESULT_OK) {
                    val account = GoogleSignIn.getLastSignedInAccount(this@LockedActivity)
                    if (account != null) {
                        // PerformActionActivity opens only after the database write reports true;
                        // intruder never gets here because its path never shows the sign-in
                        // dialog.
                        addUserDataToDataBase(account) {
                            if (it) {
                                if (lockedFeatureType == "Erase_Data_Locked") {
                                    baseConfig.eraseLandingFirstTime = false
                                    startActivity(Intent(this@LockedActivity, PerformActionActivity::class.java))
                                    finish()
                                } else if (lockedFeatureType == "Ring_Silent_Locked") {
                                    baseConfig.ringSilentLandingFirstTime = false
                                    startActivity(Intent(this@LockedActivity, PerformActionActivity::class.java))
                                    finish()
                                }
                            } else {
                                // Covers every false from addUserDataToDataBase: empty token, no
                                // location, an exception or a failed write.
                                toast(getString(R.string.something_went_wrong))
                            }
                        }
                    }
                } else {
                    Log.d("TrackerLoginCheck", "account name:  Data not Found")
                }
            }



    }

    private fun initViews() {
        // A missing extra and an unknown value both close the screen;
        // getStringExtra(...).toString() turns a null extra into "null", which falls to else.
        if (intent != null && intent.hasExtra("Locked_Extra_Type")){
            lockedFeatureType = intent.getStringExtra("Locked_Extra_Type").toString()
            // Each case fills the heading, both feature labels, both descriptions and both
            // animations, so the locked and started views show the same feature; only Intruder
            // uses a separate text for tvLockedDes1.
            when(lockedFeatureType){
                "Erase_Data_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.erase_data)
                    binding.tvLockedFeature.text = getString(R.string.erase_data)
                    binding.tvLockedFeature1.text = getString(R.string.erase_data)
                    binding.tvLockedDes.text = getString(R.string.erase_data_des)
                    binding.tvLockedDes1.text = getString(R.string.erase_data_des)
                    // Both animation views loop the same asset for the chosen feature.
                    binding.lockedAnimationView.apply {
                        setAnimation("erase_data_anim.json")
                        loop(true)
                        playAnimation()
                    }
                    binding.lockedAnimationView1.apply {
                        setAnimation("erase_data_anim.json")
                        loop(true)
                        playAnimation()
                    }
                }
                "Intruder_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.intruder_selfie)
                    binding.tvLockedFeature.text = getString(R.string.intruder_selfie)
                    binding.tvLockedFeature1.text = getString(R.string.intruder_selfie)
                    binding.tvLockedDes.text = getString(R.string.intruder_locked_des)
                    binding.tvLockedDes1.text = getString(R.string.intruder_started_des)
                    binding.lockedAnimationView.apply {
                        setAnimation("intruder_anim.json")
                        loop(true)
                        playAnimation()
                    }
                    binding.lockedAnimationView1.apply {
                        setAnimation("intruder_anim.json")
                        loop(true)
                        playAnimation()
                    }
                }
                "Ring_Silent_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.ring_silent)
                    binding.tvLockedFeature.text = getString(R.string.ring_silent)
                    binding.tvLockedFeature1.text = getString(R.string.ring_silent)
                    binding.tvLockedDes.text = getString(R.string.ring_silent_des)
                    binding.tvLockedDes1.text = getString(R.string.ring_silent_des)
                    binding.lockedAnimationView.apply {
                        setAnimation("ring_silent_anim.json")
                        loop(true)
                        playAnimation()
                    }
                    binding.lockedAnimationView1.apply {
                        setAnimation("ring_silent_anim.json")
                        loop(true)
                        playAnimation()
                    }
                }
                else -> { finish() }
            }
        } else {
            finish()
        }
    }

    /**
     * Unlocks at create when the flag is false, with the same layout swap and flag mapping as the
     * unlock button, so no ad is needed.
     */
    private fun checkIsRewardAdDisabled() {
        if (!remoteConfig["reward_locked_feature"].asBoolean()) {
            binding.lockedLyt.beGone()
            binding.startedLyt.beVisible()
            when(lockedFeatureType){
                "Erase_Data_Locked" -> {
                    baseConfig.isEraseUnlockedByAd = true
                }
                "Intruder_Locked" -> {
                    baseConfig.isIntruderUnlockedByAd = true
                }
                "Ring_Silent_Locked" -> {
                    baseConfig.isRingUnlockedByAd = true
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Turns back on what showGmailLoginDialog turned off before opening sign-in, once this
        // screen is in front again.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()

        // Shows startedLyt again when the feature's flag is already set, e.g. on returning to this
        // screen after unlocking; a false flag leaves the layouts as they are.
        when (lockedFeatureType) {
            "Erase_Data_Locked" -> {
                if (baseConfig.isEraseUnlockedByAd){
                    binding.lockedLyt.beGone()
                    binding.startedLyt.beVisible()
                }
            }
            "Intruder_Locked" -> {
                if (baseConfig.isIntruderUnlockedByAd){
                    binding.lockedLyt.beGone()
                    binding.startedLyt.beVisible()
                }
            }
            "Ring_Silent_Locked" -> {
                if (baseConfig.isRingUnlockedByAd){
                    binding.lockedLyt.beGone()
                    binding.startedLyt.beVisible()
                }
            }
        }

    }

    private fun showGmailLoginDialog() {
        // The dialog reports whether its login button was clicked; only then, and only with a
        // client built in onCreate, is the sign-in intent launched.
        GmailLoginDialog(this@LockedActivity) { isLoginButtonClicked ->
            if (isLoginButtonClicked) {
                if (mGoogleSignInClient != null) {
                    mGoogleSignInClient?.signInIntent?.let { resultLauncher?.launch(it) }
                    // Turned off while the user is in the sign-in screen; onResume turns it back
                    // on.
                    MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()
                }
            }
        }
    }

    /**
     * Writes the device's token, location, battery, Wi-Fi and time under the account's node. The
     * callback receives true once the write succeeds and false when a step fails.
     */
    private fun addUserDataToDataBase(mUserAccount: GoogleSignInAccount, callback: (Boolean) -> Unit) {
        // Read once before the async calls, so the record path uses a single device name.
        val deviceName: String = this.deviceName
        getUserDeviceFCMToken { newDeviceToken ->
            Log.d("Tracker", "new fcm token received")
            // Stored even when empty; an empty token ends the chain with false before any location
            // is asked for.
            baseConfig.deviceToken = newDeviceToken
            if (newDeviceToken.isEmpty()){
                callback(false)
            } else {
                // Location is only requested after a token has arrived, so the two steps run one
                // after the other.
                getDevCurrentLocation { location ->
                        Log.d("Tracker", "mLocatio:  " + location)
                        // A null location (location off or no fix) reports failure, like an
                        // empty token.
                        if (location != null) {
                            baseConfig.currentLocationLat = location.latitude.toString()
                            baseConfig.currentLocationLng = location.longitude.toString()
                            // Any exception thrown while building or starting the write reports
                            // false instead of leaving the callback unanswered.
                            try {
                                baseConfig.emailId = mUserAccount.id.toString()
                                baseConfig.userLoginGmail = mUserAccount.email?.split(".com")?.get(0).toString()
                                userLoggedIn(mUserAccount)
                                val map = HashMap<String, Any?>()
                                // Two path segments, account id then device name, so each device
                                // of one account gets its own child, e.g. "<id>/<deviceName>".
                                val reference = "${mUserAccount.id}/$deviceName"
                                Log.d("Tracker", "user id:: " + mUserAccount.id)
                                Log.d("Tracker", "base url to update:: $reference")
                                map["email_id"] = baseConfig.userLoginGmail
                                map["tokenKey"] = newDeviceToken
                                // Latitude comes from location and longitude from baseConfig,
                                // which holds the value stored just above, so both are the same
                                // fix.
                                map["last_Location_Lat"] = location.latitude.toString()
                                map["last_Location_Lng"] = baseConfig.currentLocationLng
                                map["battery_level"] = deviceBatteryPercentage.toString()
                                map["connected_Wifi"] = connectedWifiName
                                // Epoch milliseconds, stored as text like the other values.
                                map["last_seen"] = System.currentTimeMillis().toString()
                                // setValue replaces whatever was at this child with the map, so
                                // fields from an older write are dropped; the callback fires from
                                // the success or failure listener, not from this line.
                                mDatabaseReference?.child(reference)?.setValue(map)?.addOnSuccessListener {
                                        Log.d("Tracker", "Data added to DB: ***** ")
                                        callback(true)
                                    }?.addOnFailureListener {
                                        Log.d("Tracker", "addUserDataToDataBase: ${it.message}$ ***** $it")
                                        callback(false)
                                    }
                            } catch (e: Exception) {
                                Log.d("Tracker", "Exception:  " + e.message)
                                callback(false)
                            }
                        } else {
                            callback(false)
                        }
                    }
            }
        }
    }


}
