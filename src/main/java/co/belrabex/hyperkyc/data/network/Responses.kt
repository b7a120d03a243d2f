package co.belrabex.hyperkyc.data.network

/**
 * HTTP status codes for which the SDK will treat the API call as successful.
 *
 * This list includes the 2xx codes from 200 to 208 as well as 226.
 */
internal val ALLOWED_SUCCESS_STATUS_CODES = mutableListOf<Int>().apply {
    // 200..208 gives nine codes, so with 226 the list holds ten.
    addAll((200..208).toList())
    add(226)
}

/**
 * HTTP status codes for which the SDK will regard API call as a failure.
 *
 * This list includes specific codes like 422 and 423, as well as the range from 433 to 450.
 */
internal val ALLOWED_FAILURE_STATUS_CODES = mutableListOf<Int>().apply {
    addAll(listOf(422, 423))
    // 433..450 is inclusive, adding eighteen codes.
    addAll((433..450).toList())
}
