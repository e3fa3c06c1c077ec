/*
 * Combines the callback contract with a second interface, adding no members of its own.
 */
package app.contracts

import M2.l1_2

interface ExtendedContextCallback<R> : ContextCallback<R>, l1_2
