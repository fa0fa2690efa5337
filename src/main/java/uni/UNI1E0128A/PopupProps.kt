/*
 * Declares the property set for a popup component, covering visibility, overlay, position,
 * duration, close button, radius and safe-area settings.
 */
package uni.UNI1E0128A

interface PopupProps {
	/**
	 * visible is the only nullable Boolean here. overlayStyle, lStyle and radius are typed Any?,
	 * so they accept values of any shape.
	 */
	var visible: Boolean?
	var zIndex: Number
	var overlay: Boolean
	var overlayStyle: Any?
	var closeOnClickOverlay: Boolean
	var preventScrollThrough: Boolean
	var lStyle: Any?
	var bgColor: String
	var position: String
	var duration: Number
	var closeable: Boolean
	var closeIcon: String
	var iconColor: String
	var radius: Any?
	var safeAreaInsetBottom: Boolean
	var safeAreaInsetTop: Boolean
	var transitionName: String
	var destroyOnClose: Boolean
}
