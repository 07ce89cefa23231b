/*
 * Contract for storing ebook records and reading them back, either as a full list or by numeric
 * id.
 */
package com.k12.postman.data.dao

import com.k12.postman.model.EbookData

import java.util.ArrayList

interface EbookDataDao {

    fun saveEbookData(ebookData: EbookData?)

    fun getAllEbooks(): ArrayList<EbookData>

    /**
     * The nullable return lets an implementation report that no ebook has the given id.
     */
    fun getEbookById(id: Int): EbookData?

}
