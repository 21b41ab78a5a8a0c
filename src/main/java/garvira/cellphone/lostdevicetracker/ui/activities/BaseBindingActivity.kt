package garvira.cellphone.lostdevicetracker.ui.activities

import garvira.cellphone.lostdevicetracker.ui.BaseClass

/** Another name of the one base activity. */
typealias BaseBindingActivity<B> = BaseClass<B>
