/*
 * Swaps state overlays inside a FrameLayout that also holds the page content, keyed by the integer
 * state passed to refreshViewState. Every show method first removes all overlay views and then
 * adds one, so at most one overlay is attached at a time. The loading view's CircularRingLoading
 * is started for state 1 and stopped for every other valid state; unknown states only log.
 */
package com.garvabex.parents.base.test

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.garvabex.parents.R
import com.garvabex.parents.widget.loading.CircularRingLoading

class LoadStateUtil(private val contentView:FrameLayout, val context:Context) {

   private val TAG = "LoadStateUtil"
    private val loadingView: View = View.inflate(context, R.layout.view_loading,null)
    private val netErrorView: View = View.inflate(context, R.layout.view_net_error,null)
    /**
     * Taken from getLoadFailureView and getEmptyView during construction; when null, states 4 and
     * 5 just clear the overlays and log.
     */
    private val loadFailureView: View? = getLoadFailureView()
    private val nullDataView: View? = getEmptyView()

    /**
     * @param state 显示状态
     * @param "state==1" loadingView
     * @param "state==2" contentView
     * @param "state==3" netErrorView
     * @param "state==4" LoadFailureView
     * @param "state==5" NullDataMessageView
     */
    fun refreshViewState(state:Int,onClickAction: (() -> Unit) = {}){
        // Example: refreshViewState(4, retry) clears the overlays, sets retry as the failure
        // view's click action and adds that view. The default onClickAction is an empty lambda,
        // not null, so states 3 and 4 always replace the earlier click listener.
        when(state){
            1-> showLoading()
            2-> {
                removeStateView()
                loadingView.findViewById<CircularRingLoading>(R.id.circular_view).stopAnim()
            }
            3-> {
                showNetErrorMessage(onClickAction)
                loadingView.findViewById<CircularRingLoading>(R.id.circular_view).stopAnim()
            }
            4-> {
                loadingView.findViewById<CircularRingLoading>(R.id.circular_view).stopAnim()
                showLoadFailureMessage(onClickAction)
            }
            5-> {
                loadingView.findViewById<CircularRingLoading>(R.id.circular_view).stopAnim()
                showNullDataMessage()
            }
            else -> Log.d(TAG,"state error")
        }
    }

    private fun showLoading(){
        // Removing first keeps the same view from being added twice, which addView rejects while a
        // view still has a parent.
        removeStateView()
        if (loadingView!=null){
            loadingView.findViewById<CircularRingLoading>(R.id.circular_view).startAnim()
            contentView.addView(loadingView)
        }else Log.d(TAG,"Please init loadingView first")
    }

    private fun showNetErrorMessage(onClickAction: (() -> Unit)?) {
        removeStateView()
        if (netErrorView!=null){
            onClickAction?.let { netErrorView.setOnClickListener { onClickAction() } }
            contentView.addView(netErrorView)
        }else Log.e(TAG,"Please init netErrorView first")
    }

    private fun showNullDataMessage() {
        removeStateView()
        if (nullDataView!=null){
            contentView.addView(nullDataView)
        }else Log.d(TAG,"Please init nullDataView first")
    }

    private fun showLoadFailureMessage(onClickAction: (() -> Unit)?) {
        removeStateView()
        if (loadFailureView!=null){
            onClickAction?.let { loadFailureView.setOnClickListener { onClickAction() } }
            contentView.addView(loadFailureView)
        }else Log.d(TAG,"Please init loadFailureView first")
    }

    private fun removeStateView(){
        // removeView ignores a view that is not a child, so each overlay can be removed whether it
        // is shown or not.
        if (loadingView!=null)contentView.removeView(loadingView)
        if (netErrorView!=null)contentView.removeView(netErrorView)
        if (loadFailureView!=null)contentView.removeView(loadFailureView)
        if (nullDataView!=null)contentView.removeView(nullDataView)
    }

    open fun getEmptyView():View?{ return null }

    open fun getLoadFailureView():View?{ return null }

}
