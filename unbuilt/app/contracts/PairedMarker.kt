/*
 * Extends the empty marker with two type parameters and no members.
 */
package app.contracts

interface PairedMarker<P, Q> : Marker
