/*
 * Hosts a WebView that shows the news list and connects it to native screens. setupWeb runs from
 * onCreateView and configures the WebView through NewsWebHelper. It keeps trusted news URLs inside
 * the WebView and sends other http/https links to the system browser. It also registers a
 * NewsJavascriptBridge under the name TJBoxAndroid, whose callbacks open news detail, game detail,
 * external links or a share sheet. onPause stamps the time, and onResume reloads the first page
 * when the pause lasted at least REFRESH_INTERVAL_MS. onDestroyView removes the bridge and
 * releases the WebView before the binding is dropped.
 */
package com.belbera.tejiebox.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.belbera.tejiebox.activity.GameDetailActivity
import com.belbera.tejiebox.activity.NewsDetailActivity
import com.belbera.tejiebox.bean.NewsBridgePayload
import com.belbera.tejiebox.databinding.FragmentHomeWebBinding
import com.belbera.tejiebox.utils.NewsJavascriptBridge
import com.belbera.tejiebox.utils.NewsWebHelper
import com.belbera.tejiebox.utils.releaseAdapters
import com.belbera.tejiebox.utils.releaseForOwner

/**
 * @Description: 首页 → 资讯 Tab（WebView 加载资讯列表页）
 *
 *  - 受信任的资讯链接在 WebView 内跳转，其他 http/https 链接交给系统浏览器。
 *  - JS 桥 `TJBoxAndroid` 提供：资讯详情、游戏详情、外链、分享。
 *  - 返回前台 onResume：距离上次隐藏 ≥ REFRESH_INTERVAL_MS 时重新加载首页。
 *  - onDestroyView 中移除 JS 桥并释放 WebView。
 */
class HomeForumFragment : Fragment() {

    /**
     * Set in onCreateView and cleared at the end of onDestroyView, so it is null while no view
     * exists.
     */
    private var _binding: FragmentHomeWebBinding? = null
    /**
     * Throws outside the onCreateView–onDestroyView window; code that can run later
     * (loadLatestNews, onResume, onPause) uses _binding?. instead.
     */
    private val binding get() = _binding!!

    /**
     * Becomes true after the first load in setupWeb; onResume refreshes only once this is set.
     */
    private var hasLoadedOnce = false
    /**
     * A value of 0 means "not paused since the last resume"; onPause writes the current time and
     * onResume resets it to 0.
     */
    private var lastInvisibleAtMs = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupWeb, because setupWeb reads it through the
        // non-null binding getter.
        _binding = FragmentHomeWebBinding.inflate(inflater, container, false)
        setupWeb()
        return binding.root
    }

    private fun setupWeb() {
        // The empty-state text is hidden up front, so the WebView is always what shows when this
        // tab opens.
        binding.tvHomeForumEmpty.visibility = View.GONE
        binding.webHomeForum.visibility = View.VISIBLE

        val wv = binding.webHomeForum
        wv.apply {
            // WebView 基础设置由 Helper 统一配置
            NewsWebHelper.configureNewsWebView(this)
            // 默认 chrome 客户端
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load the URL itself; returning true cancels the
                // navigation inside the WebView.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val u: Uri? = request.url
                    // A request without a URL is swallowed rather than loaded.
                    if (u == null) return true
                    // news 域名内部正常跳转；外链由系统浏览器处理
                    if (NewsWebHelper.isTrustedNewsUrl(u.toString())) return false
                    // Any other scheme is only blocked and goes nowhere: a non-trusted link is
                    // opened in the browser only when it is http or https.
                    if (u.scheme == "http" || u.scheme == "https") {
                        openExternal(u.toString())
                    }
                    return true
                }
            }
            // JS 桥：资讯详情 / 游戏详情 / 外链 / 分享
            addJavascriptInterface(
                NewsJavascriptBridge(
                    onOpenNewsDetail = { payload ->
                        openNativeNewsDetail(payload)
                    },
                    onOpenGame = { gameId ->
                        activity?.runOnUiThread { openGameDetail(gameId) }
                    },
                    onOpenExternalUrl = { url ->
                        activity?.runOnUiThread { openExternal(url) }
                    },
                    onShareArticle = { title, desc, link ->
                        activity?.runOnUiThread { shareArticle(title, desc, link) }
                    }
                ),
                "TJBoxAndroid"
            )
        }
        // The first page loads once while the view is built; later reloads happen only from
        // onResume.
        loadLatestNews()
        hasLoadedOnce = true
    }

    /** 从头加载首页 */
    private fun loadLatestNews() {
        // Through _binding?. this call does nothing after onDestroyView, for example if the
        // refresh path in onResume runs with no view.
        _binding?.webHomeForum?.let { NewsWebHelper.loadLatestNews(it) }
    }

    /**
     * Unlike the other bridge callbacks, this one does its own hop to the UI thread. If the
     * activity is gone the request is dropped.
     */
    private fun openNativeNewsDetail(payload: NewsBridgePayload) {
        activity?.runOnUiThread {
            // By the time the posted block runs, the fragment may have been detached, and
            // requireContext would then throw.
            if (!isAdded) return@runOnUiThread
            // The URL coming from the page is checked again with the same rule as in-WebView
            // navigation, so the native screen only opens trusted news links.
            if (!NewsWebHelper.isTrustedNewsUrl(payload.detailUrl)) return@runOnUiThread
            NewsDetailActivity.start(requireContext(), payload.detailUrl, payload.newsId)
        }
    }

    /** 进入原生 GameDetailActivity */
    private fun openGameDetail(gameId: String) {
        if (!isAdded) return
        // The id arrives as a string from the page and must parse to a positive Int. For example,
        // "12" opens game 12, while "abc" or "0" are ignored.
        val id = gameId.toIntOrNull() ?: return
        if (id <= 0) return
        startActivity(
            Intent(requireContext(), GameDetailActivity::class.java)
                .putExtra("game_id", id)
        )
    }

    /** 外链走系统浏览器（仅限 http/https） */
    private fun openExternal(url: String) {
        if (!isAdded) return
        // runCatching turns any parse exception into a silent return.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return
        // This repeats the http/https rule here because the bridge's onOpenExternalUrl can pass
        // any string.
        if (uri.scheme != "http" && uri.scheme != "https") return
        // runCatching keeps the fragment from crashing when no app can handle ACTION_VIEW.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * 资讯分享（JS 桥 → 系统分享菜单，仅分享文本）。
     */
    private fun shareArticle(title: String, description: String, link: String) {
        if (!isAdded) return
        // Blank parts are skipped, and trim drops a trailing newline. For example, title "A", a
        // blank description and link "L" give "A\nL"; title "A" alone gives "A".
        val text = buildString {
            if (title.isNotBlank()) append(title).append('\n')
            if (description.isNotBlank()) append(description).append('\n')
            if (link.isNotBlank()) append(link)
        }.trim()
        // Nothing is shared when all three parts are blank.
        if (text.isEmpty()) return
        runCatching {
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, title)
                putExtra(Intent.EXTRA_TEXT, text)
            }
            // The chooser always shows, even when only one app can receive text/plain; runCatching
            // guards the startActivity.
            startActivity(Intent.createChooser(sendIntent, "分享资讯"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The WebView is resumed together with the fragment, matching the onPause call below.
        _binding?.webHomeForum?.onResume()
        // 隐藏超过 REFRESH_INTERVAL_MS 后自动刷新一次首页
        if (hasLoadedOnce && lastInvisibleAtMs > 0L &&
            System.currentTimeMillis() - lastInvisibleAtMs >= REFRESH_INTERVAL_MS
        ) {
            loadLatestNews()
        }
        // The timestamp is cleared on every resume, so only the time of the next pause counts. For
        // example, a 70 s pause reloads the page, but a 30 s pause does not.
        lastInvisibleAtMs = 0L
    }

    override fun onPause() {
        // The time is recorded before super.onPause, and onResume compares it with
        // REFRESH_INTERVAL_MS.
        _binding?.webHomeForum?.onPause()
        lastInvisibleAtMs = System.currentTimeMillis()
        super.onPause()
    }

    override fun onDestroyView() {
        // 释放视图树中的 Adapter
        _binding?.root?.let { releaseAdapters(it) }
        _binding?.webHomeForum?.let { wv ->
            wv.removeJavascriptInterface("TJBoxAndroid")
            wv.stopLoading()
            wv.releaseForOwner()
        }
        super.onDestroyView()
        // The binding is cleared last, after super.onDestroyView, because the steps above still
        // read it.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeForumFragment()

        /**
         * Sixty seconds is the minimum pause that triggers a reload in onResume.
         */
        private const val REFRESH_INTERVAL_MS = 60_000L
    }
}
