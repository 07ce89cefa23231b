/*
 * Data-access contract for downloaded PDFs that declares no operations.
 */
package com.k12.postman.data.dao

interface DownloadedPDFDao {
}
