package com.garvabex.parents.router

/**
 * The main container: /app/main, showing the tab that pagePath names (/main/home, /main/course,
 * /main/profile; /app/main means home). A pagePath in params wins over the url.
 */
class MainPageRouter(private val url: String) : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        val map = HashMap<String, Any>()
        map["pagePath"] = url
        params?.let { map.putAll(it) }
        navigate("/app/main", map)
    }
}
