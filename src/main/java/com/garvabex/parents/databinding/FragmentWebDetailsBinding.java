/*
 * Gives typed access to the views of the fragment_web_details layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up eleven views by id and builds
 * the binding only if all of them are present; otherwise it throws with the resource name of the
 * first missing id. The resulting object never changes, and getRoot hands back the layout root.
 */
package com.garvabex.parents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvabex.parents.R;
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout;
import com.garvabex.parents.widget.statusbar.StatusBarView;

public final class FragmentWebDetailsBinding implements ViewBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFinish;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout linContent;

    @NonNull
    public final LinearLayout linUnLogin;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final StatusBarView statusBarView;

    @NonNull
    public final CustomerSwipeRefreshLayout swipeLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind and its null checks are the only way to create an instance; it assigns each
     * reference and validates nothing.
     */
    private FragmentWebDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
            @NonNull ImageView ivClose, @NonNull ImageView ivFinish, @NonNull ImageView ivShare,
            @NonNull LinearLayout linContent, @NonNull LinearLayout linUnLogin, @NonNull RelativeLayout rlTitleBar,
            @NonNull StatusBarView statusBarView, @NonNull CustomerSwipeRefreshLayout swipeLayout,
            @NonNull TextView tvTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.ivClose = ivClose;
        this.ivFinish = ivFinish;
        this.ivShare = ivShare;
        this.linContent = linContent;
        this.linUnLogin = linUnLogin;
        this.rlTitleBar = rlTitleBar;
        this.statusBarView = statusBarView;
        this.swipeLayout = swipeLayout;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    /**
     * Declared after the constructor, but like the other finals it is set only there, from the
     * cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout_ attributes are not applied until a caller attaches
     * it somewhere with its own params.
     */
    public static FragmentWebDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, since the attach step
     * calls addView on it.
     */
    public static FragmentWebDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the layout root as the return value, because true would return the parent.
        // The parent still supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_web_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in a fixed order and stops at the first missing one. Example: if only webView
     * is absent, the first ten lookups succeed, id becomes R.id.webView, the null check breaks
     * out, and the thrown message names webView.
     */
    public static FragmentWebDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_finish;
            ImageView ivFinish = rootView.findViewById(id);
            if (ivFinish == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.lin_content;
            LinearLayout linContent = rootView.findViewById(id);
            if (linContent == null) {
                break missingId;
            }

            id = R.id.lin_un_login;
            LinearLayout linUnLogin = rootView.findViewById(id);
            if (linUnLogin == null) {
                break missingId;
            }

            id = R.id.rl_title_bar;
            RelativeLayout rlTitleBar = rootView.findViewById(id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.statusBarView;
            StatusBarView statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            CustomerSwipeRefreshLayout swipeLayout = rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every lookup succeeds, so a root of
            // another type fails here with ClassCastException and not with the missing-view
            // message.
            return new FragmentWebDetailsBinding((LinearLayout) rootView, btnLogin, ivClose, ivFinish, ivShare,
                    linContent, linUnLogin, rlTitleBar, statusBarView, swipeLayout, tvTitle, webView);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
