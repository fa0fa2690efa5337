/*
 * Applies the ticket field preference immediately, then again once the account completion status
 * has refreshed.
 */
package uni.UNI1E0128A

import io.dcloud.uts.await

internal class RefreshAndApplyTicketFieldPreferenceTask(private val applyTicketFieldPreference: () -> Unit) {
    suspend operator fun invoke() {
        applyTicketFieldPreference()
        await(refreshAccountCompletionStatus())
        applyTicketFieldPreference()
    }
}
