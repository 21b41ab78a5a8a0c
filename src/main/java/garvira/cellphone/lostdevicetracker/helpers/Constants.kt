/*
 * Process-wide app state plus the text-to-speech notification channel id and display name.
 */
package garvira.cellphone.lostdevicetracker.helpers

object Constants {
    /** The remote operation chosen last on the home screen ("Find Lost Phone", "Erase Data", ...). */
    var operationCammand: String = Find_Lost_Phone

    /**
     * A channel id should stay fixed once used, because the system keeps settings per id.
     */
    const val TEXT_TO_SPEECH_SERVICE_NOTIFICATION_CHANNEL_ID = "text_to_speech_service_channel"
    const val TEXT_TO_SPEECH_SERVICE_NOTIFICATION_CHANNEL_NAME = "Call announcer"
}
