/*
 * Declares a login handler that implementers must supply, returning a HybridResult.
 */
package com.garvabex.parents.hybrid

interface UserInterface :HyBirdInterface{

    fun login():HybridResult

}
