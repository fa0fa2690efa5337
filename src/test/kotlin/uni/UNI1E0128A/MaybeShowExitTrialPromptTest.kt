/*
 * Tests MaybeShowExitTrialPrompt without Android, using only the event loop. The check is built
 * from a guard flag, an eligibility check, a prompt and an event callback, and is run until its
 * promise settles. Delayed promises stand in for network answers, and the guard's value is checked
 * after each outcome.
 */
package uni.UNI1E0128A

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MaybeShowExitTrialPromptTest {
    /**
     * Only the action name of each logged event is kept.
     */
    private val events = ArrayList<String>()

    private fun run(active: Ref.BooleanRef, eligibility: () -> UTSPromise<Boolean>, prompt: () -> UTSPromise<Boolean>): Boolean {
        val check = MaybeShowExitTrialPrompt(active, eligibility, prompt) { action, _ -> events.add(action) }
        return EventLoop.runUntilSettled(wrapUTSPromise { check() })
    }

    /**
     * Resolves after 200 ms on the event loop's clock, so the check really waits on an
     * asynchronous answer.
     */
    private fun later(value: Boolean) = UTSPromise<Boolean> { resolve, _ -> setTimeout({ resolve(value) }, 200) }

    @Test
    fun promptIsShownOnlyWhenEligible() {
        val active = Ref.BooleanRef()
        var prompted = 0
        // Not eligible gives false and no prompt. Eligible with the prompt accepted gives true;
        // eligible with the prompt declined gives false. The guard is cleared after each run.
        assertFalse(run(active, { later(false) }, { prompted++; later(true) }))
        assertEquals(0, prompted)
        assertTrue(run(active, { later(true) }, { prompted++; later(true) }))
        assertFalse(run(active, { later(true) }, { prompted++; later(false) }))
        assertEquals(2, prompted)
        assertFalse(active.element)
    }

    @Test
    fun aFailedCheckCountsAsNotShownAndFreesTheGuard() {
        val active = Ref.BooleanRef()
        // Rejects after 50 ms with an error, as an offline check would.
        val failing = { UTSPromise<Boolean> { _, reject -> setTimeout({ reject(UTSError("offline")) }, 50) } }
        assertFalse(run(active, failing, { later(true) }))
        assertEquals(listOf("exit_trial_check_failed"), events)
        assertFalse(active.element)
    }

    @Test
    fun aCheckAlreadyRunningCountsAsHandled() {
        val active = Ref.BooleanRef()
        // With the guard already set, the check returns true without asking about eligibility and
        // leaves the guard set.
        active.element = true
        var asked = false
        assertTrue(run(active, { asked = true; later(true) }, { later(false) }))
        assertFalse(asked)
        assertTrue(active.element)
    }
}
