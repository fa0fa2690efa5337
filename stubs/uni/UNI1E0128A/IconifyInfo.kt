// Stand-in for the UI library's icon helper type IconifyInfo (a third-party UI part the tree lacks):
// the iconify side of what useIcon returns (UseIconReturn.iconifyInfo); no caller reads a member.
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class IconifyInfo : UTSObject()
