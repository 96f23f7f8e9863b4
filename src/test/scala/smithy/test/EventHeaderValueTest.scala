/*
 * JUnit checks of EventHeaderValue: builders match the case classes, project fills only the field
 * of the value's own kind, accept calls the matching visitor method, the union schema carries the
 * expected id, hints and labels and dispatches each value to its own alternative, and the
 * companion serves as its ShapeTag. The fixtures are parallel lists in one kind order.
 */
package smithy.test

import java.time.Instant
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import smithy.api.Documentation
import smithy.api.Private
import smithy4s.Blob
import smithy4s.Schema
import smithy4s.ShapeId
import smithy4s.ShapeTag
import smithy4s.Timestamp
import smithy.test.EventHeaderValue._

class EventHeaderValueTest {
  private val blobValue = Blob(Seq[Byte](1, 2))
  private val instant = Timestamp(Instant.ofEpochSecond(5))
  /**
   * held, labels and values share an index order, element i of each naming one kind, so reordering
   * one list breaks the zipped tests.
   */
  private val held: List[Any] = List(true, 1.toByte, 2.toShort, 3, 4L, blobValue, "six", instant)
  private val labels = List("boolean", "byte", "short", "integer", "long", "blob", "string", "timestamp")
  private val values: List[EventHeaderValue] = List(
    EventHeaderValue.boolean(true),
    EventHeaderValue.byte(1),
    EventHeaderValue.short(2),
    EventHeaderValue.integer(3),
    EventHeaderValue.long(4L),
    EventHeaderValue.blob(blobValue),
    EventHeaderValue.string("six"),
    EventHeaderValue.timestamp(instant),
  )
  private val union = EventHeaderValue.schema.asInstanceOf[Schema.UnionSchema[EventHeaderValue]]
  private val id = ShapeId("smithy.test", "EventHeaderValue")

  @Test def buildersAndWidenGiveTheCaseHoldingTheValue(): Unit = {
    val cases = List(BooleanCase(true), ByteCase(1), ShortCase(2), IntegerCase(3), LongCase(4L), BlobCase(blobValue), StringCase("six"), TimestampCase(instant))
    assertEquals(cases, values)
    // widen retypes the case as the union type, and it still equals the builder's result.
    val widened: EventHeaderValue = IntegerCase(3).widen
    assertEquals(values(3), widened)
  }

  @Test def projectIsSomeOnlyForTheValuesOwnKind(): Unit =
    values.zip(held).zipWithIndex.foreach { case ((value, expected), index) =>
      val p = value.project
      val projected = List(p.boolean, p.byte, p.short, p.integer, p.long, p.blob, p.string, p.timestamp)
      // For index 3 (integer 3) the expected row is None, None, None, Some(3), then four None.
      assertEquals(List.tabulate(8)(i => if (i == index) Some(expected) else None), projected)
    }

  @Test def acceptCallsTheVisitorOfTheValuesKind(): Unit = {
    assertEquals(labels.zip(held).map { case (label, value) => s"$label $value" }, values.map(_.accept(EventHeaderValueExample.kind)))
    val onlyLong = new Visitor.Default[String] {
      def default: String = "other"
      override def long(value: Long): String = s"long $value"
    }
    // Only long is overridden, so index 4 gives "long 4" and the rest fall to default.
    assertEquals(List.fill(8)("other").updated(4, "long 4"), values.map(_.accept(onlyLong)))
  }

  @Test def unionSchemaDispatchesEachValueToItsAlternative(): Unit = {
    assertEquals(id, union.id)
    // take(27) compares just the opening text of the documentation hint.
    assertEquals(List("A typed event header value."), union.hints.values.collect { case Documentation(text) => text.take(27) })
    assertTrue(union.hints.values.contains(Private()))
    assertEquals(labels, union.alternatives.map(_.label))
    assertEquals(List("Byte headers"), union.alternatives(1).schema.hints.values.collect { case Documentation(text) => text.take(12) })
    values.zip(labels).foreach { case (value, label) =>
      val alt = union.alternatives(union.dispatch(value))
      assertEquals(label, alt.label)
      // lift turns the partial projection into an Option; a value projected by its own alternative
      // comes back unchanged.
      assertEquals(Some(value), alt.project.lift(value))
    }
  }

  @Test def companionIsTheShapeTagOfItsType(): Unit = {
    val tag: ShapeTag[EventHeaderValue] = EventHeaderValue
    assertEquals(id, tag.id)
    assertSame(EventHeaderValue.schema, tag.schema)
  }
}
