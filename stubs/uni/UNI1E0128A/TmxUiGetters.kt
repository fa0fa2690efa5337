// Stand-in for the tmx-ui UI library: the getter spellings of its globals that some pages call.
package uni.UNI1E0128A

fun getXConfig(): XConfigState = xStore.xConfig

fun getXProvitae(): XProvitaeState = xProvitae
