package com.k12.postman.lmsnewui

import io.reactivex.functions.Function

/**
 * An identity function that returns the input of the function as is.
 */
internal object IdentityObjectsFunction : Function<Array<Any>, Array<Any>> {
    /**
     * Returns the same array instance it was given, with no copy.
     */
    override fun apply(objects: Array<Any>): Array<Any> {
        return objects
    }
}
