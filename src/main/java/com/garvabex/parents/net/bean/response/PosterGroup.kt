package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getPostGroup; no caller reads a field of it yet.
 */
class PosterGroup
