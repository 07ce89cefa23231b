/*
 * Holds a username and a hint, both nullable, with no JSON mapping.
 */
package com.k12.postman.dataModel

class ViewProfile(
    var username: String?,
    var hint: String?
)
