/*
 * Models data shapes as schemas: primitives with fixed smithy.api ids, bijections that wrap
 * another schema with conversions both ways, and unions of labelled alternatives plus a dispatch
 * function. withId and addHints return changed copies; a bijection has no id or hints of its own,
 * so both pass through to the schema it wraps.
 */
package smithy4s.schema

import scala.reflect.ClassTag
import smithy4s.Blob
import smithy4s.Hints
import smithy4s.ShapeId
import smithy4s.Timestamp

sealed trait Schema[A] {
  def id: ShapeId
  def hints: Hints
  def withId(id: ShapeId): Schema[A]
  def addHints(more: Hints): Schema[A]
  /**
   * The ClassTag lets the type pattern test the runtime class of A; without it the match would be
   * unchecked under erasure.
   */
  def oneOf[U](label: String)(implicit tag: ClassTag[A]): Alt[U, A] = Alt(label, this, { case value: A => value })
}
object Schema {
  final case class PrimitiveSchema[A](id: ShapeId, hints: Hints) extends Schema[A] {
    def withId(id: ShapeId): Schema[A] = copy(id = id)
    def addHints(more: Hints): Schema[A] = copy(hints = hints ++ more)
  }
  final case class BijectionSchema[A, B](underlying: Schema[A], to: A => B, from: B => A) extends Schema[B] {
    def id: ShapeId = underlying.id
    def hints: Hints = underlying.hints
    def withId(id: ShapeId): Schema[B] = copy(underlying = underlying.withId(id))
    def addHints(more: Hints): Schema[B] = copy(underlying = underlying.addHints(more))
  }
  /** dispatch gives, for a value, the index in alternatives of the one it is written under. */
  final case class UnionSchema[U](id: ShapeId, hints: Hints, alternatives: Vector[Alt[U, _]], dispatch: U => Int) extends Schema[U] {
    def withId(id: ShapeId): Schema[U] = copy(id = id)
    def addHints(more: Hints): Schema[U] = copy(hints = hints ++ more)
  }

  /**
   * Gives int, for example, the id ShapeId("smithy.api", "Integer") and no hints.
   */
  private def primitive[A](name: String): Schema[A] = PrimitiveSchema(ShapeId("smithy.api", name), Hints.empty)
  val boolean: Schema[Boolean] = primitive("Boolean")
  val byte: Schema[Byte] = primitive("Byte")
  val short: Schema[Short] = primitive("Short")
  val int: Schema[Int] = primitive("Integer")
  val long: Schema[Long] = primitive("Long")
  val bytes: Schema[Blob] = primitive("Blob")
  val string: Schema[String] = primitive("String")
  val timestamp: Schema[Timestamp] = primitive("Timestamp")

  def bijection[A, B](underlying: Schema[A], to: A => B, from: B => A): Schema[B] = BijectionSchema(underlying, to, from)
  /** The union has no id of its own until withId gives it one. */
  def union[U](alternatives: Alt[U, _]*)(dispatch: U => Int): Schema[U] =
    // Dispatch results index this Vector directly; nothing checks that they are in range.
    UnionSchema(ShapeId("", ""), Hints.empty, alternatives.toVector, dispatch)
}
