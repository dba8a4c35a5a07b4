/*
 * Forwards a loosely typed parameter map to the /user/share_poster route, copying each recognised
 * key onto the ARouter postcard with the extra type that key needs, then navigating. Only keys
 * present in the map are copied, except select_poster, which is added whenever a map is given. A
 * null map navigates with no extras.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.net.bean.response.Poster
import com.garvabex.parents.net.bean.response.PostText

class SharePoster : CommonRouterAble() {

    override fun push(params: HashMap<String, Any>?) {
        val aRouter = ARouter.getInstance().build("/user/share_poster")
        params?.apply {
            // Absent keys add no extra. String extras go through toString(), so a stored number 3
            // arrives as "3".
            if (containsKey("image_path")) {
                aRouter.withString("image_path", get("image_path").toString())
            }

            if (containsKey("all_text_list")) {
                // The value must already be an ArrayList of PostText, or this cast throws
                // ClassCastException.
                aRouter.withSerializable("all_text_list", get("all_text_list") as java.util.ArrayList<PostText?>)
            }

            if (containsKey("session")) {
                aRouter.withString("session", get("session").toString())
            }

            if (containsKey("bridgeId")) {
                aRouter.withString("bridgeId", get("bridgeId").toString())
            }

            if (containsKey("entrance")) {
                aRouter.withString("entrance", get("entrance").toString())
            }

            if (containsKey("posterGroupId")) {
                aRouter.withString("posterGroupId", get("posterGroupId").toString())
            }
            if (containsKey("title")) {
                aRouter.withString("title", get("title").toString())
            }
            // Integer extras use a hard cast, so a value stored as a String such as "720" throws
            // instead of being parsed.
            if (containsKey("imageWidth")) {
                aRouter.withInt("imageWidth", get("imageWidth") as Int)
            }
            if (containsKey("imageHeight")) {
                aRouter.withInt("imageHeight", get("imageHeight") as Int)
            }
            if (containsKey("activity_id")) {
                aRouter.withInt("activity_id", get("activity_id") as Int)
            }
            if (containsKey("ab_tag")) {
                aRouter.withInt("ab_tag", get("ab_tag") as Int)
            }
            if (containsKey("selectPosition")) {
                aRouter.withInt("selectPosition", get("selectPosition") as Int)
            }
            if (containsKey("subjectId")) {
                aRouter.withInt("subjectId", get("subjectId") as Int)
            }
            if (containsKey("posterStage")) {
                aRouter.withString("posterStage", get("posterStage").toString())
            }
            // This step has no containsKey check, so callers passing a non-null map must supply a
            // Poster under select_poster for the cast to succeed.
            aRouter.withSerializable("select_poster", get("select_poster") as Poster)
        }
        aRouter.navigation()
    }
}
