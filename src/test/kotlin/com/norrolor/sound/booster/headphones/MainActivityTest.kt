/*
 * Tests MainActivity through its knob. Touch moves turn the knob in 3-degree steps, the level text
 * follows the angle, and the ends clamp the level between 0 and 999. The pointer style stored in
 * preferences picks the knob's drawable. The first test also checks that start launches
 * NotificationServiceSimple and that back opens the exit sheet instead of finishing.
 */
package com.norrolor.sound.booster.headphones

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.norrolor.sound.booster.headphones.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.PointerStyleProvider
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets a freshly built activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val knob = activity.findViewById<PotentiometerView>(R.id.knob)
    private val level = activity.findViewById<TextView>(R.id.level)

    /** Moves a finger over the knob through the given angles (degrees, clockwise from 3 o'clock). */
    private fun drag(vararg degrees: Double) {
        val time = SystemClock.uptimeMillis()
        for (angle in degrees) {
            // Points lie on a 50 px circle around the knob's center. Screen y grows downward, so
            // rising angles run clockwise.
            val x = knob.width / 2f + 50 * cos(Math.toRadians(angle)).toFloat()
            val y = knob.height / 2f + 50 * sin(Math.toRadians(angle)).toFloat()
            // Only ACTION_MOVE events are sent, and all of them share one timestamp.
            knob.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
        }
    }

    @Test
    fun showsTheKnobWithItsLevelStartsTheNotificationAndBackGoesToTheExitSheet() {
        assertEquals("0", level.text.toString())
        assertEquals(
            NotificationServiceSimple::class.java.name,
            shadowOf(activity.application).nextStartedService.component!!.className
        )

        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun dragTurnsTheKnobThreeDegreesAMoveAndTheLevelFollows() {
        drag(10.0, 20.0)
        // Two steps of 3 degrees up from -135.
        assertEquals(((-129f + 135) * 3.7f).toInt().toString(), level.text.toString())

        drag(15.0)
        // Moving back to 15 degrees turns the knob down one step to -132. (-132 + 135) * 3.7 =
        // 11.1, shown as 11.
        assertEquals(((-132f + 135) * 3.7f).toInt().toString(), level.text.toString())
    }

    @Test
    fun theEndsStopTheKnob() {
        // 120 clockwise moves, from 10 to 129 degrees, are more than the whole range. The knob
        // stops at +135 degrees: (135 + 135) * 3.7 = 999.
        drag(*DoubleArray(120) { 10.0 + it })
        assertEquals("999", level.text.toString())

        // 120 counterclockwise moves, from 300 down to 181 degrees, bring the knob to -135
        // degrees, which shows 0.
        drag(*DoubleArray(120) { 300.0 - it })
        assertEquals("0", level.text.toString())
    }

    @Test
    fun aStoredStylePicksItsPointer() {
        assertEquals(0x7f080264, shadowOf(knob.drawable).createdFromResId)

        RuntimeEnvironment.getApplication().getSharedPreferences(PointerStyleProvider.PREFERENCES, 0)
            .edit().putInt(PointerStyleProvider.POINTER_STYLE, 3).commit()
        val styled = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(0x7f080268, shadowOf(styled.findViewById<PotentiometerView>(R.id.knob).drawable).createdFromResId)
    }
}
