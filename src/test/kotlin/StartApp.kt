import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.StepRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the program under Robolectric and runs the steps file given
 * as -Dsteps=FILE, printing each screen. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() } ?: emptyList()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        StepRunner.run(steps)
    }
}
