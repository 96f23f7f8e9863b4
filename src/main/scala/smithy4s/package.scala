/**
 * Re-exports the schema type and companion directly under smithy4s.
 */
package object smithy4s {
  type Schema[A] = smithy4s.schema.Schema[A]
  val Schema = smithy4s.schema.Schema
}
