package garvira.cellphone.lostdevicetracker.ui.activities

import androidx.appcompat.app.AppCompatActivity

/** A screen without a binding: a plain AppCompatActivity. */
typealias BaseCompatActivity = AppCompatActivity
