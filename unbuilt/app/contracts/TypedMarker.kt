/*
 * Extends the empty marker with one type parameter and no members.
 */
package app.contracts

interface TypedMarker<Q> : Marker
