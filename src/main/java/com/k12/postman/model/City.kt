/*
 * Gson maps the capitalised JSON keys City, State and District to these mutable properties.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class City(

    @SerializedName("City")
        var city: String,
    @SerializedName("State")
        var state: String,

     @SerializedName("District")
        var district: String
 )
