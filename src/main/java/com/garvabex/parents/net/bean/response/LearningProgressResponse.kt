package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.saveLearningProgress; no caller reads a field of it yet.
 */
class LearningProgressResponse
