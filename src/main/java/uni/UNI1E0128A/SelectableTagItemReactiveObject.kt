package uni.UNI1E0128A

/** The reactive wrapper of a SelectableTagItem is TagItem__1ReactiveObject, which wraps that shape. */
typealias SelectableTagItemReactiveObject = TagItem__1ReactiveObject
