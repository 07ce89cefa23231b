/*
 * Pairs a drawable resource id with a title; both properties stay mutable after construction.
 */
package com.k12.postman.model

class ExpandModel(var drawable : Int,
                  var title : String) {

}
