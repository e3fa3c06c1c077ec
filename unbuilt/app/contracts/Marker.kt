/*
 * Declares an empty annotated interface that has no members.
 */
package app.contracts

import M2.B0_2

@B0_2
interface Marker
