package uni.UNI1E0128A

/** The reactive wrapper of a FormDataNumericPrice is FormData__1ReactiveObject, which wraps that shape. */
typealias FormDataNumericPriceReactiveObject = FormData__1ReactiveObject
