package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.homeworks; no caller reads a field of it yet.
 */
class HomeworksResponse
