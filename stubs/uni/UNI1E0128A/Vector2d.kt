// Stand-in for tmx-ui canvas's Vector2d (a point x, y; third-party), the type of PathSegment.start:
// the canvas stand-in's point IShapeVector2d.
package uni.UNI1E0128A

typealias Vector2d = IShapeVector2d
