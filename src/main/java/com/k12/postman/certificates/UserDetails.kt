package com.k12.postman.certificates

import java.io.Serializable

/**
 * The user of a certificate; nothing reads its fields.
 */
class UserDetails : Serializable
