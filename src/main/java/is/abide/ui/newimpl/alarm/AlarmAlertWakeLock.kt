package `is`.abide.ui.newimpl.alarm

import android.content.Context
import android.os.PowerManager

/**
 * Keeps the CPU awake while the wake-up alarm starts: the receiver takes the CPU lock before it
 * starts AlarmService, which releases it once its notification is up and holds its own lock for as
 * long as it lives.
 */
object AlarmAlertWakeLock {
    private var cpuWakeLock: PowerManager.WakeLock? = null
    private var serviceWakeLock: PowerManager.WakeLock? = null

    fun acquireCpuWakeLock(context: Context) {
        if (cpuWakeLock == null) cpuWakeLock = newWakeLock(context, "abide:alarm_cpu").apply { acquire() }
    }

    fun acquireWakeLockService(context: Context) {
        if (serviceWakeLock == null) serviceWakeLock = newWakeLock(context, "abide:alarm_service").apply { acquire() }
    }

    fun releaseCpuLock() {
        cpuWakeLock?.release()
        cpuWakeLock = null
    }

    fun releaseServiceLock() {
        serviceWakeLock?.release()
        serviceWakeLock = null
    }

    private fun newWakeLock(context: Context, tag: String): PowerManager.WakeLock {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
    }
}
