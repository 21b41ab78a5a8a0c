/*
 * EventBus event types; subscribers match on class, and only UserLoggedIn carries data.
 */
package garvira.cellphone.lostdevicetracker.model

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/** EventBus events. */
class Events {
    class RefreshLanguageStrings

    class UserLoggedIn(val mUserAccount: GoogleSignInAccount?)

    class StopTts
}
