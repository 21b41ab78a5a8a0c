/*
 * Runs the home screen of a lost-phone tracker, which shows the phone on a map, asks for the setup
 * permissions and opens each anti-theft or find-phone feature. On creation it asks for device
 * admin, GPS and location access, stops any services named by boolean extras on the launch intent,
 * and places the current location on the map. For a signed-in Google account it sends the FCM
 * token and the location to Firebase through callback objects. Feature buttons first check
 * network, overlay, GPS or runtime permissions, and then open the feature behind an interstitial
 * ad. The screen keeps state in baseConfig (cached coordinates, device token, ad-unlock flags) and
 * in Constants.operationCammand (the chosen action). The result launchers are registered during
 * construction, and compName is set in initViews before checkForStartPermission can use it.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.ktx.get
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_ACCESS_FINE_LOCATION
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_CONTACTS
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_READ_PHONE_STATE
import garvira.cellphone.lostdevicetracker.helpers.PERMISSION_RECORD_AUDIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import garvira.cellphone.lostdevicetracker.MyApplication
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.loadInterAd
import garvira.cellphone.lostdevicetracker.admobAds.showInterAdFindPhone
import garvira.cellphone.lostdevicetracker.admobAds.showInterHomeAfterTime
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.broadCastReceivers.AdminPermissionReceiver
import garvira.cellphone.lostdevicetracker.databinding.ActivityMainBinding
import garvira.cellphone.lostdevicetracker.extension.appLaunched
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.hasPermission
import garvira.cellphone.lostdevicetracker.extension.isNetworkAvailable
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.shareApp
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.Constants
import garvira.cellphone.lostdevicetracker.helpers.getDeviceIcon
import garvira.cellphone.lostdevicetracker.helpers.isOreoPlus
import garvira.cellphone.lostdevicetracker.model.Events
import garvira.cellphone.lostdevicetracker.services.ClapService
import garvira.cellphone.lostdevicetracker.services.PocketService
import garvira.cellphone.lostdevicetracker.services.RemoteRingTuneService
import garvira.cellphone.lostdevicetracker.services.UpdateUserLocationService
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.FirstTimeLandingActivity
import garvira.cellphone.lostdevicetracker.ui.activities.landingPage.LockedActivity
import garvira.cellphone.lostdevicetracker.ui.dialogs.GmailLoginDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.MyAlertDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.StartLocationUpdateServiceDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.DialogAccesbilityPermissions
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestBackgroundLocationPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestDeviceAdminPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestMicroPhonePermissionDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestNotificationPolicyAccessPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.dialogs.permissions.RequestOverlayPermissionDialog
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity
import garvira.cellphone.lostdevicetracker.utils.WhistleDetection.DetectionService
import garvira.cellphone.lostdevicetracker.utils.intruderSelfie.CameraService

/**
 * Hilt generates Hilt_HomeScreenActivity as a base class between this activity and BaseActivity,
 * so the activity extends that generated class and keeps BaseActivity's view-binding contract
 * through getViewBinding.
 */
@AndroidEntryPoint(BaseActivity::class)
class HomeScreenActivity : Hilt_HomeScreenActivity<ActivityMainBinding>(), OnMapReadyCallback {

    /**
     * Created in initViews with email requested, and read only by showGmailLoginDialog to build
     * the sign-in intent.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Registered in init. requestAdminPermission launches the system "add device admin" screen
     * through it, and its result goes to adminPermissionCheckCallback.
     */
    private var adminPermissionResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Has no initializer, so the init block must assign it. It carries the Google sign-in flow
     * started by showGmailLoginDialog.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Set by requestAdminPermission just before the admin screen launches, then invoked with true
     * or false when that screen returns. It stays set afterwards, so a later result reuses the
     * last callback.
     */
    internal var adminPermissionCheckCallback: ((Boolean) -> Unit)? = null
    /**
     * Read with the ktx index operator, as in remoteConfig["native_home"].asBoolean(), to decide
     * which ads load or show.
     */
    private val remoteConfig = getRemoteConfig()
    /**
     * Set in initViews and used only there, to get the "LostPhoneDB" reference.
     */
    private var mFirebaseDatabase: FirebaseDatabase? = null
    /**
     * Names AdminPermissionReceiver as the device-admin component. requestAdminPermission sends it
     * as EXTRA_DEVICE_ADMIN, so it must be set by initViews first.
     */
    private var compName: ComponentName? = null
    /**
     * Used by the compass button to check for a rotation-vector sensor before opening the compass.
     */
    private var mSensorManager: SensorManager? = null
    /**
     * Assigned only in onMapReady and touched only inside that method's own branches, so it is
     * never read before the map arrives.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Points at the "LostPhoneDB" node of the Firebase database. It stays null if the database
     * instance was not obtained, and it is internal so code in the same module can reach it.
     */
    internal var mDatabaseReference: DatabaseReference? = null

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLanguageStrings(event: Events.RefreshLanguageStrings) {
        Log.d("refreshLanguageStrings", "RefreshLanguageStrings implemented ")
        // Reuses the original launch intent, extras included, so checkIncomingIntent in the new
        // instance sees the same stop-service flags again.
        val intent = intent // get the intent used to launch the activity
        // Finishing before starting the copy leaves only one Home instance in the back stack.
        finish() // finish the current activity
        startActivity(intent)
    }

    // A finished Home leaves EventBus, so a later language change relaunches only the live one.
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Activity Result launchers have to be registered before the activity reaches STARTED.
     * Registering them during construction meets that rule and keeps their callbacks across
     * recreation.
     */
    init {
        adminPermissionResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Handle permission granted
                    adminPermissionCheckCallback?.invoke(true)
                } else {
                    // Handle permission denied
                    adminPermissionCheckCallback?.invoke(false)
                }
            }

        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // The sign-in result data is not parsed. The account is read back from
                    // GoogleSignIn's cache, which the finished sign-in flow has already filled.
                    val signedInAccount = GoogleSignIn.getLastSignedInAccount(this)
                    // A null account here means there is nothing to upload, so the database write
                    // and the service prompt are both skipped.
                    signedInAccount?.let {
                        addUserDataToDataBase(signedInAccount)
                        // The start-service dialog is offered only when the tracking service is
                        // not already running, so a second sign-in does not prompt again.
                        if (!isServiceRunning(UpdateUserLocationService::class.java)) {
                            showStartLocationServiceDialog()
                        }
                    }
                } else {
                    // A cancelled or failed sign-in is only logged, so the user stays signed out
                    // and can try again from the profile button.
                    Log.d("Robin", "account name:  Data not Found")
                }
            }
    }

    /**
     * Each setup step below may open its own dialog or system screen, and their order decides
     * which prompt the user sees first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // BaseActivity's onCreate runs first, so the binding used by the later calls is already in
        // place.
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        changeStatusBarColor(R.color.white, true)
        appLaunched(packageName)
        // Registered here and unregistered in onDestroy, so language and login events reach only
        // this live instance.
        EventBus.getDefault().register(this)
        loadNativeAd()

        initViews()
        // Must run after initViews, because requestAdminPermission sends compName, which initViews
        // sets.
        checkForStartPermission()
        checkIncomingIntent()
        if (!isPhoneGPSEnable()) {
            grantGpsRuntimePermission()
        }
        // When location access is missing, the background-location dialog and the PermissionX
        // request run. Once the request finishes, the tracking-service dialog is offered to a
        // signed-in user whose service is not running. That dialog checks GPS and fine location
        // again before it starts anything.
        if (!hasLocationPermissions()) {
            handleLocationPermissions(isGranted = {
                if (!isServiceRunning(UpdateUserLocationService::class.java)) {
                    if (GoogleSignIn.getLastSignedInAccount(this) != null) {
                        showStartLocationServiceDialog()
                    }
                }
            })
        }

        // The fix is cached as strings, for example 48.8566 becomes "48.8566", so onMapReady can
        // still place a "last location" marker later when there is no network.
        if (isPhoneGPSEnable() && checkFinePermission()) {
            getDevCurrentLocation { location ->
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    baseConfig.currentLocationLat = location.latitude.toString()
                    baseConfig.currentLocationLng = location.longitude.toString()
                    Log.d(
                        "Location_checking",
                        "last location: $latitude longitude $longitude"
                    )
                    // This scope is not tied to the activity lifecycle, so the address lookup keeps
                    // running after the activity finishes. It runs on the IO dispatcher to keep the
                    // geocoder off the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        resolveLocationAddress(this@HomeScreenActivity, location)
                    }
                }
            }
        }

        // On a return visit the cached Google account drives three steps: the tracking-service
        // offer (only with location permission and no running service), the drawer profile, and a
        // fresh token and location upload.
        val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this)
        lastSignedInAccount?.let {
            if (hasLocationPermissions() && !isServiceRunning(UpdateUserLocationService::class.java)) {
                showStartLocationServiceDialog()
            }
            profileInfo(lastSignedInAccount)
            updateUserInfoServer(lastSignedInAccount)
        }
        // Click listeners are attached last, after every field they use has been set.
        handleOnClicks()

    }

    private fun loadNativeAd() {
        // Both the remote flag and a live connection are needed. If either is missing, the ad
        // frame is removed so no empty space is left.
        val isNativeAdEnabled = remoteConfig["native_home"].asBoolean()
        if (isNetworkConnected() && isNativeAdEnabled) {
            // Passes the ad unit id, the remote-config key, the frame to fill and the shimmer
            // placeholder shown while the ad loads.
            NativeAdsExt.getInstance(this).loadAndShowNativeAd(
                this,
                getString(R.string.native_home),
                "native_home",
                binding.mainLyt.flAdNative,
                binding.mainLyt.includeShimmer.shimmerContainerNative,
                true,
                true,
                R.layout.custom_native_layout_2
            )
        } else {
            Log.w("RobinAdLog", "NativeHome disabled")
            binding.mainLyt.flAdNative.beGone()
        }
    }

    private fun updateUserInfoServer(mUserAccount: GoogleSignInAccount) {
        // The same name addUserDataToDataBase uploads under, so one phone keeps one node.
        val deviceName = this.deviceName

        // The token arrives asynchronously. It is stored even when empty, but a location fetch and
        // server update happen only for a non-empty token.
        getUserDeviceFCMToken { newToken ->

            Log.d("updateUserInfoServer", "new fcm token received")
            baseConfig.deviceToken = newToken

            if (newToken.isNotEmpty())
                // UpdateUserInfoLocationCallback gets the account, device name and token, and
                // receives the location fix when it arrives.
                getDevCurrentLocation(
                    userInfoLocationCallback(
                        userAccount = mUserAccount,
                        deviceName = deviceName,
                        newToken = newToken
                    ))

        }

    }

    /**
     * Shows the explanatory dialog first, and asks for the system permissions only after the user
     * goes on from it.
     */
    private fun handleLocationPermissions(isGranted: (sucess: Boolean) -> Unit) {
        RequestBackgroundLocationPermissionDialog(this@HomeScreenActivity) {
            // Fine and coarse location are asked for together. If the user grants only approximate
            // location, allGranted is false and the caller gets false.
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .onExplainRequestReason { scope, deniedList ->
                    val message = getString(R.string.permission_des)
                    val positiveButtonText = getString(R.string.ok)
                    val negativeButtonText = getString(R.string.cancel)
                    // Runs for permissions denied once. It shows the rationale and lets
                    // PermissionX ask again if the user accepts.
                    scope.showRequestReasonDialog(
                        deniedList,
                        message,
                        positiveButtonText,
                        negativeButtonText
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    val message = getString(R.string.allow_permission_in_setting)
                    val positiveButtonText = getString(R.string.ok)
                    val negativeButtonText = getString(R.string.cancel)
                    // Runs for permissions denied permanently. Accepting this dialog sends the
                    // user to the app's system settings page.
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        message,
                        positiveButtonText,
                        negativeButtonText
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) isGranted(true) else isGranted(false)
                }
        }
    }

    /**
     * Sets the fields that later methods depend on: the map, the sign-in client, the sensor
     * manager, the admin component and the database reference.
     */
    private fun initViews() {

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.google_map_fragment)
                as SupportMapFragment
        // The map arrives asynchronously in onMapReady, which is what fills mMap.
        mapFragment.getMapAsync(this)

        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        mSensorManager =
            getSystemService(Context.SENSOR_SERVICE) as SensorManager
        compName = ComponentName(this, AdminPermissionReceiver::class.java)

        mFirebaseDatabase = FirebaseDatabase.getInstance()
        mFirebaseDatabase?.let {
            mDatabaseReference = it.getReference("LostPhoneDB")
        }

        binding.mainLyt.deviceNameIdHome.text = deviceName
        // The device picture is picked from the device name, so the home card matches the name
        // shown above it.
        binding.mainLyt.imvDeviceCurrent.setImageResource(getDeviceIcon(deviceName))
        Log.d("RobinVale11", "device token set: ${!baseConfig.deviceToken.isNullOrEmpty()}")

    }

    /**
     * Needs GPS on and fine location granted. Without them the map stays blank, and no marker or
     * camera move happens.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (isPhoneGPSEnable() && checkFinePermission()) {
            if (!checkFinePermission()) {
                return
            }
            // When online, a fresh fix places a "current location" marker. When offline, the
            // coordinates cached by onCreate or fetchCurrentLocation place a "last location"
            // marker.
            if (isNetworkConnected()) {
                getDevCurrentLocation { location ->
                    if (location != null) {
                        val latitude = location.latitude
                        val longitude = location.longitude
                        val latLng = LatLng(latitude, longitude)
                        // If the bitmap marker icon cannot be created, the catch builds the same
                        // marker from a vector drawable instead.
                        try {
                            mMap.addMarker(
                                MarkerOptions()
                                    .position(latLng)
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(R.drawable.ic_custom_marker) // Custom marker icon
                                    )
                                    .title(getString(R.string.current_location))
                            )
                        } catch (e: Exception) {
                            mMap.addMarker(
                                MarkerOptions()
                                    .position(latLng)
                                    .icon(
                                        bitmapDescriptorFromVector(
                                            this,
                                            R.drawable.ic_custom_marker_svg
                                        )
                                    )
                                    .title("Current Location")
                            )
                        }
                        // Zoom 19 centres the camera close in on the marker, at about street and
                        // building level.
                        mMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng,
                                19f
                            )
                        )
                        Log.d(
                            "Location_checking",
                            "last location: latitude: $latitude longitude: $longitude "
                        )
                    }
                }
            } else {
                // Coordinates are cached as text, so an empty string means no fix has been stored
                // yet. In that case no marker is drawn.
                if (baseConfig.currentLocationLat != "" && baseConfig.currentLocationLng != "") {
                    // Turns the stored text back into a number, for example "48.8566" becomes
                    // 48.8566.
                    val latitude = baseConfig.currentLocationLat!!.toDouble()
                    val longitude = baseConfig.currentLocationLng!!.toDouble()
                    val latLng = LatLng(latitude, longitude)
                    mMap.addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_custom_marker))
                            .title(getString(R.string.last_location))
                    )
                    mMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            latLng,
                            19f
                        )
                    )
                }
            }
        }
    }

    /**
     * Internal and not called inside this class. After the explanation dialog it requests
     * notification-policy access and sends the result to NotificationPolicyResultCallback.
     */
    internal fun requestNotificationPolicyAccessPermissions() {
        RequestNotificationPolicyAccessPermissionDialog(this) {
            handleNotificationPolicyPermission(isGranted = notificationPolicyResultCallback())
        }
    }

    override fun onResume() {
        super.onResume()

        // The app-resume ad is switched off before sign-in, the admin request and app sharing. It
        // is switched back on here so it covers only ordinary returns to the app.
        MyApplication.instance?.appResumeAdHelper?.setEnableAppResumeOnScreen()

        // Each interstitial is preloaded only when its remote flag is on, so that showInterstitial
        // and showInterstitialFindPhone have an ad ready.
        if (remoteConfig["inter_find_phone"].asBoolean()) {
            Log.i("RobinAdLog", "getAdmobInterstitialAd: mInterstitialAd:\$")
            loadInterAd("inter_find_phone", getString(R.string.inter_find_phone), true, true)
        }

        if (remoteConfig["inter_home"].asBoolean()) {
            Log.i("RobinAdLog", "getAdmobInterstitialAd: mInterstitialAd:\$")
            loadInterAd("inter_home", getString(R.string.inter_home), true, true)
        }
        if (remoteConfig["inter_back"].asBoolean()) {
            Log.i("RobinAdLog", "getAdmobInterstitialAd: mInterstitialAd:\$")
            loadInterAd("inter_back", getString(R.string.inter_back), true, true)
        }
        // This check runs in onResume rather than onCreate, so a feature unlocked by an ad on
        // LockedActivity loses its lock icon as soon as the user comes back.
        if (baseConfig.isEraseUnlockedByAd) {
            binding.mainLyt.imvLockedErase.beGone()
        }
        if (baseConfig.isRingUnlockedByAd) {
            binding.mainLyt.imvLockedRing.beGone()
        }
        if (baseConfig.isIntruderUnlockedByAd) {
            binding.mainLyt.imvLockedIntruder.beGone()
        }
    }

    /**
     * Each boolean extra stops one background service, and the checks are independent, so one
     * intent can stop several services at once. Only the intent that created or relaunched this
     * instance is read.
     */
    private fun checkIncomingIntent() {
        if (intent != null) {
            if (intent.getBooleanExtra("ACTION_Stop_UPDATE_DEVICE_LOCATION_SERVICE", false)) {
                val intentServiceStop = Intent(this, UpdateUserLocationService::class.java)
                stopService(intentServiceStop)
            }
            if (intent.getBooleanExtra("ACTION_STOP_RINGTONE_SERVICE", false)) {
                val intentServiceStop = Intent(this, RemoteRingTuneService::class.java)
                stopService(intentServiceStop)

            }
            if (intent.getBooleanExtra("ACTION_STOP_WHISTLE_SERVICE", false)) {
                val intentServiceStop = Intent(this, DetectionService::class.java)
                stopService(intentServiceStop)

            }
            // The camera service is stopped only when its own static flag reports that it is
            // running.
            if (intent.getBooleanExtra("ACTION_STOP_INTRUDER_SERVICE", false) && CameraService.serviceRunning) {
                val intentServiceStop = Intent(this, CameraService::class.java)
                stopService(intentServiceStop)

            }
            if (intent.getBooleanExtra("ACTION_STOP_ANTI_POCKET", false)) {
                val intentServiceStop = Intent(this, PocketService::class.java)
                stopService(intentServiceStop)
            }
            if (intent.getBooleanExtra("ACTION_STOP_CLAP_SERVICE", false)) {
                val intentServiceStop = Intent(this, ClapService::class.java)
                stopService(intentServiceStop)
            }
        }
    }

    /**
     * Starts location tracking only if the user agrees and GPS and fine location are both
     * available. Otherwise it asks for GPS instead of starting anything.
     */
    private fun showStartLocationServiceDialog() {
        StartLocationUpdateServiceDialog(this@HomeScreenActivity) { isStartService ->
            if (isStartService) {
                if (isPhoneGPSEnable() && checkFinePermission()) {
                    // From Oreo on, a background-started service must be launched with
                    // startForegroundService, and the service then has to call startForeground
                    // promptly or the system stops it.
                    if (isOreoPlus) {
                        startForegroundService(
                            Intent(
                                this@HomeScreenActivity,
                                UpdateUserLocationService::class.java
                            )
                        )
                    } else {

                        startService(
                            Intent(
                                this@HomeScreenActivity,
                                UpdateUserLocationService::class.java
                            )
                        )
                    }
                } else {
                    grantGpsRuntimePermission()
                }

            }
        }
    }

    //basic permissions check on first start of app : admin permission

    private fun checkForStartPermission() {
        // Nothing is shown once admin rights are active, so the prompt appears only until the user
        // grants them.
        if (!isAdministratorPermissionEnabled()) {
            RequestDeviceAdminPermissionDialog(this@HomeScreenActivity) {
                // StartPermissionCheckCallback receives the outcome through
                // adminPermissionCheckCallback.
                requestAdminPermission(isGranted = deviceAdminResultCallback())
            }
        }
    }

    /**
     * The callback is saved before launch because the result arrives later, in the launcher
     * registered in init.
     */
    private fun requestAdminPermission(isGranted: (Boolean) -> Unit) {
        adminPermissionCheckCallback = isGranted
        // Stops the resume ad from appearing when the user comes back from the system admin
        // screen.
        MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, compName)
        intent.putExtra(
            DevicePolicyManager.EXTRA_ADD_EXPLANATION,
            "You should enable the app!"
        )
        adminPermissionResultLauncher?.launch(intent)
    }

    //for ui changes and buttons click handling
    private fun handleOnClicks() {

        binding.mainLyt.profile.setOnClickListener {
            checkUserLoginStatus()
        }
        binding.mainLyt.help.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }
        // These operation names are matched as exact strings in checkAllPermissions. "Erase Data"
        // and "Ring Silent" go through the lock and landing checks, and every other name takes the
        // find-phone path.
        binding.mainLyt.findLostLocation.setOnClickListener {
            checkAllPermissions("Find Lost Phone")
        }
        binding.mainLyt.lockDevice.setOnClickListener {
            checkAllPermissions("Lock Device")
        }
        binding.mainLyt.eraseData.setOnClickListener {
            checkAllPermissions("Erase Data")
        }
        binding.mainLyt.ringSilent.setOnClickListener {
            checkAllPermissions("Ring Silent")
        }
        binding.mainLyt.shareLocation.setOnClickListener {
            checkAllPermissions("Share Lost PhoneLocation")
        }
        binding.mainLyt.compassId.setOnClickListener {
            // The compass needs the rotation-vector sensor. Without it only a toast is shown and
            // no ad appears.
            if (mSensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
                val errorMessage = getString(R.string.sensor_support_issue)
                toast(errorMessage)
            } else {
                showInterstitial(
                    compassInterstitialCallback()
                )
            }
        }
        binding.mainLyt.whistle.setOnClickListener {
            // Whistle and clap both need microphone access. Each uses its own permission callback,
            // and once access is held the ad shows before the feature opens.
            if (hasPermission(this, PERMISSION_RECORD_AUDIO)) {
                showInterstitial(
                    whistleInterstitialCallback()
                )
            } else {
                RequestMicroPhonePermissionDialog(
                    this@HomeScreenActivity,
                    whistlePermissionCallback()
                )
            }
        }

        binding.mainLyt.clapPhone.setOnClickListener {
            if (hasPermission(this, PERMISSION_RECORD_AUDIO)) {
                showInterstitial(
                    clapInterstitialCallback()
                )
            } else {
                RequestMicroPhonePermissionDialog(this, clapPermissionCallback())
            }
        }

        binding.mainLyt.callAnnouncer.setOnClickListener {
            // The call announcer needs both contacts and phone-state access. If either is missing,
            // the accessibility permission dialog is shown.
            if (hasPermission(this, PERMISSION_READ_CONTACTS) && hasPermission(
                    this,
                    PERMISSION_READ_PHONE_STATE
                )
            ) {
                showInterstitial(
                    callAnnouncerInterstitialCallback()
                )
            } else {
                DialogAccesbilityPermissions(
                    this,
                    callAnnouncerPermissionCallback()
                ).show(supportFragmentManager, "permission Dialog")
            }
        }
        binding.mainLyt.gpsTracker.setOnClickListener {
            // Opens the tracker only if fine location is granted. Otherwise the alert's allow
            // button hands off to TrackMePermissionAction.
            if (hasPermission(this, PERMISSION_ACCESS_FINE_LOCATION)) {
                val intent = Intent(this, TrackMeActivity::class.java)
                startActivity(intent)
            } else {
                MyAlertDialog(
                    context = this,
                    msg = getString(R.string.location_permission_str),
                    iconRes = R.drawable.ic_gps_tracker,
                    title = getString(R.string.access_location),
                    negativeBtn = getString(R.string.deny),
                    positiveBtn = getString(R.string.allow),
                    function = gpsTrackerAlertCallback(this)
                )
            }
        }
        binding.mainLyt.intruderSelfie.setOnClickListener {
            // Intruder selfie needs device-admin rights, which checkForStartPermission asks for at
            // startup.
            if (isAdministratorPermissionEnabled()) {
                showInterstitial(
                    intruderInterstitialCallback()
                )
            } else {
                val errorMessage = getString(R.string.enable_admin_permission)
                toast(errorMessage)
            }
        }
        //drawer stuff
        binding.mainLyt.homeDrawerBtnId.setOnClickListener {
            binding.darwerId.openDrawer(GravityCompat.START)
        }
        binding.navLytId.homeDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
        }
        binding.navLytId.profileDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
            checkUserLoginStatus()
        }

        binding.navLytId.languageDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        binding.navLytId.phoneLocationDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
            checkAllPermissions("Find Lost Phone")
        }
        binding.navLytId.privacyPolicyDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            startActivity(intent)
        }
        binding.navLytId.shareAppDrawerId.setOnClickListener {
            binding.darwerId.closeDrawer(GravityCompat.START)
            // The share sheet leaves the app, so the resume ad is switched off here and onResume
            // switches it back on.
            MyApplication.instance?.appResumeAdHelper?.setDisableAppResumeOnScreen()
            shareApp(this)
        }

        binding.navLytId.exitAppDrawerId.setOnClickListener {
            // Closes every activity in this task. The drawer call that follows only affects the
            // screen as it goes away.
            finishAffinity()
            binding.darwerId.closeDrawer(GravityCompat.START)
        }
    }

    //Admob inter ad calls

    internal fun showInterstitial(interCallBack: (Boolean) -> Unit) {
        // Goes through the time-gated home interstitial. InterstitialClosedCallback calls the
        // given callback once the ad flow ends, and the callback's flag reports whether an ad was
        // shown.
        showInterHomeAfterTime(
            "inter_home",
            interHomeCallback(
                interCallBack
            )
        )
    }


    private fun showInterstitialFindPhone(interCallBack: (Boolean) -> Unit) {
        // Uses the separate find-phone interstitial, which onResume preloads under the
        // "inter_find_phone" key.
        showInterAdFindPhone("inter_find_phone", findPhoneCallback(interCallBack))
    }

    // Method to fetch and display user information
    internal fun profileInfo(mUserAccount: GoogleSignInAccount?) {

        baseConfig.userLoginGmail = mUserAccount!!.email?.split(".com")?.get(0).toString()
        mUserAccount.displayName?.let {
            binding.navLytId.UserName.text = it
        }

        // If user has a profile picture, display it
        if (mUserAccount.photoUrl != null) {
            binding.navLytId.roundCornerId.beVisible()
            // Glide rejects loads tied to a destroyed activity, so the image loads only while this
            // screen is alive.
            if (!isDestroyed && !isFinishing) {
                Glide.with(this).load(mUserAccount.photoUrl).into(binding.navLytId.userProfileImg)
            }
        } else {
            binding.navLytId.roundCornerId.beVisible()
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // shut.
        if (binding.darwerId.isDrawerOpen(GravityCompat.START)) {
            binding.darwerId.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    //anti theft actions methods
    private fun checkAllPermissions(operationCode: String) {
        // The gates run in order: network, then overlay permission, then GPS. Only the first
        // failing one prompts, so the user may have to tap several times to get through all of
        // them.
        if (!isNetworkAvailable()) {
            showInternetDialog()
        } else if (!canDrawOverlays()) {
            RequestOverlayPermissionDialog(this@HomeScreenActivity) {
                requestDrawOverLayPermission(overlayPermissionResultCallback)
            }
        } else if (!isPhoneGPSEnable()) {
            grantGpsRuntimePermission()
        } else {
            // Stored globally, and the ad-close lambda reads it back instead of the parameter when
            // the ad finishes.
            Constants.operationCammand = operationCode
            // Erase and ring each go to one of three screens: LockedActivity until the feature is
            // unlocked by an ad, FirstTimeLandingActivity on the first use after unlocking, and
            // PerformActionActivity after that.
            if (operationCode == "Erase Data" || operationCode == "Ring Silent") {
                showInterstitial { isAdShown ->
                    when (Constants.operationCammand) {
                        "Erase Data" ->
                            if (!baseConfig.isEraseUnlockedByAd) {
                                startActivity(
                                    Intent(
                                        this,
                                        LockedActivity::class.java
                                    ).putExtra("Locked_Extra_Type", "Erase_Data_Locked")
                                )

                            } else if (baseConfig.isEraseUnlockedByAd && baseConfig.eraseLandingFirstTime) {
                                startActivity(
                                    Intent(
                                        this,
                                        FirstTimeLandingActivity::class.java
                                    ).putExtra("Locked_Extra_Type", "Erase_Data_Locked")
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this,
                                        PerformActionActivity::class.java
                                    )
                                )
                            }

                        "Ring Silent" ->
                            if (!baseConfig.isRingUnlockedByAd) {
                                startActivity(
                                    Intent(
                                        this,
                                        LockedActivity::class.java
                                    ).putExtra("Locked_Extra_Type", "Ring_Silent_Locked")
                                )

                            } else if (baseConfig.isRingUnlockedByAd && baseConfig.ringSilentLandingFirstTime) {
                                startActivity(
                                    Intent(
                                        this,
                                        FirstTimeLandingActivity::class.java
                                    ).putExtra("Locked_Extra_Type", "Ring_Silent_Locked")
                                )
                            } else {
                                startActivity(
                                    Intent(
                                        this,
                                        PerformActionActivity::class.java
                                    )
                                )
                            }
                    }
                }
            } else {
                // The location and sharing actions need a Google login. A signed-out user gets the
                // location cached and the login dialog, so "Lock Device" tapped while signed out
                // opens the dialog instead of the action.
                if (!isUserGmailLogin()) {
                    fetchCurrentLocation()
                    showGmailLoginDialog()
                    return
                } else {
                    showInterstitialFindPhone {
                        startActivity(
                            Intent(
                                this,
                                PerformActionActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Saves the coordinates where onMapReady's offline branch reads them. Nothing is stored when
     * the fix is null.
     */
    private fun fetchCurrentLocation() {
        getDevCurrentLocation { location ->
            if (location != null) {
                baseConfig.currentLocationLat = location.latitude.toString()
                baseConfig.currentLocationLng = location.longitude.toString()

                Log.d(
                    "Location_checking",
                    "last location: ${location.latitude} longitude ${location.longitude}"
                )
            }
        }
    }

    //gmail stuff

    private fun checkUserLoginStatus() {

        // Signing in needs a connection, so the login dialog opens only when the network is up. A
        // signed-in user goes to the profile behind an interstitial.
        if (!isUserGmailLogin()) {
            if (isNetworkAvailable()) {
                showGmailLoginDialog()
            } else {
                showInternetDialog()
            }
        } else {
            showInterstitial {
                val intent = Intent(this, UserProfileActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun showGmailLoginDialog() {
        GmailLoginDialog(this) { login ->
            if (login) {
                // The sign-in intent is launched through resultLauncher, so the result comes back
                // in init's handler. That handler writes the account to the database and may offer
                // tracking.
                if (mGoogleSignInClient != null) {
                    mGoogleSignInClient?.let {
                        val signInIntent = it.signInIntent
                        resultLauncher.launch(signInIntent)
                    }
                    MyApplication.instance?.appResumeAdHelper
                        ?.setDisableAppResumeOnScreen()
                }

            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userLoggedIn(event: Events.UserLoggedIn) {
        Log.d("TextToSpeechCallEvent", "userLoggedIn:")
        val account = event.mUserAccount
        if (account != null) {
            profileInfo(account)
        } else {
            binding.navLytId.roundCornerId.beVisible()
            binding.navLytId.UserName.text = ""
        }
    }

    /**
     * Works like updateUserInfoServer but hands the fix to AddUserDataLocationCallback. Sign-in
     * calls it to register the device, and an empty token skips the upload.
     */
    private fun addUserDataToDataBase(mUserAccount: GoogleSignInAccount) {
        val deviceName = this.deviceName

        getUserDeviceFCMToken { token ->

            Log.d("updateUserInfoServer", "new fcm token received")
            baseConfig.deviceToken = token

            if (token.isNotEmpty())
                getDevCurrentLocation(
                    addUserDataLocationCallback(
                        userAccount = mUserAccount,
                        deviceName = deviceName,
                        newToken = token
                    )
                )

        }

    }

    // The callbacks the screen hands out, each one of the callback classes beside it.
    private suspend fun CoroutineScope.resolveLocationAddress(activity: HomeScreenActivity, location: android.location.Location) = ResolveLocationAddressRoutine(activity, location).invoke(this)
    private fun userInfoLocationCallback(userAccount: GoogleSignInAccount?, deviceName: String?, newToken: String?) = UpdateUserInfoLocationCallback(this, userAccount, deviceName, newToken)
    private fun addUserDataLocationCallback(userAccount: GoogleSignInAccount, deviceName: String?, newToken: String) = AddUserDataLocationCallback(this, userAccount, deviceName, newToken)
    private fun notificationPolicyResultCallback() = NotificationPolicyResultCallback(this)
    private fun deviceAdminResultCallback() = StartPermissionCheckCallback(this)
    private fun compassInterstitialCallback() = OpenCompassCallback(this)
    private fun whistleInterstitialCallback() = OpenWhistleCallback(this)
    /**
     * Whistle uses RecordAudioPermissionHandler while clap uses RecordAudioPermissionCallback, so
     * the two microphone prompts are handled by different classes.
     */
    private fun whistlePermissionCallback() = RecordAudioPermissionHandler(this)
    private fun clapInterstitialCallback() = OpenClapActivityCallback(this)
    private fun clapPermissionCallback() = RecordAudioPermissionCallback(this)
    private fun callAnnouncerInterstitialCallback() = OpenCallAnnouncerCallback(this)
    private fun callAnnouncerPermissionCallback() = CallAnnouncerAdCallback(this)
    private fun gpsTrackerAlertCallback(activity: HomeScreenActivity) = TrackMePermissionAction(activity)
    private fun intruderInterstitialCallback() = IntruderClickCallback(this)
    /**
     * Wraps the caller's lambda so it runs when the home interstitial closes or is skipped.
     */
    private fun interHomeCallback(callback: (Boolean) -> Unit) = InterstitialClosedCallback(callback)
    private fun findPhoneCallback(callback: (Boolean) -> Unit) = FindPhoneInterstitialClosedCallback(callback)
    /**
     * Used by name with no constructor call, so the same object serves every instance.
     * requestDrawOverLayPermission reports the overlay result to it.
     */
    private val overlayPermissionResultCallback = CheckAllPermissionsCallback
}
