/*
 * Wraps an AppUpdateState so that every read and write of its 22 fields goes through hooks from
 * the io.dcloud.uniapp.vue runtime. No overridden property keeps a value of its own. Each getter
 * passes the raw object, the key, the current raw value and the readonly and shallow flags to
 * _tRG, and returns whatever that gives back. Each setter first asks __v_canSet, then writes the
 * raw object and reports the old and new values to _tRS. The wrapped object sits in __v_raw and is
 * shared with any clone made by __v_clone, so all wrappers work on one set of values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Extends AppUpdateState as well as implementing IUTSReactive, so this wrapper can be passed
 * anywhere an AppUpdateState is expected.
 */
class AppUpdateStateReactiveObject: AppUpdateState, IUTSReactive<AppUpdateState> {
    /**
     * Every accessor below reads from and writes to this object; the values copied into the
     * superclass at construction are not what the accessors use.
     */
    override var __v_raw: AppUpdateState;
    /**
     * Set once per wrapper by the constructor and passed into every _tRG call together with the
     * shallow flag.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    /**
     * The false initializer runs first, but the constructor body always overwrites it with the
     * passed value.
     */
    override var __v_skip: Boolean = false;
    /**
     * Superclass arguments are positional, so their order must follow AppUpdateState's
     * constructor. They are a snapshot of __v_raw taken at construction, while later writes
     * through this wrapper go to __v_raw instead.
     */
    constructor(__v_raw: AppUpdateState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.phase, __v_raw.updateStatus, __v_raw.platform, __v_raw.updateAvailable, __v_raw.forceUpdate, __v_raw.versionName, __v_raw.versionCode, __v_raw.notes, __v_raw.publishedAt, __v_raw.progress, __v_raw.bytesDownloaded, __v_raw.totalBytes, __v_raw.localFilePath, __v_raw.downloadUrl, __v_raw.packageName, __v_raw.md5, __v_raw.fileSize, __v_raw.appStoreUrl, __v_raw.appStoreId, __v_raw.statusText, __v_raw.errorMessage, __v_raw.awaitingExternalAction) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The new wrapper gets the same __v_raw instance and only new flags, so a write through either
     * wrapper shows up in reads through the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AppUpdateStateReactiveObject {
        return AppUpdateStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var phase: String
        set(value) {
            // When __v_canSet returns false the assignment is silently dropped: __v_raw keeps its
            // value and _tRS is not called. Every setter below follows this pattern.
            if (!__v_canSet("phase")) {
                return;
            }
            // Read before the write so that _tRS gets both values; reading it afterwards would
            // report the new value twice.
            val oldValue = this.__v_raw.phase;
            this.__v_raw.phase = value;
            // Runs after the raw write, so __v_raw already holds the new value when _tRS is
            // called. The key string must match the property name exactly.
            _tRS(this.__v_raw, "phase", oldValue, value);
        }
        get() {
            // Uses the same key as the setter, so reads and writes of phase are reported under one
            // name.
            return _tRG(this.__v_raw, "phase", this.__v_raw.phase, this.__v_isReadonly, this.__v_isShallow);
        }
    override var updateStatus: String
        set(value) {
            if (!__v_canSet("updateStatus")) {
                return;
            }
            val oldValue = this.__v_raw.updateStatus;
            this.__v_raw.updateStatus = value;
            _tRS(this.__v_raw, "updateStatus", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "updateStatus", this.__v_raw.updateStatus, this.__v_isReadonly, this.__v_isShallow);
        }
    override var platform: String
        set(value) {
            if (!__v_canSet("platform")) {
                return;
            }
            val oldValue = this.__v_raw.platform;
            this.__v_raw.platform = value;
            _tRS(this.__v_raw, "platform", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "platform", this.__v_raw.platform, this.__v_isReadonly, this.__v_isShallow);
        }
    override var updateAvailable: Boolean
        set(value) {
            if (!__v_canSet("updateAvailable")) {
                return;
            }
            val oldValue = this.__v_raw.updateAvailable;
            this.__v_raw.updateAvailable = value;
            // The setter does not compare old and new values, so assigning true over true still
            // calls _tRS.
            _tRS(this.__v_raw, "updateAvailable", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "updateAvailable", this.__v_raw.updateAvailable, this.__v_isReadonly, this.__v_isShallow);
        }
    override var forceUpdate: Boolean
        set(value) {
            if (!__v_canSet("forceUpdate")) {
                return;
            }
            val oldValue = this.__v_raw.forceUpdate;
            this.__v_raw.forceUpdate = value;
            _tRS(this.__v_raw, "forceUpdate", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "forceUpdate", this.__v_raw.forceUpdate, this.__v_isReadonly, this.__v_isShallow);
        }
    override var versionName: String
        set(value) {
            if (!__v_canSet("versionName")) {
                return;
            }
            val oldValue = this.__v_raw.versionName;
            this.__v_raw.versionName = value;
            _tRS(this.__v_raw, "versionName", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "versionName", this.__v_raw.versionName, this.__v_isReadonly, this.__v_isShallow);
        }
    override var versionCode: String
        set(value) {
            if (!__v_canSet("versionCode")) {
                return;
            }
            val oldValue = this.__v_raw.versionCode;
            this.__v_raw.versionCode = value;
            _tRS(this.__v_raw, "versionCode", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "versionCode", this.__v_raw.versionCode, this.__v_isReadonly, this.__v_isShallow);
        }
    /**
     * Only assigning a whole new array goes through this setter; changing elements of the array
     * held by __v_raw does not reach _tRS from here.
     */
    override var notes: UTSArray<String>
        set(value) {
            if (!__v_canSet("notes")) {
                return;
            }
            val oldValue = this.__v_raw.notes;
            this.__v_raw.notes = value;
            _tRS(this.__v_raw, "notes", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "notes", this.__v_raw.notes, this.__v_isReadonly, this.__v_isShallow);
        }
    override var publishedAt: Number
        set(value) {
            if (!__v_canSet("publishedAt")) {
                return;
            }
            val oldValue = this.__v_raw.publishedAt;
            this.__v_raw.publishedAt = value;
            _tRS(this.__v_raw, "publishedAt", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "publishedAt", this.__v_raw.publishedAt, this.__v_isReadonly, this.__v_isShallow);
        }
    override var progress: Number
        set(value) {
            if (!__v_canSet("progress")) {
                return;
            }
            // For example, with a raw progress of 40, setting 55 stores 55 in __v_raw and calls
            // _tRS with 40 and 55. If __v_canSet refuses, the raw value stays 40.
            val oldValue = this.__v_raw.progress;
            this.__v_raw.progress = value;
            _tRS(this.__v_raw, "progress", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "progress", this.__v_raw.progress, this.__v_isReadonly, this.__v_isShallow);
        }
    override var bytesDownloaded: Number
        set(value) {
            if (!__v_canSet("bytesDownloaded")) {
                return;
            }
            val oldValue = this.__v_raw.bytesDownloaded;
            this.__v_raw.bytesDownloaded = value;
            // Each field is reported on its own, so updating bytesDownloaded and totalBytes
            // together takes two setter calls and two _tRS calls.
            _tRS(this.__v_raw, "bytesDownloaded", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "bytesDownloaded", this.__v_raw.bytesDownloaded, this.__v_isReadonly, this.__v_isShallow);
        }
    override var totalBytes: Number
        set(value) {
            if (!__v_canSet("totalBytes")) {
                return;
            }
            val oldValue = this.__v_raw.totalBytes;
            this.__v_raw.totalBytes = value;
            _tRS(this.__v_raw, "totalBytes", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "totalBytes", this.__v_raw.totalBytes, this.__v_isReadonly, this.__v_isShallow);
        }
    override var localFilePath: String
        set(value) {
            if (!__v_canSet("localFilePath")) {
                return;
            }
            val oldValue = this.__v_raw.localFilePath;
            this.__v_raw.localFilePath = value;
            _tRS(this.__v_raw, "localFilePath", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "localFilePath", this.__v_raw.localFilePath, this.__v_isReadonly, this.__v_isShallow);
        }
    override var downloadUrl: String
        set(value) {
            if (!__v_canSet("downloadUrl")) {
                return;
            }
            val oldValue = this.__v_raw.downloadUrl;
            this.__v_raw.downloadUrl = value;
            _tRS(this.__v_raw, "downloadUrl", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "downloadUrl", this.__v_raw.downloadUrl, this.__v_isReadonly, this.__v_isShallow);
        }
    override var packageName: String
        set(value) {
            if (!__v_canSet("packageName")) {
                return;
            }
            val oldValue = this.__v_raw.packageName;
            this.__v_raw.packageName = value;
            _tRS(this.__v_raw, "packageName", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "packageName", this.__v_raw.packageName, this.__v_isReadonly, this.__v_isShallow);
        }
    override var md5: String
        set(value) {
            if (!__v_canSet("md5")) {
                return;
            }
            val oldValue = this.__v_raw.md5;
            this.__v_raw.md5 = value;
            _tRS(this.__v_raw, "md5", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "md5", this.__v_raw.md5, this.__v_isReadonly, this.__v_isShallow);
        }
    override var fileSize: Number
        set(value) {
            if (!__v_canSet("fileSize")) {
                return;
            }
            val oldValue = this.__v_raw.fileSize;
            this.__v_raw.fileSize = value;
            _tRS(this.__v_raw, "fileSize", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "fileSize", this.__v_raw.fileSize, this.__v_isReadonly, this.__v_isShallow);
        }
    override var appStoreUrl: String
        set(value) {
            if (!__v_canSet("appStoreUrl")) {
                return;
            }
            val oldValue = this.__v_raw.appStoreUrl;
            this.__v_raw.appStoreUrl = value;
            _tRS(this.__v_raw, "appStoreUrl", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "appStoreUrl", this.__v_raw.appStoreUrl, this.__v_isReadonly, this.__v_isShallow);
        }
    override var appStoreId: String
        set(value) {
            if (!__v_canSet("appStoreId")) {
                return;
            }
            val oldValue = this.__v_raw.appStoreId;
            this.__v_raw.appStoreId = value;
            _tRS(this.__v_raw, "appStoreId", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "appStoreId", this.__v_raw.appStoreId, this.__v_isReadonly, this.__v_isShallow);
        }
    override var statusText: String
        set(value) {
            if (!__v_canSet("statusText")) {
                return;
            }
            val oldValue = this.__v_raw.statusText;
            this.__v_raw.statusText = value;
            _tRS(this.__v_raw, "statusText", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "statusText", this.__v_raw.statusText, this.__v_isReadonly, this.__v_isShallow);
        }
    override var errorMessage: String
        set(value) {
            if (!__v_canSet("errorMessage")) {
                return;
            }
            val oldValue = this.__v_raw.errorMessage;
            this.__v_raw.errorMessage = value;
            _tRS(this.__v_raw, "errorMessage", oldValue, value);
        }
        get() {
            return _tRG(this.__v_raw, "errorMessage", this.__v_raw.errorMessage, this.__v_isReadonly, this.__v_isShallow);
        }
    /**
     * A field added to AppUpdateState needs its own accessor pair here and an argument in the
     * superclass call, or it will not pass through _tRG and _tRS.
     */
    override var awaitingExternalAction: Boolean
        set(value) {
            if (!__v_canSet("awaitingExternalAction")) {
                return;
            }
            val oldValue = this.__v_raw.awaitingExternalAction;
            this.__v_raw.awaitingExternalAction = value;
            _tRS(this.__v_raw, "awaitingExternalAction", oldValue, value);
        }
        get() {
            // Returns the result of _tRG rather than the raw value, so what the caller gets
            // depends on the flags given at construction or by __v_clone.
            return _tRG(this.__v_raw, "awaitingExternalAction", this.__v_raw.awaitingExternalAction, this.__v_isReadonly, this.__v_isShallow);
        }
}
