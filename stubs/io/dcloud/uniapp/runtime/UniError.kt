// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): pages that import only the runtime's
// packages by wildcard still throw UniError, so the name is reachable from here too.
package io.dcloud.uniapp.runtime

typealias UniError = io.dcloud.uniapp.UniError
