/*
 * Empty class with no members; not being a data class, its equality is reference identity.
 */
package com.garvabex.parents.bean.response

class Extra
