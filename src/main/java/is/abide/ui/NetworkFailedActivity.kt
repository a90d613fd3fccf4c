/*
 * Shows a network-failure screen whose retry button closes it. RESULT_OK is set at creation, so
 * any normal finish reports OK to the caller.
 */
package `is`.abide.ui

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import `is`.abide.R

class NetworkFailedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.network_failed)
        setResult(RESULT_OK)

        val activity = this
        findViewById<Button>(R.id.button_retry).setOnClickListener({
            activity.finish()
        })
    }
}
