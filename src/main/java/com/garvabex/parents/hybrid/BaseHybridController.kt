/*
 * Contract for scope controllers: disPatchMessage handles one request and returns its result.
 */
package com.garvabex.parents.hybrid

interface BaseHybridController {

    fun disPatchMessage(): HybridResult
}
