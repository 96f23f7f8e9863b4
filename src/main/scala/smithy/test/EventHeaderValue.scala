/*
 * Models a typed event header value as a tagged union of eight cases (boolean, byte, short,
 * integer, long, blob, string, timestamp), with a smithy4s schema to encode and decode it. Each
 * case class wraps one value. Its companion builds a bijection schema and an alternative labelled
 * with the member name. The union schema at the end gathers those alternatives and picks one for a
 * value by its $ordinal, so each ordinal must match the position of its alternative in that list.
 * Callers take a value apart either through project, which gives an Option per case, or through
 * accept with a Visitor.
 */
package smithy.test

import smithy4s.Blob
import smithy4s.Hints
import smithy4s.Schema
import smithy4s.ShapeId
import smithy4s.ShapeTag
import smithy4s.Timestamp
import smithy4s.schema.Schema.bijection
import smithy4s.schema.Schema.bytes
import smithy4s.schema.Schema.int
import smithy4s.schema.Schema.union

sealed trait EventHeaderValue extends scala.Product with scala.Serializable { self =>
  @inline final def widen: EventHeaderValue = this
  /**
   * Fixed per case, from 0 for BooleanCase to 7 for TimestampCase. The union schema uses it as the
   * index of the alternative, so reordering the cases or the alternatives passed to union must
   * keep the two in step.
   */
  def $ordinal: Int
  /**
   * Each method lifts its case's partial projection, so a non-matching case yields None rather
   * than throwing. For example, IntegerCase(5).project.integer is Some(5), while project.long on
   * the same value is None.
   */
  object project {
    def boolean : Option[scala.Boolean] = EventHeaderValue.BooleanCase.alt.project.lift(self).map(_.boolean)
    def byte : Option[Byte] = EventHeaderValue.ByteCase.alt.project.lift(self).map(_.byte)
    def short : Option[Short] = EventHeaderValue.ShortCase.alt.project.lift(self).map(_.short)
    def integer : Option[Int] = EventHeaderValue.IntegerCase.alt.project.lift(self).map(_.integer)
    def long : Option[Long] = EventHeaderValue.LongCase.alt.project.lift(self).map(_.long)
    def blob : Option[Blob] = EventHeaderValue.BlobCase.alt.project.lift(self).map(_.blob)
    def string : Option[String] = EventHeaderValue.StringCase.alt.project.lift(self).map(_.string)
    def timestamp : Option[Timestamp] = EventHeaderValue.TimestampCase.alt.project.lift(self).map(_.timestamp)
  }
  /**
   * The match covers all eight sealed cases and calls exactly one visitor method with the
   * unwrapped value, so adding a case means adding both a match arm and a Visitor method.
   */
  def accept[A](visitor: EventHeaderValue.Visitor[A]): A = this match {
    case value: EventHeaderValue.BooleanCase => visitor.boolean(value.boolean)
    case value: EventHeaderValue.ByteCase => visitor.byte(value.byte)
    case value: EventHeaderValue.ShortCase => visitor.short(value.short)
    case value: EventHeaderValue.IntegerCase => visitor.integer(value.integer)
    case value: EventHeaderValue.LongCase => visitor.long(value.long)
    case value: EventHeaderValue.BlobCase => visitor.blob(value.blob)
    case value: EventHeaderValue.StringCase => visitor.string(value.string)
    case value: EventHeaderValue.TimestampCase => visitor.timestamp(value.timestamp)
  }
}
object EventHeaderValue extends ShapeTag.Companion[EventHeaderValue] {
  /**
   * These constructors return the union type rather than the concrete case class, which keeps type
   * inference on EventHeaderValue.
   */
  def boolean(boolean: scala.Boolean): EventHeaderValue = BooleanCase(boolean)
  def byte(byte: Byte): EventHeaderValue = ByteCase(byte)
  def short(short: Short): EventHeaderValue = ShortCase(short)
  def integer(integer: Int): EventHeaderValue = IntegerCase(integer)
  def long(long: Long): EventHeaderValue = LongCase(long)
  def blob(blob: Blob): EventHeaderValue = BlobCase(blob)
  def string(string: String): EventHeaderValue = StringCase(string)
  def timestamp(timestamp: Timestamp): EventHeaderValue = TimestampCase(timestamp)

  val id: ShapeId = ShapeId("smithy.test", "EventHeaderValue")

  /**
   * Marked lazily, so the hints are built only when first read.
   */
  val hints: Hints = Hints(
    smithy.api.Documentation("A typed event header value. This is needed to disambiguate\ntypes that the Smithy Node would otherwise not be able to."),
    smithy.api.Private(),
  ).lazily

  final case class BooleanCase(boolean: scala.Boolean) extends EventHeaderValue { final def $ordinal: Int = 0 }
  object BooleanCase {
    val hints: Hints = Hints.empty
    /**
     * The bijection wraps a decoded Boolean with BooleanCase(_) and unwraps with _.boolean, so the
     * conversion loses nothing either way. The other cases follow the same pattern.
     */
    val schema: Schema[BooleanCase] = bijection(Schema.boolean.addHints(hints), BooleanCase(_), _.boolean)
    /**
     * The label "boolean" names this alternative in the encoded union.
     */
    val alt = schema.oneOf[EventHeaderValue]("boolean")
  }
  final case class ByteCase(byte: Byte) extends EventHeaderValue { final def $ordinal: Int = 1 }
  object ByteCase {
    /**
     * This documentation hint is attached to a plain Schema.byte, so the base64 form it describes
     * concerns the model, not this schema.
     */
    val hints: Hints = Hints(
      smithy.api.Documentation("Byte headers MUST be written in the model as base64-encoded\nstrings, e.g. `Zm9v` represents utf8 `foo`."),
    ).lazily
    val schema: Schema[ByteCase] = bijection(Schema.byte.addHints(hints), ByteCase(_), _.byte)
    val alt = schema.oneOf[EventHeaderValue]("byte")
  }
  final case class ShortCase(short: Short) extends EventHeaderValue { final def $ordinal: Int = 2 }
  object ShortCase {
    val hints: Hints = Hints.empty
    val schema: Schema[ShortCase] = bijection(Schema.short.addHints(hints), ShortCase(_), _.short)
    val alt = schema.oneOf[EventHeaderValue]("short")
  }
  final case class IntegerCase(integer: Int) extends EventHeaderValue { final def $ordinal: Int = 3 }
  object IntegerCase {
    val hints: Hints = Hints.empty
    val schema: Schema[IntegerCase] = bijection(int.addHints(hints), IntegerCase(_), _.integer)
    val alt = schema.oneOf[EventHeaderValue]("integer")
  }
  final case class LongCase(long: Long) extends EventHeaderValue { final def $ordinal: Int = 4 }
  object LongCase {
    val hints: Hints = Hints.empty
    val schema: Schema[LongCase] = bijection(Schema.long.addHints(hints), LongCase(_), _.long)
    val alt = schema.oneOf[EventHeaderValue]("long")
  }
  final case class BlobCase(blob: Blob) extends EventHeaderValue { final def $ordinal: Int = 5 }
  object BlobCase {
    val hints: Hints = Hints.empty
    /**
     * Uses the bytes schema, whose values are Blob, to match the case's field type.
     */
    val schema: Schema[BlobCase] = bijection(bytes.addHints(hints), BlobCase(_), _.blob)
    val alt = schema.oneOf[EventHeaderValue]("blob")
  }
  final case class StringCase(string: String) extends EventHeaderValue { final def $ordinal: Int = 6 }
  object StringCase {
    val hints: Hints = Hints.empty
    val schema: Schema[StringCase] = bijection(Schema.string.addHints(hints), StringCase(_), _.string)
    val alt = schema.oneOf[EventHeaderValue]("string")
  }
  final case class TimestampCase(timestamp: Timestamp) extends EventHeaderValue { final def $ordinal: Int = 7 }
  object TimestampCase {
    val hints: Hints = Hints.empty
    val schema: Schema[TimestampCase] = bijection(Schema.timestamp.addHints(hints), TimestampCase(_), _.timestamp)
    val alt = schema.oneOf[EventHeaderValue]("timestamp")
  }

  /**
   * Implementing every method gives total handling of all eight cases through accept.
   */
  trait Visitor[A] {
    def boolean(value: scala.Boolean): A
    def byte(value: Byte): A
    def short(value: Short): A
    def integer(value: Int): A
    def long(value: Long): A
    def blob(value: Blob): A
    def string(value: String): A
    def timestamp(value: Timestamp): A
  }
  object Visitor {
    /**
     * Override only the cases of interest; the rest return default. For example, with default =
     * false and only string overridden, a LongCase visits to false.
     */
    trait Default[A] extends Visitor[A] {
      def default: A
      def boolean(value: scala.Boolean): A = default
      def byte(value: Byte): A = default
      def short(value: Short): A = default
      def integer(value: Int): A = default
      def long(value: Long): A = default
      def blob(value: Blob): A = default
      def string(value: String): A = default
      def timestamp(value: Timestamp): A = default
    }
  }
  /**
   * Implicit, so it is found wherever a Schema[EventHeaderValue] is required. The alternatives are
   * listed in ordinal order, 0 to 7. The shape id and the union-level hints are then attached to
   * the result.
   */
  implicit val schema: Schema[EventHeaderValue] = union(
    BooleanCase.alt,
    ByteCase.alt,
    ShortCase.alt,
    IntegerCase.alt,
    LongCase.alt,
    BlobCase.alt,
    StringCase.alt,
    TimestampCase.alt,
  ){
    _.$ordinal
  }.withId(id).addHints(hints)
}
