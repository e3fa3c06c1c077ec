/*
 * Declares a generic callback contract that dispatches values and exposes a context.
 */
package app.contracts

import M2.B0_2
import n2.j_2

@B0_2
interface ContextCallback<R> {
    fun dispatch(value: Any?)

    fun getContext(): j_2

    fun tryDispatch(target: Any?, value: Any?): Boolean
}
