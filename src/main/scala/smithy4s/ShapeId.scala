/*
 * Shape identifier: namespace plus name, compared field by field.
 */
package smithy4s

final case class ShapeId(namespace: String, name: String)
