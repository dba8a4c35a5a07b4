package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One series-class template (ApiService.getSeriaTemplete); passed to the series pages, which read
 * no field of it yet.
 */
class SeriaTempleteBean : Serializable
