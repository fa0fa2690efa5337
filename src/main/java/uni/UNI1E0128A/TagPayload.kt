package uni.UNI1E0128A

/** The remote payload of a tag is the create call's parameters. */
typealias TagPayload = CreateTagParams

/** The remote payload of a tag group is the create call's parameters. */
typealias TagGroupPayload = CreateTagGroupParams
