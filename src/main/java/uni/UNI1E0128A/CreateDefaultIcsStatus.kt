package uni.UNI1E0128A

/** The subscription as shown before the server answered: off, no address, no rules. */
fun createDefaultIcsStatus(): IcsSubscriptionStatus {
    return IcsSubscriptionStatus(false, "", "", 0, false, IcsRuleSummary(), IcsRuleSummary())
}
