/*
 * Binary data as a byte sequence, compared by case-class equality.
 */
package smithy4s

final case class Blob(bytes: Seq[Byte])
