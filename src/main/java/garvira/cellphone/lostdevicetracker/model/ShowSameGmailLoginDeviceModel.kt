package garvira.cellphone.lostdevicetracker.model

/** One device signed in with the same Google account, as read from its database node. */
data class ShowSameGmailLoginDeviceModel(
    val deviceName: String,
    val tokenKey: String,
    val last_Location_Lat: String,
    val last_Location_Lng: String,
    val battery_level: String?,
    val connected_Wifi: String?,
    val last_seen: String?,
)
