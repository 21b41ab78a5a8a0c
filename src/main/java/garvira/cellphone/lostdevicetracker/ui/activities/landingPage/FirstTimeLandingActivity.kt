/*
 * Shows a one-time intro screen for the locked feature named by the "Locked_Extra_Type" intent
 * extra, then moves the user on when they tap the get-started button. onCreate calls initViews,
 * which stores the extra in lockedFeatureType and fills in the texts and animation. The button
 * then branches on that value: the intruder feature needs camera permission, while ring/silent and
 * erase need Google sign-in first. Sign-in runs from showGmailLoginDialog through resultLauncher
 * into addUserDataToDataBase, whose callback clears the matching first-time flag and opens
 * PerformActionActivity.
 */
package garvira.cellphone.lostdevicetracker.ui.activities.landingPage

import android.Manifest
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
import com.permissionx.guolindev.PermissionX
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.connectedWifiName
import garvira.cellphone.lostdevicetracker.extension.deviceBatteryPercentage
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.userLoggedIn
import garvira.cellphone.lostdevicetracker.ui.BaseClass
import garvira.cellphone.lostdevicetracker.ui.activities.IntruderAlertActivity
import garvira.cellphone.lostdevicetracker.ui.activities.PerformActionActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.GmailLoginDialog
import garvira.cellphone.lostdevicetracker.databinding.ActivityFirstTimeLandingBinding

class FirstTimeLandingActivity : BaseClass<ActivityFirstTimeLandingBinding>() {

    /**
     * Built in onCreate and read only by showGmailLoginDialog, which returns without doing
     * anything while it is still null.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var mFirebaseDatabase: FirebaseDatabase? = null
    /**
     * Points at the "LostPhoneDB" root; addUserDataToDataBase writes each device record under a
     * child path of it.
     */
    var mDatabaseReference: DatabaseReference? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Stays empty until initViews copies the intent extra into it; both the button handler and the
     * sign-in result handler branch on it.
     */
    var lockedFeatureType :String = ""

    override fun getViewBinding(): ActivityFirstTimeLandingBinding {
        return ActivityFirstTimeLandingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideNavigationBar()

        binding.backButtonId.setOnClickListener {
            finish()
        }
        // finish() inside initViews does not end onCreate, so the click listener, sign-in client
        // and result launcher below are still set up for a screen that is closing.
        initViews()

        binding.btnGetStarted.setOnClickListener {

            when(lockedFeatureType){
                "Ring_Silent_Locked" -> {
                    // Ring/silent and erase both need a signed-in Google account. Without one, the
                    // dialog is shown and navigation continues later from the resultLauncher
                    // callback instead of here.
                    if (!isUserGmailLogin()){
                        showGmailLoginDialog()
                        return@setOnClickListener
                    }
                    // The first-time flag is cleared only once the user has met the feature's
                    // requirement, just before moving on.
                    baseConfig.ringSilentLandingFirstTime = false
                    startActivity(Intent(this@FirstTimeLandingActivity, PerformActionActivity::class.java))
                    finish()
                }
                "Intruder_Locked" -> {
                    // PermissionX shows the reason dialog after an ordinary denial and the
                    // settings dialog after a permanent one; only allGranted moves on.
                    PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(deniedList, getString(R.string.permission_des), getString(R.string.ok), getString(R.string.cancel))
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(deniedList, getString(R.string.allow_permission_in_setting), getString(R.string.ok), getString(R.string.cancel))
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (allGranted) {
                                Log.d("ghdhdddd","camera permission granted")
                                baseConfig.intruderLandingFirstTime = false
                                startActivity(Intent(this@FirstTimeLandingActivity, IntruderAlertActivity::class.java))
                                finish()
                            } else {
                                // On denial the screen stays open, so tapping the button again
                                // asks again.
                                toast(getString(R.string.camera_permission_required))
                            }
                        }
                }
                "Erase_Data_Locked" -> {
                    if (!isUserGmailLogin()){
                        showGmailLoginDialog()
                        return@setOnClickListener
                    }
                    baseConfig.eraseLandingFirstTime = false
                    startActivity(Intent(this@FirstTimeLandingActivity, PerformActionActivity::class.java))
                    finish()
                }

                else -> {
                    finish()
                }

            }

        }

        // requestEmail is needed so that account.email is filled in, which addUserDataToDataBase
        // uses for userLoginGmail.
        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        mFirebaseDatabase = FirebaseDatabase.getInstance()
        mDatabaseReference = mFirebaseDatabase?.getReference("LostPhoneDB")


        // The Activity Result API requires the launcher to be registered before the activity
        // reaches STARTED, so it must stay in onCreate rather than in the click handler.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                Log.d("DevLoginCheck", "result: $result")
                if (result.resultCode == RESULT_OK) {
                    // The account is read back from GoogleSignIn's cached last sign-in instead of
                    // being parsed from result.data.
                    val account = GoogleSignIn.getLastSignedInAccount(this)
                    if (account != null) {
                        addUserDataToDataBase(account){
                            // Only the two sign-in features are handled here. Any other value
                            // makes the when do nothing, because the intruder path never launches
                            // sign-in.
                            when(lockedFeatureType){
                                "Ring_Silent_Locked" -> {
                                    baseConfig.ringSilentLandingFirstTime = false
                                    startActivity(Intent(this@FirstTimeLandingActivity, PerformActionActivity::class.java))
                                    finish()
                                }
                                "Erase_Data_Locked" -> {
                                    baseConfig.eraseLandingFirstTime = false
                                    startActivity(Intent(this@FirstTimeLandingActivity, PerformActionActivity::class.java))
                                    finish()
                                }
                            }
                        }
                    }

                } else {
                    // A cancelled or failed sign-in only logs, leaving the user on this screen to
                    // try again.
                    Log.d("DevLoginCheck", "account name:  Data not Found")
                }
            }

    }

    private fun initViews() {
        if (intent != null && intent.hasExtra("Locked_Extra_Type")){
            // The template turns a null extra into the text "null", which falls through to the
            // else branch and closes the screen.
            lockedFeatureType = "${intent.getStringExtra("Locked_Extra_Type")}"

            when (lockedFeatureType){
                "Ring_Silent_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.ring_silent)
                    binding.tvLockedFeature1.text = getString(R.string.ring_silent)
                    binding.tvLockedDes1.text = getString(R.string.ring_silent_des)
                    // The animation is loaded by file name from the app's assets and loops until
                    // the activity is gone.
                    binding.lockedAnimationView1.setAnimation("ring_silent_anim.json")
                    binding.lockedAnimationView1.loop(true)
                    binding.lockedAnimationView1.playAnimation()
                }

                "Intruder_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.intruder_selfie)
                    binding.tvLockedFeature1.text = getString(R.string.intruder_selfie)
                    binding.tvLockedDes1.text = getString(R.string.intruder_started_des)
                    binding.lockedAnimationView1.setAnimation("intruder_anim.json")
                    binding.lockedAnimationView1.loop(true)
                    binding.lockedAnimationView1.playAnimation()
                }

                "Erase_Data_Locked" -> {
                    binding.tvMainHeading.text = getString(R.string.erase_data)
                    binding.tvLockedFeature1.text = getString(R.string.erase_data)
                    binding.tvLockedDes1.text = getString(R.string.erase_data_des)
                    binding.lockedAnimationView1.setAnimation("erase_data_anim.json")
                    binding.lockedAnimationView1.loop(true)
                    binding.lockedAnimationView1.playAnimation()
                }

                else ->{
                    // An unknown type closes the screen. The log line below still runs, because
                    // finish() does not return from this method.
                    finish()
                }
            }
        }else{
            finish()
        }
        Log.d("Devgtyee","initViews: type:"+lockedFeatureType)
    }

    override fun onResume() {
        super.onResume()
        // Turns the app-resume helper back on. showGmailLoginDialog turns it off before it
        // launches the Google sign-in screen.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()

    }

    private fun showGmailLoginDialog() {
        // The dialog reports whether its login button was pressed; any other outcome does nothing.
        GmailLoginDialog(this){ isLoginButtonClicked->
            if (isLoginButtonClicked){
                if (mGoogleSignInClient==null) { return@GmailLoginDialog }
                val signInIntent = mGoogleSignInClient?.signInIntent
                if (signInIntent != null) { resultLauncher?.launch(signInIntent) }
                MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()
            }
        }
    }


    // Stores the signed-in account and the device's current state under LostPhoneDB/<account id>/<device name>
    private fun addUserDataToDataBase(mUserAccount: GoogleSignInAccount, callback: (Boolean) -> Unit){
        // The work runs in three chained steps: first the FCM token, then the current location,
        // then one database write. Each later step runs only inside the callback of the one
        // before.
        val deviceName: String = this.deviceName
        getUserDeviceFCMToken { newDeviceToken ->
            Log.d("Dev", "new fcm token: $newDeviceToken")
            // The token is saved to baseConfig before it is checked, so an empty token is stored
            // as well.
            baseConfig.deviceToken =newDeviceToken

            // With an empty token the location lookup and the write are skipped, and the caller
            // gets false straight away.
            if (newDeviceToken.isEmpty()) {
                callback(false)
                return@getUserDeviceFCMToken
            }else{
                getDevCurrentLocation { mLocation ->
                    Log.d("Dev", "mLocatio:  $mLocation")
                    // When the location comes back null, nothing is written and callback is never
                    // called, so the caller's navigation does not happen.
                    if (mLocation != null) {

                        baseConfig.currentLocationLat ="${mLocation.latitude}"
                        baseConfig.currentLocationLng ="${mLocation.longitude}"

                        try {

                            baseConfig.emailId = "${mUserAccount.id}"
                            baseConfig.userLoginGmail ="${mUserAccount.email?.split(".com")?.get(0)}"
                            userLoggedIn(mUserAccount)
                            // The record key is "<account id>/<device name>", so each device of
                            // one account gets its own node. A device name with characters that
                            // Firebase forbids in keys makes child() throw, and the catch below
                            // handles it.
                            var baseUrl : String = "${mUserAccount.id}/${deviceName}"
                            Log.d("Dev", "user id:: ${mUserAccount.id}")
                            Log.d("Dev", "base url to update:: $baseUrl")
                            // Every value is a string, and setValue replaces the whole node, so
                            // fields that are not listed here are removed on each write.
                            val data = HashMap<String, String>()
                            data["email_id"] =baseConfig.userLoginGmail!!
                            data["tokenKey"] =newDeviceToken
                            data["last_Location_Lat"] ="${mLocation.latitude}"
                            data["last_Location_Lng"] =baseConfig.currentLocationLng!!
                            data["battery_level"] ="$deviceBatteryPercentage"
                            data["connected_Wifi"] =connectedWifiName
                            // Epoch milliseconds at the moment of the write, stored as text.
                            data["last_seen"] ="${System.currentTimeMillis()}"
                            // Success or failure of the write arrives later through these
                            // listeners. If mDatabaseReference is null, nothing is written and
                            // callback is not called.
                            mDatabaseReference?.child(baseUrl)?.setValue(data)
                                ?.addOnSuccessListener {
                                    Log.d("Dev", "Data added to DB: ***** ")
                                    callback(true)
                                }
                                ?.addOnFailureListener {
                                    Log.d("Dev", "addUserDataToDataBase: ${it.message}\$ ***** $it")
                                    callback(false)
                                }


                        }catch (e:Exception){
                            // This only covers synchronous errors such as a bad path or a null
                            // value; failures of the write itself arrive through the failure
                            // listener above.
                            Log.d("Dev","Exception:  ${e.message}")
                            callback(false)
                        }

                    }
                }
            }
        }



    }

}
