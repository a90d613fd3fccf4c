package `is`.abide.ui.newimpl.reminder

import android.app.Application
import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import `is`.abide.notifications.NotificationChannels
import `is`.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver
import `is`.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver_GeneratedInjector
import `is`.abide.ui.newimpl.alarm.AbideWakeFulBroadcastReceiver_MembersInjector
import `is`.abide.ui.newimpl.alarm.AlarmService
import `is`.abide.ui.newimpl.alarm.AlarmService_GeneratedInjector
import `is`.abide.ui.newimpl.alarm.AlarmService_MembersInjector
import `is`.abide.utils.UserPreferences

/**
 * Test application holding the few bindings the receivers and AlarmService are injected with,
 * through the same members injectors the app's component calls.
 */
class ReminderTestApp : Application(), GeneratedComponentManager<Any> {
    val preferences by lazy { UserPreferences(this) }

    override fun onCreate() {
        super.onCreate()
        NotificationChannels.create(this)
    }

    private val component = object : GeneratedComponent,
        AbideWakeFulBroadcastReceiver_GeneratedInjector,
        BedtimeReminderReceiver_GeneratedInjector,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun injectAbideWakeFulBroadcastReceiver(receiver: AbideWakeFulBroadcastReceiver) {
            AbideWakeFulBroadcastReceiver_MembersInjector.injectReminderManager(receiver, ReminderManager(preferences))
            AbideWakeFulBroadcastReceiver_MembersInjector.injectPreferences(receiver, preferences)
        }

        override fun injectBedtimeReminderReceiver(receiver: BedtimeReminderReceiver) {
            BedtimeReminderReceiver_MembersInjector.injectReminderManager(receiver, ReminderManager(preferences))
            BedtimeReminderReceiver_MembersInjector.injectPreferences(receiver, preferences)
        }

        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = object : ServiceComponent, AlarmService_GeneratedInjector {
                override fun injectAlarmService(service: AlarmService) =
                    AlarmService_MembersInjector.injectPreferences(service, preferences)
            }
        }
    }

    override fun generatedComponent(): Any = component
}
