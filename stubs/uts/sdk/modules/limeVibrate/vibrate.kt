// Stand-in for the lime-vibrate plug-in (a short vibration): records the request.
package uts.sdk.modules.limeVibrate

import io.dcloud.uniapp.HostRecord

fun vibrate(duration: Number = 15) {
    HostRecord.add("vibrate", "${duration}ms")
}
