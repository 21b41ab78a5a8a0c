package garvira.cellphone.lostdevicetracker.utils

import javax.inject.Inject

/** Injected into the tracking screen, which calls nothing on it yet. */
class CheckInternetConnection @Inject constructor()
