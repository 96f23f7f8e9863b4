package smithy4s

trait ShapeTag[A] {
  def id: ShapeId
  def schema: Schema[A]
}
object ShapeTag {
  /** Extended by a type's companion object, which becomes the tag of that type. */
  trait Companion[A] extends ShapeTag[A]
}
