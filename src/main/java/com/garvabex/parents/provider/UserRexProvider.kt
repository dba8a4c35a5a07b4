/*
 * Builds a share link to a homework web page. The subject ID picks the page path, the homework ID
 * fills the path, and the current user's ID from UserManager is added as a query parameter.
 */
package com.garvabex.parents.provider

import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.UserManager

class UserRexProvider {


    companion object{

        fun getHomeworkUrl(subjectId:Int,homeworkId:Int):String{
            // Only subjects 1, 2 and 5 have pages; any other subject gives an empty string, which
            // callers must check for. Example: subject 2 and homework 7 give WEB_HOST +
            // fe-wx-pub/homeworks-python/7?injectUserId=<userId>&share=1.
            return when(subjectId){
                1->{
                    Constants.ConfigConstant.WEB_HOST+"fe-wx-pub/homeworks-detail/${homeworkId}?injectUserId=${UserManager.getInstance().userId}&share=1"
                }
                2->{
                    Constants.ConfigConstant.WEB_HOST+"fe-wx-pub/homeworks-python/${homeworkId}?injectUserId=${UserManager.getInstance().userId}&share=1"
                }
                5->{
                    Constants.ConfigConstant.WEB_HOST+"fe-wx-pub/homeworks-child-detail/${homeworkId}?injectUserId=${UserManager.getInstance().userId}&share=1"
                }
                else ->{
                    ""
                }
            }
        }
    }
}
