/*
 * Lists the other devices registered under the same account and lets the user send one remote
 * command, chosen earlier through Constants.operationCammand, to any of them. onCreate sets the
 * screen text and ads for that command, then wires the adapter's row callbacks, then attaches a
 * Realtime Database listener on LostPhoneDB/<emailId> that rebuilds the device list on every
 * change. Row taps come back here: command taps go to FCMService with the row's tokenKey, and
 * location taps open a directions dialog or a share chooser. The database listener is kept in
 * fields so onDestroy can remove it.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig

import dagger.hilt.android.AndroidEntryPoint

import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.admobAds.showInterBackAfterTime
import garvira.cellphone.lostdevicetracker.adopters.ConnectedDevicesAdapter
import garvira.cellphone.lostdevicetracker.ads.BannerAdsExt
import garvira.cellphone.lostdevicetracker.ads.NativeAdsExt
import garvira.cellphone.lostdevicetracker.databinding.ActivityMyFinalOperationalBinding
import garvira.cellphone.lostdevicetracker.extension.changeStatusBarColor
import garvira.cellphone.lostdevicetracker.extension.baseConfig
import garvira.cellphone.lostdevicetracker.extension.beGone
import garvira.cellphone.lostdevicetracker.extension.beVisible
import garvira.cellphone.lostdevicetracker.extension.deviceName
import garvira.cellphone.lostdevicetracker.extension.getAddressFromLatLong
import garvira.cellphone.lostdevicetracker.extension.isNetworkConnected
import garvira.cellphone.lostdevicetracker.extension.toast
import garvira.cellphone.lostdevicetracker.helpers.getDeviceIcon
import garvira.cellphone.lostdevicetracker.helpers.Constants
import garvira.cellphone.lostdevicetracker.helpers.FCMService
import garvira.cellphone.lostdevicetracker.model.ShowSameGmailLoginDeviceModel
import garvira.cellphone.lostdevicetracker.ui.dialogs.ShowDevicesLocationDialog
import garvira.cellphone.lostdevicetracker.ui.helpScreen.HelpActivity

@AndroidEntryPoint(BaseActivity::class)
class PerformActionActivity : Hilt_PerformActionActivity<ActivityMyFinalOperationalBinding>() {
    /**
     * Starts as the generic find-remotely text and is replaced by the matching branch in
     * initViews. It is handed to the adapter on the first call and on every database change.
     */
    private var operationText=""


    lateinit var dialog: Dialog
    private var mDeviceAdapter: ConnectedDevicesAdapter?=null
    /**
     * The same list instance is given to the adapter each time. onDataChange clears and refills it
     * in place, so it must be created in initViews before getDeviceFromDB runs.
     */
    private lateinit var mDeviceList: ArrayList<ShowSameGmailLoginDeviceModel>

    private var mFirebaseDatabase: FirebaseDatabase?=null
    /**
     * Points at the LostPhoneDB root. It stays null until initViews runs, and getDeviceFromDB
     * returns early while it is null.
     */
    private var mDatabaseReference: DatabaseReference?=null
    // The account's node and its listener, kept so onDestroy can take the listener off again.
    private var mDevicesReference: DatabaseReference?=null
    private var mDevicesListener: ValueEventListener?=null

    private val remoteConfig = Firebase.remoteConfig


    override fun getViewBinding(): ActivityMyFinalOperationalBinding = ActivityMyFinalOperationalBinding.inflate(layoutInflater)





    /**
     * The order matters. initViews creates the adapter that handleClicks reaches through ?. calls,
     * so swapping them would attach no click handlers and give no error. getDeviceFromDB needs the
     * list and the reference that initViews sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(R.color.white, true)

        initViews()
        handleClicks()
        getDeviceFromDB()

    }

    private fun initViews() {

        operationText = getString(R.string.find_lost_phone_remotely)
        // Every command except "Find Lost Phone" gets the native ad slot. That command hides the
        // native slot and shows a banner in its own branch below. The native ad loads only when
        // both the network check and the native_function remote flag are true; otherwise its
        // container is hidden.
        if(Constants.operationCammand!="Find Lost Phone")
        {
            val showNative = remoteConfig["native_function"].asBoolean()


            if (isNetworkConnected() && showNative){

                NativeAdsExt.getInstance(this).loadAndShowNativeAd(
                    this@PerformActionActivity,
                    getString(R.string.native_function),
                    "native_function",
                    binding.flAdNative,
                    binding.includeShimmer.shimmerContainerNative,
                    true,
                    true,
                    R.layout.custom_native_layout_1
                )

            }
            else{
                binding.flAdNative.beGone()
            }
        }



        // There is no else branch. An unmatched command, such as "Hope Message", keeps the default
        // operationText and whatever guideline and title text the layout already holds.
        when(Constants.operationCammand)
        {
            "Ring Silent"->{
                operationText = getString(R.string.operation_ring_txt)
                binding.operationGuidline.text = getString(R.string.operation_ring_txt_des)
                binding.titleId.text = getString(R.string.ring_phone)
            }
            "Erase Data"->{
                operationText = getString(R.string.operation_erase_txt)
                binding.operationGuidline.text = getString(R.string.operation_erase_txt_des)
                binding.titleId.text = getString(R.string.erase_data)
            }
            "Lock Device"->{
                operationText = getString(R.string.operation_lock_txt)
                binding.operationGuidline.text = getString(R.string.operation_lock_txt_des)
                binding.titleId.text = getString(R.string.lock_device)
            }
            "Find Lost Phone"->{
                // Unlike the native ad, the banner depends only on the remote flag and not on the
                // network check.
                binding.flBannerAd.beVisible()
                binding.flAdNative.beGone()

                if(remoteConfig["banner"].asBoolean()) {

                    BannerAdsExt.getInstance(this@PerformActionActivity).loadAndShowBannerAd(
                        this@PerformActionActivity,
                        getString(R.string.banner),
                        "banner",
                        binding.flBannerAd,
                        binding.bannerView.customBannerShimmer,
                        true,
                        true,
                    )
                }
                else{
                    binding.flBannerAd.beGone()
                }

                operationText = getString(R.string.operation_location_txt)
                binding.operationGuidline.text = getString(R.string.operation_location_txt_des)
                binding.titleId.text = getString(R.string.find_location)
            }
            "Share Lost PhoneLocation"->{
                operationText = getString(R.string.operation_share_txt)
                binding.operationGuidline.text = getString(R.string.operation_share_txt_des)
                binding.titleId.text = getString(R.string.share_location)
            }

        }
        binding.run {

            // The header shows this phone's own icon and name, while the list below shows only the
            // other devices.
            imvDeviceCurrent.setImageResource(getDeviceIcon(deviceName))
            deviceNameIdActionActivity.text = deviceName
        }

        mFirebaseDatabase = FirebaseDatabase.getInstance()
        mDatabaseReference = mFirebaseDatabase?.getReference("LostPhoneDB")
        mDeviceList = ArrayList()
        mDeviceAdapter = ConnectedDevicesAdapter(this)

        binding.remoteDevicesRecyerview.run {
            layoutManager = LinearLayoutManager(this@PerformActionActivity)
            setHasFixedSize(true)
            adapter = mDeviceAdapter
        }
        // The first call passes the still-empty list, so the recycler starts blank until the
        // listener delivers data.
        mDeviceAdapter?.addData(this, mDeviceList, Constants.operationCammand, operationText)
    }


    private fun handleClicks() {

        binding.backButtonId.setOnClickListener {

            // finish runs inside the callback, so the screen closes only once
            // showInterBackAfterTime invokes it.
            showInterBackAfterTime("inter_back"){
                finish()
            }
        }
        binding.help.setOnClickListener {
            startActivity(Intent(this,HelpActivity::class.java))
        }
        // The adapter reports the row's tokenKey and the command. When the network check fails,
        // only the internet dialog appears and nothing is sent. Each sending branch makes a new
        // FCMService and passes the command string through unchanged, so these strings must match
        // the ones used in initViews. "Hope Message" only shows a toast.
        mDeviceAdapter?.setOnItemClickListeners { tokenKey, operationCammand ->
            when{
                !isNetworkConnected()->{
                    showInternetDialog()
                }
                else->{
                    when(operationCammand)
                    {
                        "Ring Silent"->FCMService(this).sendMessage(tokenKey, "Ring Silent")
                        "Erase Data"-> FCMService(this).sendMessage(tokenKey, "Erase Data")
                        "Hope Message"->toast("Hope Message")
                        "Lock Device"-> FCMService(this).sendMessage(tokenKey, "Lock Device")
                        "Find Lost Phone"-> FCMService(this).sendMessage(tokenKey, "Find Lost Phone")
                        "Share Lost PhoneLocation"-> FCMService(this).sendMessage(
                            tokenKey,
                            "Share Lost PhoneLocation"
                        )
                    }
                }
            }
        }
        // This callback gets the coordinates as Double values plus the device name. The share
        // callback below gets Float values and no name.
        mDeviceAdapter?.setOnShowLocationListeners { lat, lng, name ->
            showRemoteDeviceLocation(lat, lng, name)
        }
        mDeviceAdapter?.setOnShareLocationListeners { lat, lng ->
            shareLostDeviceLocationToOthers(lat, lng)
        }
    }

    private fun getDeviceFromDB() {
        // Each child key is a device name and is compared with this, which
        // is this phone's own upload name (never null), so the current device is skipped.
        val deviceName = this.deviceName

        // If initViews has not set the reference, or the account email is missing, no listener is
        // attached. The list then stays empty, and onDestroy finds nothing to remove.
        if (mDatabaseReference == null) return

        val uid = baseConfig.emailId
        Log.d("JohnDoe11","id ==="+baseConfig.emailId)
        if (uid.isNullOrEmpty())return
        // The listener stays attached until onDestroy and runs again on every change under this
        // account's node. Each call clears and rebuilds the list, so rows for removed devices
        // disappear.
        mDevicesReference = mDatabaseReference!!.child(uid)
        mDevicesListener = mDevicesReference!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                Log.d("John","Data changed called ")
                mDeviceList.clear()
                for (deviceSnapshot in snapshot.children) {
                    // Child keys of a snapshot are never null, so the device name is always a real
                    // key.
                    val name = deviceSnapshot.key.toString()
                    // Skip the device this app is running on
                    if (name != deviceName) {
                        // Calling toString on a missing child's null value gives the text "null".
                        // For example, a device node with no battery_level reaches the adapter
                        // with mDeviceBattery equal to "null" rather than an empty string.
                        val tokenKey = deviceSnapshot.child("tokenKey").value.toString()
                        val mDeviceLocationLat =
                            deviceSnapshot.child("last_Location_Lat").value.toString()
                        val mDeviceLocationLng =
                            deviceSnapshot.child("last_Location_Lng").value.toString()
                        val mDeviceBattery = deviceSnapshot.child("battery_level").value.toString()
                        val mDeviceWifi = deviceSnapshot.child("connected_Wifi").value.toString()
                        val lastSeen = deviceSnapshot.child("last_seen").value.toString()

                        Log.d("JohnDoe8787","********")
                        Log.d("JohnDoe8787","name:$name")
                        Log.d("JohnDoe8787","mDeviceBattery:$mDeviceBattery")
                        Log.d("JohnDoe8787","mDeviceWifi:$mDeviceWifi")
                        Log.d("JohnDoe8787","last seen:$lastSeen")

                        mDeviceList.add(
                            ShowSameGmailLoginDeviceModel(
                                name,
                                tokenKey,
                                mDeviceLocationLat,
                                mDeviceLocationLng,
                                mDeviceBattery,
                                mDeviceWifi,
                                lastSeen
                            )
                        )
                    }
                }
                Log.d("JohnDoe11","Data changed result list size =${mDeviceList}")
                // addData receives the refilled list, and notifyDataSetChanged then redraws every
                // row, because the list is rebuilt from scratch on each change.
                mDeviceAdapter?.addData(
                    this@PerformActionActivity, mDeviceList, Constants.operationCammand,
                    operationText
                )
                mDeviceAdapter?.notifyDataSetChanged()
            }

            override fun onCancelled(error: DatabaseError) {
                // A cancelled read only shows the error text. The list keeps whatever it last
                // displayed.
                toast(error.message)
            }
        })
    }

    override fun onDestroy() {
        // Taking the listener off stops database callbacks from touching this activity's views
        // after it is destroyed. Both fields are null when getDeviceFromDB returned early, so this
        // line then does nothing.
        mDevicesListener?.let { mDevicesReference?.removeEventListener(it) }
        super.onDestroy()
    }

    private fun showRemoteDeviceLocation(
        mDeviceLocationLat: Double, mDeviceLocationLng: Double, mDeviceName: String
    ) {


        // The address is looked up before the dialog opens. A failed lookup becomes "", which
        // later stops the directions step.
        val deviceAddress = getAddressFromLatLong(this, mDeviceLocationLat, mDeviceLocationLng) ?: ""

        // The dialog calls this with its choice. Directions open only when the status is true and
        // an address was found. The start point is the stored current location in baseConfig and
        // the destination is the device; for example, device lat 31.5 and lng 74.3 give
        // daddr=31.5,74.3.
        val includeCurrentLocation: (Boolean) -> Unit = { status ->

            if (status && deviceAddress != "") {
                try {
                    val url = "http://maps.google.com/maps?f=d&hl=en&saddr=${
                        baseConfig.currentLocationLat
                    },${
                        baseConfig.currentLocationLng
                    }&daddr=$mDeviceLocationLat,$mDeviceLocationLng"

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The explicit class name sends the intent straight to the Maps app. If that
                    // app is missing, ActivityNotFoundException leads to its Play Store page
                    // instead.
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity"
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
        // The dialog receives the device name, the looked-up address and the callback above. What
        // happens next is decided by the callback.
        ShowDevicesLocationDialog(
            this@PerformActionActivity, mDeviceName, deviceAddress,
            includeCurrentLocation
        )
    }

    private fun shareLostDeviceLocationToOthers(lat: Float, lng: Float) {

        // The Float values go into the URL as text. For example, 31.52f and 74.35f give
        // q=31.52,74.35.
        val locationUrl = "http://maps.google.com/maps?q=$lat,$lng&iwloc=A"


        val mShareIntent = Intent(Intent.ACTION_SEND)
        mShareIntent.type = "text/plain"
        mShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location")
        mShareIntent.putExtra(Intent.EXTRA_TEXT, locationUrl)
        // The chooser lets the user pick the receiving app each time. The subject is used only by
        // apps that support it, such as mail clients.
        startActivity(Intent.createChooser(mShareIntent, "Share via"))
    }


}
