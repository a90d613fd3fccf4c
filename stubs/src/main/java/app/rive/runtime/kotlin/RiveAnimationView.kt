// Stand-in for Rive's RiveAnimationView: the served rive-android carries only Android native libraries,
// which can't load in a JVM. A plain view that keeps the resource, the state machine named and its
// number inputs, and draws nothing.
package app.rive.runtime.kotlin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Fit

class StateMachineInstance(val name: String)

class RiveFileController {
    var elapsed = 0f
        private set

    fun advance(elapsed: Float) {
        this.elapsed += elapsed
    }
}

class RiveAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var resId = 0
        private set
    var stateMachines: List<StateMachineInstance> = emptyList()
        private set
    val controller = RiveFileController()
    val numberStates = mutableMapOf<String, Float>()

    fun setRiveResource(
        resId: Int,
        animationName: String? = null,
        stateMachineName: String? = null,
        autoplay: Boolean = true,
        fit: Fit = Fit.CONTAIN,
        alignment: Alignment = Alignment.CENTER,
    ) {
        this.resId = resId
        stateMachines = listOfNotNull(stateMachineName?.let { StateMachineInstance(it) })
    }

    fun setNumberState(stateMachineName: String, inputName: String, value: Float) {
        numberStates["$stateMachineName/$inputName"] = value
    }
}
