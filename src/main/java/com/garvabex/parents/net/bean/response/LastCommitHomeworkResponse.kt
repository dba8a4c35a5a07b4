package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.lastCommitHomework; no caller reads a field of it yet.
 */
class LastCommitHomeworkResponse
