/*
 * Runs four sample values through the union: for each it prints the kind visitor's text, its
 * integer projection and the label of the alternative its dispatch index selects.
 */
package smithy.test

import java.time.Instant
import smithy4s.Blob
import smithy4s.Schema
import smithy4s.Timestamp

object EventHeaderValueExample {
  /** Names the kind of a value, with the value it holds. */
  val kind: EventHeaderValue.Visitor[String] = new EventHeaderValue.Visitor[String] {
    def boolean(value: scala.Boolean): String = s"boolean $value"
    def byte(value: Byte): String = s"byte $value"
    def short(value: Short): String = s"short $value"
    def integer(value: Int): String = s"integer $value"
    def long(value: Long): String = s"long $value"
    def blob(value: Blob): String = s"blob $value"
    def string(value: String): String = s"string $value"
    def timestamp(value: Timestamp): String = s"timestamp $value"
  }

  def main(args: Array[String]): Unit = {
    // The cast exposes alternatives and dispatch, which only UnionSchema has; any other schema
    // kind would throw here.
    val union = EventHeaderValue.schema.asInstanceOf[Schema.UnionSchema[EventHeaderValue]]
    List(
      EventHeaderValue.boolean(true),
      EventHeaderValue.integer(3),
      EventHeaderValue.blob(Blob("foo".getBytes.toSeq)),
      EventHeaderValue.timestamp(Timestamp(Instant.parse("2026-12-14T00:00:00Z"))),
    ).foreach { value =>
      val label = union.alternatives(union.dispatch(value)).label
      // Only the integer sample should show Some here; the others print None.
      println(s"${value.accept(kind)}: project.integer=${value.project.integer}, schema alternative=$label")
    }
  }
}
