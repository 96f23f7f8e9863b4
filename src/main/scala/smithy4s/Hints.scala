package smithy4s

final case class Hints(values: Any*) {
  /** The values are already evaluated when given, so these hints stand as they are. */
  def lazily: Hints = this
  def ++(other: Hints): Hints = Hints(values ++ other.values: _*)
}
object Hints {
  val empty: Hints = Hints()
}
