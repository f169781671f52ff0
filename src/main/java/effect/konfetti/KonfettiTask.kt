package effect.konfetti

import java.util.TimerTask

/**
 * Starts one burst of [KonfettiEffect], for a second.
 */
class KonfettiTask(private val effect: KonfettiEffect) : TimerTask() {

    override fun run() {
        effect.config.burstStart = System.currentTimeMillis()
        effect.config.duration = 1000L
    }
}
