/*
 * Sums the time spent between start and stop calls in nanoseconds and reports it in whole seconds,
 * truncated, so 1.9 s of running reads as 1. A repeated start keeps the first mark, a stop while
 * not started changes nothing, and reset zeroes the total.
 */
package `is`.abide.player

import java.util.concurrent.TimeUnit

class Stopwatch {
    private var state: State = State.RESET
    private var elapsedNano: Long = 0
    private var lastEventAt: Long = 0

    val elapsedSec: Int
        get() = TimeUnit.SECONDS.convert(elapsedNano, TimeUnit.NANOSECONDS).toInt()

    fun start() {
        if (state != State.STARTED) {
            lastEventAt = System.nanoTime()
        }

        state = State.STARTED
    }

    fun stop(): Int {
        if (state == State.STARTED) {
            val now = System.nanoTime()
            elapsedNano += now - lastEventAt
            lastEventAt = now
            state = State.STOPPED
        }

        return this.elapsedSec
    }

    fun reset() {
        state = State.RESET
        elapsedNano = 0
    }

    private enum class State {
        RESET, STARTED, STOPPED
    }
}
