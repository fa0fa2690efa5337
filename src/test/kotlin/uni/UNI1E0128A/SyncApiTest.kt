/*
 * Each test signs a new user in and calls the app's API functions directly. It settles their
 * promises through TestBackend's await or failure and inspects the JSON objects that come back.
 * Building the instance starts TestBackend, which has to happen before the API file loads. The
 * @After hook then clears the session, so the next test begins signed out.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await
import uni.UNI1E0128A.TestBackend.failure

/** Record mutations and the sync pages through the app's API functions against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SyncApiTest {
    /**
     * The init block runs when JUnit builds the test instance, ahead of any API call, as
     * TestBackend.start's check requires.
     */
    init {
        TestBackend.start()
    }

    @After
    fun signOut() = TestBackend.signOut()

    /**
     * Casts the response to a JSON object and the key's value to an array; a different shape
     * throws ClassCastException.
     */
    private fun list(value: Any?, key: String): UTSArray<UTSJSONObject> {
        @Suppress("UNCHECKED_CAST")
        return (value as UTSJSONObject)[key] as UTSArray<UTSJSONObject>
    }

    @Test
    fun aCreatedTagIsListedAndItsChangeIsPulled() {
        TestBackend.signIn()
        // serverSeq is read before the tag exists, so the changes fetched since it contain only
        // that tag's upsert.
        val since = (await(fetchSyncManifest()) as UTSJSONObject)["serverSeq"] as String
        val envelope = await(createTag(CreateTagParams("tag_musical", "dev-1", "m-1", null, "音乐剧", null))) as UTSJSONObject
        assertEquals("音乐剧", (envelope["record"] as UTSJSONObject)["name"])
        // The user is new from signIn, so the one bootstrap page of up to 100 items holds just the
        // created tag.
        val items = list(await(fetchSyncBootstrap("", 100)), "items")
        assertEquals(listOf("tag_musical"), items.map { (it["payload"] as UTSJSONObject)["id"] })
        val changes = list(await(fetchSyncChanges(since, 100)), "changes")
        assertEquals(listOf("UPSERT tag tag_musical"), changes.map { "${it["action"]} ${it["entity"]} ${it["entityId"]}" })
        // The change's seq matches the seq that the create envelope returned.
        assertEquals(envelope["seq"], changes[0]["seq"])
    }

    @Test
    fun aRecordDeletedOnTheServerAnswersItsUpdateWith404() {
        TestBackend.signIn()
        await(createTagGroup(CreateTagGroupParams("group_1", "dev-1", "m-1", null, "剧种", "folder-line")))
        await(deleteTagGroup("group_1", UpdateTagGroupParams(deviceId = "dev-1", clientMutationId = "m-2", baseVersion = 1)))
        // failure settles the rejected promise and returns its reason object, whose statusCode
        // arrives as a Number.
        val error = failure(updateTagGroup("group_1", UpdateTagGroupParams(deviceId = "dev-1", clientMutationId = "m-3", baseVersion = 2, name = "剧目")))
        assertEquals(404, (error["statusCode"] as Number).toInt())
    }
}
