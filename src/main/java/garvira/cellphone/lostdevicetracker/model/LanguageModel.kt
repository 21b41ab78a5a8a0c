package garvira.cellphone.lostdevicetracker.model

/** flagName is the name of the flag drawable. */
data class LanguageModel(val name: String, val code: String, val flagName: String)
