package com.garvabex.parents.hybrid

/**
 * State codes that a bridge call answers the page with (the code of window.htp.callback).
 */
object HyBirdStateConstant {
    /** handled */
    const val STATE_OK = 200

    /** the scope names no method of that name */
    const val STATE_404 = 404

    /** unknown scope */
    const val STATE_500 = 500
}
