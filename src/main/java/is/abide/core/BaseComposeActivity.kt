package `is`.abide.core

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the Compose-era screens, which name themselves through the screenName property.
 */
abstract class BaseComposeActivity : AppCompatActivity() {
    abstract val screenName: String
}
