/*
 * Wraps a java.time Instant as the timestamp type schemas use.
 */
package smithy4s

import java.time.Instant

final case class Timestamp(instant: Instant)
