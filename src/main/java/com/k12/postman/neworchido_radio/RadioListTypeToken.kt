/*
 * Captures ArrayList<OrchidoRadioModel?> as a Gson type, so parsing keeps the element type.
 */
package com.k12.postman.neworchido_radio

import com.google.gson.reflect.TypeToken
import com.k12.postman.model.OrchidoRadioModel

class RadioListTypeToken : TypeToken<ArrayList<OrchidoRadioModel?>?>() {
}
