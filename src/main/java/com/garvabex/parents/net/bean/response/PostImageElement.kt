package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * An image element of a poster; the poster screens read no field of it yet.
 */
class PostImageElement : Serializable
