/*
 * Hosts a WebPayFragment, passing the "url" extra (empty if absent), the current user id and an
 * empty third argument, inside webPayHolder.
 */
package com.garvabex.parents.module.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.databinding.ActivityWebPayBinding
import com.garvabex.webpay.WebPayFragment

/**
 * Route /web/pay (extra url): the web payment page, a WebPayFragment for the logged-in user.
 */
class WebPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWebPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack two.
        if (savedInstanceState == null) {
            val pay = WebPayFragment.newInstance(intent.getStringExtra("url").orEmpty(), UserManager.getInstance().userId.toString(), "")
            supportFragmentManager.beginTransaction().add(binding.webPayHolder.id, pay).commit()
        }
    }
}
