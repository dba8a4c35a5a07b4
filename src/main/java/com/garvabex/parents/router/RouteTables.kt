package com.garvabex.parents.router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.garvabex.parents.utils.LogUtils

/**
 * Registers the route tables with ARouter where ARouter.init cannot find them by scanning dex
 * files (a JVM host such as Robolectric). The roots are ARouter's own (its autowired and
 * interceptor services) and the app's; every group they name is added to ARouter's route map.
 *
 * Call it before ARouter.init(application): init looks up its interceptor service once, and an
 * activity route can only be navigated once that service was found. Calling it again does no harm.
 */
object RouteTables {

    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"

    private val ROOTS = arrayOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Root\$\$app")

    /** Each route-table path with its route, as the groups declare them; filled on first use. */
    private val routes = HashMap<String, RouteMeta>()

    @JvmStatic
    fun register() {
        for ((name, group) in groups()) {
            LogisticsCenter.addRouteGroupDynamic(name, group.getConstructor().newInstance())
        }
    }

    /**
     * The extras that the route of path declares, by key, with their arouter-annotation TypeKind
     * ordinals; null for a path with no route or no declared extras.
     */
    @JvmStatic
    fun paramsType(path: String): Map<String, Int>? {
        synchronized(routes) {
            if (routes.isEmpty()) {
                for (group in groups().values) {
                    group.getConstructor().newInstance().loadInto(routes)
                }
            }
            return routes[path]?.paramsType
        }
    }

    private fun groups(): Map<String, Class<out IRouteGroup>> {
        val groups = LinkedHashMap<String, Class<out IRouteGroup>>()
        for (root in ROOTS) {
            try {
                val rootClass = Class.forName("$ROUTES_PACKAGE.$root")
                (rootClass.getConstructor().newInstance() as IRouteRoot).loadInto(groups)
            } catch (e: ClassNotFoundException) {
                LogUtils.e("RouteTables", "no route root $root")
            }
        }
        return groups
    }
}
