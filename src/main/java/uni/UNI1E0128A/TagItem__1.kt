package uni.UNI1E0128A

/**
 * A tag as the tag page lists it (id, name, groupId, isActive), the shape of SelectableTagItem;
 * groupId is null for an ungrouped tag.
 */
typealias TagItem__1 = SelectableTagItem
