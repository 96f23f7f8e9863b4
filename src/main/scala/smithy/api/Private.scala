/*
 * Fieldless marker hint; tests check a union's hints contain it.
 */
package smithy.api

final case class Private()
