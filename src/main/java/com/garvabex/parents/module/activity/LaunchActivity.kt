/*
 * Splash screen: it applies the launch theme and shows its layout, then immediately opens
 * MainActivity and closes itself.
 */
package com.garvabex.parents.module.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.garvabex.parents.R

import org.jetbrains.anko.startActivity

/**
 *
 * @desc   欢迎页
 */
class LaunchActivity  : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 启动前设置跟模式
        setTheme(R.style.AppTheme_launchTheme)
        setContentView(R.layout.activity_launch)
        startActivity<MainActivity>()
        // Finishing here removes the splash screen from the back stack, so pressing back in
        // MainActivity does not return to it.
        finish()
    }
}
