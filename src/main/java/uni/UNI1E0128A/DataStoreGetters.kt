package uni.UNI1E0128A

// The getter spellings of db and dataState (their own file: they would clash with the vals' JVM
// getters in DataStore.kt).
fun getDb(): DataStore = db

fun getDataState(): DataState = dataState
