/*
 * Tests the data layer across two simulated devices of one signed-in user. Every test starts the
 * backend in its constructor, saves the DB and DataStore singletons before it runs and puts them
 * back afterwards. device() is the only way to move between devices: it waits for the current
 * store to go idle and saves that device's id from storage. It then installs the next device's
 * database and store into those singletons and restores its id before calling init. run() awaits a
 * store call and then waits for the background sync it starts, so each assertion sees a settled
 * database.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await

/**
 * The data layer as the pages call it (DataStore and its repositories on SQLite) against the backend
 * replacement. Two devices of one user are two databases, two stores and two device ids.
 */
@RunWith(RobolectricTestRunner::class)
class DataStoreSyncTest {
    /**
     * JUnit 4 builds a new instance for every test method, so the backend is started before each
     * test.
     */
    init {
        TestBackend.start()
    }

    /**
     * deviceId is read from storage when the device is left and written back when it is entered
     * again, because all devices share one storage.
     */
    private class Device(val db: DB, val store: DataStore, var deviceId: Any?)

    /**
     * Keyed by the name passed to device(); a name used again reopens the same database and store
     * rather than building new ones.
     */
    private val devices = HashMap<String, Device>()
    private var current: Device? = null
    /**
     * Added to each database file name, so every test instance gets its own "device_a_…" and
     * "device_b_…" files and never reopens files from another instance.
     */
    private val suffix = System.nanoTime().toString()

    /**
     * getDeclaredField looks only at fields declared on that class itself; a wrong name throws
     * NoSuchFieldException before the test body runs.
     */
    private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

    // The store and the database are process-wide singletons: the ones in place before a test come back after it.
    private var savedDb: Any? = null
    private var savedStore: Any? = null

    @Before
    fun keepSingletons() {
        // get(null) reads a static field, so "instance" has to be static on DB and on DataStore.
        savedDb = field(DB::class.java, "instance").get(null)
        savedStore = field(DataStore::class.java, "instance").get(null)
    }

    @After
    fun restoreSingletons() {
        // Waits for the last device's pending sync before the saved singletons are put back, so
        // that sync still runs against that device's database.
        current?.let { await(it.store.waitForIdle()) }
        field(DB::class.java, "instance").set(null, savedDb)
        field(DataStore::class.java, "instance").set(null, savedStore)
        TestBackend.signOut()
    }

    /** Switches to the named device (a fresh database the first time) once the current one is idle. */
    private fun device(name: String): DataStore {
        // Leaving the current device: its sync must finish first, otherwise the device id read
        // below could belong to a half-done sync.
        current?.let {
            await(it.store.waitForIdle())
            it.deviceId = getStorageSync(DEVICE_ID_KEY)
        }
        var next = devices[name]
        if (next == null) {
            // Both singletons are cleared so the getInstance calls below build a new database and
            // store for this device.
            field(DB::class.java, "instance").set(null, null)
            field(DataStore::class.java, "instance").set(null, null)
            val db = DB.getInstance()
            // The file name is set on the new DB before init at the end of this method runs, so
            // the device gets its own file rather than the default one.
            field(DB::class.java, "dbName").set(db, "device_${name}_$suffix.db")
            // Clears the shared device id so the new device does not take over the previous
            // device's id.
            removeStorageSync(DEVICE_ID_KEY)
            next = Device(db, DataStore.getInstance(), null)
            devices[name] = next
        } else {
            field(DB::class.java, "instance").set(null, next.db)
            field(DataStore::class.java, "instance").set(null, next.store)
            // Puts back the id this device had when it was left, which is null if it held none
            // then.
            setStorageSync(DEVICE_ID_KEY, next.deviceId)
        }
        current = next
        // init(false) runs on every switch, including when a device is reopened, because the
        // singletons were replaced underneath the store.
        await(next.store.init(false))
        return next.store
    }

    /** Runs a store call and the background sync that follows it. */
    private fun <T> run(call: UTSPromise<T>): T {
        // The call is awaited first and the idle wait second, because the sync only starts after
        // the call's own write.
        val result = await(call)
        await(current!!.store.waitForIdle())
        return result
    }

    /**
     * Only the title and the tags vary; time, price, currency and theater are fixed, so any
     * difference seen on the other device comes from the edit.
     */
    private fun show(title: String, tagIds: List<String>) =
        ExperienceUpsertPayload(title = title, showTime = 1_700_000_000_000L, currency = "CNY", tagIds = _uA(*tagIds.toTypedArray()), price = 180, theaterName = "上海大剧院")

    @Test
    fun aRecordCreatedEditedAndDeletedOnOneDeviceReachesASecondDevice() {
        TestBackend.signIn()
        val a = device("a")
        val tag = run(a.createTag("音乐剧"))
        val created = run(a.createExperience(show("剧院魅影", listOf(tag.id))))

        val b = device("b")
        run(b.syncNow())
        // b sees the record only after its own syncNow; the create on a was pushed by the idle
        // wait in run().
        val first = b.experience.findById(created.id)!!
        assertEquals("剧院魅影", first.title)
        assertEquals(listOf("音乐剧"), first.tags!!.map { it.name })

        // device("a") reinstalls the same store object kept in devices, so the variable a still
        // refers to device a.
        device("a")
        run(a.updateExperience(created.id, show("歌剧魅影", listOf(tag.id))))
        device("b")
        run(b.syncNow())
        assertEquals("歌剧魅影", b.experience.findById(created.id)!!.title)

        device("a")
        run(a.deleteExperience(created.id))
        assertNull(a.experience.findById(created.id))
        device("b")
        run(b.syncNow())
        assertNull(b.experience.findById(created.id))
    }

    @Test
    fun aTagKeepsItsGroupAcrossDevicesAndIsUngroupedWhenTheGroupIsDeleted() {
        // Tag groups are a Pro feature: the user is made paid and signs in again.
        val (userId, mobile) = TestBackend.signIn()
        // The server handle is needed here to mark the user paid and to read the SMS code it
        // issued.
        val server = TestBackend.start()
        server.setPaid(userId)
        await(sendSmsCode(mobile))
        // The second login picks up the paid status; the groups created below depend on it.
        await(loginBySms(mobile, server.lastSmsCode(mobile)!!))
        val a = device("a")
        val group = run(a.createTagGroup("剧种", "folder-line"))
        val tag = run(a.createSharedTag("话剧", group.id))
        assertEquals(group.id, tag.groupId)

        val b = device("b")
        run(b.syncNow())
        assertEquals(listOf("剧种"), await(b.listTagGroups()).map { it.name })
        assertEquals(group.id, b.tag.findById(tag.id)!!.groupId)

        // Deleting the group on b clears the tag's groupId locally straight away, before a ever
        // syncs.
        run(b.deleteTagGroup(group.id))
        assertNull(b.tag.findById(tag.id)!!.groupId)
        device("a")
        run(a.syncNow())
        assertEquals(0, await(a.listTagGroups()).size)
        assertNull(a.tag.findById(tag.id)!!.groupId)
    }

    @Test
    fun theManifestCompareFindsAChangeThePullSkippedAndRepairsIt() {
        TestBackend.signIn()
        val a = device("a")
        run(a.syncNow())
        val b = device("b")
        run(b.syncNow())
        val fromB = run(b.createTag("京剧"))

        // A's own write moves its sequence past B's change, so its pulls no longer bring that tag.
        device("a")
        run(a.createTag("昆曲"))
        run(a.syncNow())
        assertNull(a.tag.findById(fromB.id))

        // The first verify reports drift with reason bootstrap_repair and brings in B's tag; the
        // second finds nothing left and reports in_sync.
        val repair = run(a.verifySyncState())
        assertTrue(repair.driftDetected)
        assertEquals("bootstrap_repair", repair.reason)
        assertNotNull(a.tag.findById(fromB.id))
        assertEquals("in_sync", run(a.verifySyncState()).reason)
    }

    @Test
    fun aResponseWrappedInDataWithoutARecordKeyIsReadAsTheRecordItself() {
        val store = device("a")
        // The object under "data" has no "experience" key, so the whole "data" object is taken as
        // the record.
        val envelope = store.parseCanonicalEnvelope(_uO("data" to _uO("id" to "exp_1", "title" to "茶馆")), "experience")
        assertEquals("茶馆", (envelope.record as UTSJSONObject)["title"])
    }

    @Test
    fun editingARecordTheServerNoLongerHasCreatesItAgain() {
        TestBackend.signIn()
        val a = device("a")
        val created = run(a.createExperience(show("茶馆", listOf())))
        val b = device("b")
        run(b.syncNow())
        // After b's delete the server no longer has the record that a still holds locally.
        run(b.deleteExperience(created.id))

        device("a")
        // a's update of a record missing on the server keeps the same id, and b then syncs it back
        // in with the new title.
        val edited = run(a.updateExperience(created.id, show("茶馆（复排）", listOf())))
        assertEquals(created.id, edited.id)
        device("b")
        run(b.syncNow())
        assertEquals("茶馆（复排）", b.experience.findById(created.id)!!.title)
    }

    @Test
    fun searchFindsRecordsByTitleAndTagWithTitleMatchesFirst() {
        TestBackend.signIn()
        val a = device("a")
        val tag = run(a.createTag("哈姆雷特专场"))
        run(a.createExperience(show("麦克白", listOf(tag.id))))
        run(a.createExperience(show("哈姆雷特", listOf())))
        // "哈姆雷特" matches one record by title and the other only through its tag name; the title
        // match is expected first.
        val found = a.experience.searchAdvanced(ExperienceSearchQuery(keyword = "哈姆雷特"))
        assertEquals(listOf("哈姆雷特", "麦克白"), found.map { it.title })
    }

    @Test
    fun wipingLocalDataAndReloadingFromTheCloudBringsTheRecordsBack() {
        TestBackend.signIn()
        val a = device("a")
        val created = run(a.createExperience(show("雷雨", listOf())))
        // The local records are wiped while the session stays, so the reload below can still fetch
        // them from the server.
        assertTrue(await(resetLocalDataPreservingSession()))
        assertNull(a.experience.findById(created.id))
        run(a.reloadAllDataFromCloud())
        assertEquals("雷雨", a.experience.findById(created.id)!!.title)
    }

    @Test
    fun autoSyncPullsChangesMadeElsewhereUntilItIsStopped() {
        TestBackend.signIn()
        val a = device("a")
        run(a.syncNow())
        a.startAutoSync()
        // Another device's writes, straight through the API.
        await(createTag(CreateTagParams("tag_yue", "other-device", "m-1", null, "越剧", null)))
        // Moving the event loop clock on by one interval lets one auto-sync tick run; waitForIdle
        // then lets its pull finish.
        EventLoop.advance(AUTO_SYNC_INTERVAL_MS)
        await(a.waitForIdle())
        assertNotNull(a.tag.findById("tag_yue"))

        a.stopAutoSync()
        await(createTag(CreateTagParams("tag_huangmei", "other-device", "m-2", null, "黄梅戏", null)))
        // The same clock step after stopAutoSync brings no pull, so the second tag stays absent.
        EventLoop.advance(AUTO_SYNC_INTERVAL_MS)
        await(a.waitForIdle())
        assertNull(a.tag.findById("tag_huangmei"))
    }
}
