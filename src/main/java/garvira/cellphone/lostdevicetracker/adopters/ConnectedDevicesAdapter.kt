/*
 * Lists the devices signed in under the same account, one row each, showing name, icon, battery,
 * Wi-Fi, last seen and a looked-up address, with one action button per row. The caller registers
 * its listeners, then calls addData with the list and an operation command. handleButtonText turns
 * that command into the button label that every row shares. onBindViewHolder fills the row and
 * wires the button. For the location commands a click passes coordinates straight to a listener;
 * for the other commands it first asks for confirmation and then reports the device token with the
 * command name.
 */
package garvira.cellphone.lostdevicetracker.adopters

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.extension.getCompleteAddressString
import garvira.cellphone.lostdevicetracker.extension.getTimeFromTimeStamp
import garvira.cellphone.lostdevicetracker.helpers.getBatteryImage
import garvira.cellphone.lostdevicetracker.helpers.getDeviceIcon
import garvira.cellphone.lostdevicetracker.model.ShowSameGmailLoginDeviceModel
import garvira.cellphone.lostdevicetracker.ui.dialogs.ConfirmationDialog

/**
 * The Activity is used for inflating rows, reading strings and hosting dialogs, and addData can
 * swap it for a newer one.
 */
class ConnectedDevicesAdapter(private var mActivity : Activity) : RecyclerView.Adapter<ConnectedDevicesAdapter.mViewHolder>()  {
    var mDeviceList:ArrayList<ShowSameGmailLoginDeviceModel> = ArrayList()
    /**
     * Compared by exact text in handleButtonText and in the click handler, so any other value
     * gives a row button that does nothing when tapped.
     */
    var operationCommand:String = ""
    var operationText:String = ""
    /**
     * One label is shared by all rows; if the command matches no case, the previous label stays.
     */
    private var buttonText: String =""
    /**
     * Receives the device token key and the command name that was carried out.
     */
    private var onItemClickListener: ((String,String) -> Unit)? = null
    /**
     * Receives latitude, longitude and device name for showing a location.
     */
    private var onShowLocationListeners: ((Double,Double,String) -> Unit)? = null
    /**
     * Receives latitude and longitude as Float for sharing.
     */
    private var onShareLocationListeners: ((Float,Float) -> Unit)? = null

    /**
     * The Activity is stored before handleButtonText runs, so the label strings come from the new
     * context. notifyDataSetChanged then rebinds every row with the new list and label.
     */
    fun addData(context:Activity, devicesList: ArrayList<ShowSameGmailLoginDeviceModel>,opCmd : String,operationTxt:String) {
        mActivity = context
        mDeviceList = devicesList
        operationCommand = opCmd
        operationText = operationTxt
        handleButtonText(opCmd)
        notifyDataSetChanged()  // Notify the adapter that the data set has changed
    }
    fun setOnItemClickListeners(listener: (String,String) -> Unit) {
        onItemClickListener = listener
    }
    fun setOnShowLocationListeners(listener: (Double,Double,String) -> Unit) {
        onShowLocationListeners = listener
    }
    fun setOnShareLocationListeners(listener: (Float,Float) -> Unit) {
        onShareLocationListeners = listener
    }

    /**
     * Command to label, for example "Lock Device" gives R.string.lock_device. An unknown command
     * such as "Foo" after "Lock Device" leaves the lock label in place.
     */
    private fun handleButtonText(command: String) {
        when(command) {
            "Ring Silent" -> {
                buttonText = mActivity.getString(R.string.ring_phone)
            }
            "Erase Data" -> {
                buttonText = mActivity.getString(R.string.erase_data)
            }
            "Lock Device" -> {
                buttonText = mActivity.getString(R.string.lock_device)
            }
            "Find Lost Phone" -> {
                buttonText = mActivity.getString(R.string.view_location)
            }
            "Share Lost PhoneLocation" -> {
                buttonText = mActivity.getString(R.string.share_location)
            }
            else-> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.remote_device_layout, parent, false)
        return mViewHolder(view)
    }

    override fun onBindViewHolder(holder: mViewHolder, position: Int) {
        val model = mDeviceList[position]
        holder.deviceName.text = model.deviceName
        holder.button_tv.text = buttonText
        // The name is trimmed so stray spaces do not change which icon is chosen.
        holder.deviceIcon.setImageResource(getDeviceIcon(model.deviceName.trim()))
        var batteryLevel = model.battery_level
        // Fields can hold the literal text "null" as well as a real null; both count as absent and
        // the view is cleared, so a recycled row keeps nothing of the device it showed before.
        holder.batteryTxt.text = ""
        holder.imvBattery.setImageDrawable(null)
        holder.wifiTxt.text = ""
        holder.lastSeenTxt.text = ""
        holder.nearbyTxt.text = ""
        // The row remembers which device it shows, so a late address lookup can tell it was reused.
        holder.nearbyTxt.tag = model
        // The level is parsed as an integer after trimming, for example "85" shows "85%" and
        // getBatteryImage(85).
        if (batteryLevel != null && batteryLevel !="null"){
            Log.d("jkhdaaaaaaa","*")
            holder.batteryTxt.text = "$batteryLevel%"
            holder.imvBattery.setImageResource(getBatteryImage(batteryLevel.trim().toInt()))
        }
        var connectedWifi = model.connected_Wifi
        // Wi-Fi text is shown as stored, with only absent values skipped.
        if (connectedWifi != null && connectedWifi!="null"){
            Log.d("jkhdaaaaaaa","**")
            holder.wifiTxt.text = connectedWifi
        }
        var last_seen = model.last_seen
        if (last_seen != null && last_seen !="null"){
            Log.d("jkhdaaaaaaa","***")
            // last_seen is parsed as a Long timestamp, and the formatted time arrives through a
            // callback that writes the row.
            mActivity.getTimeFromTimeStamp(last_seen.toLong()){
                holder.lastSeenTxt.text = it
            }
        }
        // Resolve the last known address off the main thread, then show it on the main thread
        CoroutineScope(Dispatchers.IO).launch {
            if (model.last_Location_Lat.isNotEmpty() && model.last_Location_Lng.isNotEmpty() && model.last_Location_Lat !="null" && model.last_Location_Lng !="null") {
                mActivity.getCompleteAddressString(model.last_Location_Lat.toDouble(),model.last_Location_Lng.toDouble()){address ->
                    if (!address.isNullOrEmpty()){
                        CoroutineScope(Dispatchers.Main).launch{
                            // Identity comparison with the tag drops an address that arrives after
                            // this row has been rebound to another device.
                            if (holder.nearbyTxt.tag === model) holder.nearbyTxt.text = address
                        }
                    }
                }
            }
        }
        // The listener is replaced on every bind, so it always captures the model this row
        // currently shows.
        holder.onButton.setOnClickListener {
            // The token report and the location callback are checked separately, so either can
            // fire without the other.
            if(operationCommand == "Find Lost Phone") {
                // show location
                if (model.tokenKey.isNotEmpty()) onItemClickListener?.invoke(model.tokenKey, "Find Lost Phone")
                if (model.last_Location_Lat.isNotEmpty() && model.last_Location_Lng.isNotEmpty() && model.last_Location_Lat != "null" && model.last_Location_Lng != "null") onShowLocationListeners?.invoke(
                    model.last_Location_Lat.toDouble(), model.last_Location_Lng.toDouble(),model.deviceName)
            }else if(operationCommand == "Share Lost PhoneLocation"){
                // Sharing gets the same checks as showing, but passes the coordinates as Float.
                if (model.tokenKey.isNotEmpty()) onItemClickListener?.invoke(model.tokenKey, "Share Lost PhoneLocation")
                if (model.last_Location_Lat.isNotEmpty() && model.last_Location_Lng.isNotEmpty() && model.last_Location_Lat != "null" && model.last_Location_Lng != "null") onShareLocationListeners?.invoke(model.last_Location_Lat.toFloat(), model.last_Location_Lng.toFloat())
            }else{
                // The remaining commands need a token. Without one, a tap does nothing.
                if (model.tokenKey.isNotEmpty()) {
                    when (operationCommand) {
                        "Ring Silent" -> {
                            // This writes the same label handleButtonText picks for this command,
                            // and it affects rows bound afterwards.
                            buttonText = mActivity.getString(R.string.ring_phone)
                            var ringMsg = mActivity.getString(R.string.confirm_ring_message)

                            // The dialog reports a Boolean; only true passes the token on, so the
                            // action needs an explicit confirm.
                            ConfirmationDialog(mActivity, ringMsg, okBtn = {
                                if (it) {
                                    onItemClickListener?.invoke(model.tokenKey, "Ring Silent")
                                }
                            })
                        }

                        "Erase Data" -> {
                            buttonText = mActivity.getString(R.string.erase_data)
                            var eraseMsg = mActivity.getString(R.string.confirm_erase_all_msg)

                            // Same confirm-then-report flow as ringing, tagged "Erase Data".
                            ConfirmationDialog(mActivity, eraseMsg, okBtn = {
                                if (it) {
                                    onItemClickListener?.invoke(
                                        model.tokenKey, "Erase Data"
                                    )
                                }
                            })
                        }

                        "Lock Device" -> {
                            buttonText = mActivity.getString(R.string.lock_device)
                            var lockMsg = mActivity.getString(R.string.confirm_lock_msg)

                            // Same confirm-then-report flow, tagged "Lock Device".
                            ConfirmationDialog(mActivity, lockMsg, okBtn = {
                                if (it) {
                                    onItemClickListener?.invoke(
                                        model.tokenKey, "Lock Device"
                                    )
                                }
                            })

                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts the list given to addData; it is empty until addData is called.
        return mDeviceList.size
    }

    /**
     * Each channel is drawn from 0–255 on a fresh Random, and alpha is fixed at 255, so the colour
     * is always opaque.
     */
    fun getRandomColor(): Int {
        val random = Random()
        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)
        return Color.argb(255, red, green, blue) // Alpha is set to 255 for fully opaque colors
    }

    /**
     * The views are looked up once per inflated row, so binding does not repeat findViewById.
     */
    inner class mViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val deviceName: TextView = itemView.findViewById(R.id.nameTvD1)
        val onButton = itemView.findViewById<CardView>(R.id.appCompatButton)
        val button_tv: TextView = itemView.findViewById(R.id.button_tv)
        val deviceIcon: ImageView = itemView.findViewById(R.id.deviceIcon)
        val imvBattery: ImageView = itemView.findViewById(R.id.imvBattery)
        val batteryTxt: TextView = itemView.findViewById(R.id.tv_battery)
        val lastSeenTxt: TextView = itemView.findViewById(R.id.lastseenTvD1)
        val nearbyTxt: TextView = itemView.findViewById(R.id.addressTvD1)
        val wifiTxt: TextView = itemView.findViewById(R.id.wifiTvD1)
    }
}
