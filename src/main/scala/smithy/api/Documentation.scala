/*
 * Hint carrying documentation text, matched by tests inside schema hints.
 */
package smithy.api

final case class Documentation(value: String)
