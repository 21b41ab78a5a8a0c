/*
 * This Hilt module lives in the service component, so each value lasts as long as one service
 * instance. The notification builder takes the PendingIntent provided here as its content intent.
 * That PendingIntent names TrackMeActivity by a string, so the name must be kept in step by hand
 * if the class moves. It uses request code 0 with FLAG_UPDATE_CURRENT, so repeated requests reuse
 * and update one PendingIntent. FLAG_IMMUTABLE is there because apps targeting Android 12 or later
 * must state mutability.
 */
package garvira.cellphone.lostdevicetracker.di

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.helpers.ACTION_SHOW_TRACKING_ACTIVITY
import garvira.cellphone.lostdevicetracker.helpers.NOTIFICATION_CHANNEL_ID

@Module
@InstallIn(ServiceComponent::class)
object ServiceModule {
    /**
     * The client is built on the application context, so it holds no reference to the service
     * itself.
     */
    @ServiceScoped
    @Provides
    fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /** Tapping the tracking notification opens the tracking screen. */
    @ServiceScoped
    @Provides
    fun provideTrackMeActivityPendingIntent(@ApplicationContext context: Context): PendingIntent =
        PendingIntent.getActivity(
            context, 0,
            Intent().setClassName(context, "garvira.cellphone.lostdevicetracker.ui.activities.TrackMeActivity")
                .setAction(ACTION_SHOW_TRACKING_ACTIVITY),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    /**
     * This returns a builder, not a Notification, so it can still be changed and rebuilt.
     * setOngoing(true) stops the user from swiping it away, setAutoCancel(false) keeps it on a
     * tap, and the content text stays "00:00:00" until a caller sets another.
     */
    @ServiceScoped
    @Provides
    fun provideBaseNotificationBuilder(@ApplicationContext context: Context, pendingIntent: PendingIntent) =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setAutoCancel(false)
            .setOngoing(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText("00:00:00")
            .setContentIntent(pendingIntent)
}
