package render

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Device tilt from the accelerometer, in degrees. The fast filter smooths each reading and the
 * slow filter follows the pose the device rests in, so [roll] and [pitch] are the tilt away from
 * that pose. Both are NaN until the first reading.
 */
class SensorController(context: Context) : SensorEventListener {

    val tag = "SensorController"

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    val slowFilter = Filter(0.0025)
    val fastFilter = Filter(0.4)
    private val slowPitch = Filter(slowFilter.strength)
    private val fastPitch = Filter(fastFilter.strength)

    var roll = Double.NaN
        private set
    var pitch = Double.NaN
        private set

    /**
     * Listens to the accelerometer; false when the device has none.
     */
    fun listen(): Boolean {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return false
        sensorManager.unregisterListener(this)
        return sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0].toDouble()
        val y = event.values[1].toDouble()
        val z = event.values[2].toDouble()
        // sideways tilt, and tilt towards or away from the viewer
        val rawRoll = Math.toDegrees(atan2(x, sqrt(y * y + z * z)))
        val rawPitch = Math.toDegrees(atan2(y, z))
        slowPitch.strength = slowFilter.strength
        fastPitch.strength = fastFilter.strength
        roll = fastFilter.filter(rawRoll) - slowFilter.filter(rawRoll)
        pitch = fastPitch.filter(rawPitch) - slowPitch.filter(rawPitch)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * A low-pass filter: each reading moves the value by [strength] of the way towards it.
     */
    class Filter(var strength: Double) {
        var value = Double.NaN
            private set

        fun filter(input: Double): Double {
            value = if (value.isNaN()) input else value + (input - value) * strength
            return value
        }
    }
}
