/*
 * Stand-in for the app's backend server, which can't be had: the HTTP API that
 * com.belbera.tejiebox.http.ApiService calls (POST api/<method>, form fields named as the method's
 * parameters, user by the "token" header, answers {code, msg, data}), plus the files the app loads
 * from the same server: the H5 mini-game manifest, data.js and pages (minigames/), game APK
 * downloads and the app's update (apk/, one port above the API), placeholder images (img/), pay
 * pages (pay/, a billing stand-in: orders stay unpaid), share pages (share/), the user and privacy
 * agreements (agreement/) and the feature page (assets/new-feature/). State lives in memory only.
 *
 * It listens at com.belbera.tejiebox.http.ServerConfig.BASE_URL (loopback). Start it by hand with
 *   mvn -o -q -Dbuild.dir=/tmp/b-stub test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.belbera.tejiebox.stubserver.StubServer
 * Tests start it in-process with StubServer.ensureStarted().
 */
package com.belbera.tejiebox.stubserver

import com.belbera.tejiebox.http.ServerConfig
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

object StubServer {

    /** The server's own address, as the app's setting names it (ends with '/'). */
    val baseUrl: String = ServerConfig.BASE_URL

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    private var apkHost: ServerSocket? = null
    val catalogue: Catalogue by lazy { Catalogue.load() }
    val api: StubApi by lazy { StubApi(catalogue, baseUrl) }

    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("Stand-in server listening at $baseUrl (SMS codes are printed here). Ctrl-C stops it.")
        CountDownLatch(1).await()
    }

    /** Starts the server once; later calls do nothing. */
    @Synchronized
    fun ensureStarted() {
        if (server == null) start()
    }

    @Synchronized
    fun start() {
        check(server == null) { "already started" }
        val uri = URI(baseUrl)
        val http = HttpServer.create(InetSocketAddress(uri.host, uri.port), 0)
        http.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain; charset=utf-8", "server error: ${e.message}".toByteArray())
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        http.start()
        server = http
        apkHost = startApkHost(uri.host, uri.port + 1)
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        apkHost?.close()
        apkHost = null
    }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        when {
            path.startsWith("/api/") -> {
                val params = readParams(ex)
                val token = ex.requestHeaders.getFirst("token")
                val answer = api.call(path.removePrefix("/api/"), params, token)
                if (answer == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "no such call".toByteArray())
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
                }
            }
            path.startsWith("/minigames/") -> miniGameFile(ex, path.removePrefix("/minigames/"))
            path.startsWith("/img/") -> {
                val name = path.removePrefix("/img/")
                val size = if (name.startsWith("cover") || name.startsWith("banner") || name.startsWith("preview")) {
                    intArrayOf(288, 176)
                } else {
                    intArrayOf(128, 128)
                }
                send(ex, 200, "image/png", placeholderPng(name, size[0], size[1]))
            }
            path.startsWith("/upload/") -> {
                val bytes = api.uploadedFile(path.removePrefix("/upload/"))
                val type = bytes?.let { java.net.URLConnection.guessContentTypeFromStream(it.inputStream()) } ?: "application/octet-stream"
                if (bytes == null) notFound(ex) else send(ex, 200, type, bytes)
            }
            path.startsWith("/pay/") -> {
                val text = api.payPage(path.removePrefix("/pay/"))
                if (text == null) notFound(ex) else send(ex, 200, "text/html; charset=utf-8", text.toByteArray())
            }
            path.startsWith("/share/") -> {
                val inviter = readParams(ex)["inviter"].orEmpty()
                val page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请</title></head>" +
                    "<body><h3>好友邀请你一起玩</h3><p>邀请人：${escape(inviter)}</p>" +
                    "<p>下载 App 并用手机号登录即可加入。</p></body></html>"
                send(ex, 200, "text/html; charset=utf-8", page.toByteArray())
            }
            path == "/assets/new-feature/v4.0.0.html" -> send(ex, 200, "text/html; charset=utf-8", featurePage().toByteArray())
            path.startsWith("/agreement/") -> {
                val page = agreementPage(path.removePrefix("/agreement/"))
                if (page == null) notFound(ex) else send(ex, 200, "text/html; charset=utf-8", page.toByteArray())
            }
            else -> notFound(ex)
        }
    }

    // ---- H5 mini-games: manifest, data.js, page, icon, preview ----

    private fun miniGameFile(ex: HttpExchange, rest: String) {
        if (rest == "h5-games.json") {
            val manifest = catalogue.h5Games().map {
                mapOf(
                    "name" to it.name, "path" to it.path, "preview" to "${it.path}preview.png",
                    "type" to it.type, "orientation" to it.orientation
                )
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(manifest).toByteArray())
            return
        }
        val game = catalogue.h5Games().firstOrNull { rest.startsWith(it.path) }
        if (game == null) {
            notFound(ex)
            return
        }
        val (w, h) = if (game.orientation == "portrait") 720 to 1280 else 1280 to 720
        when (rest.removePrefix(game.path)) {
            "", "index.html" -> send(ex, 200, "text/html; charset=utf-8", miniGamePage(game, w, h).toByteArray())
            "data.js" -> send(
                ex, 200, "application/javascript; charset=utf-8",
                "var GAME_DATA = {\"name\": ${gson.toJson(game.name)}, \"layouts\": [[\"main\", $w, $h, true]]};\n".toByteArray()
            )
            "icon-128.png" -> send(ex, 200, "image/png", placeholderPng("icon-${game.id}", 128, 128))
            "preview.png" -> send(ex, 200, "image/png", placeholderPng("preview-${game.id}", 288, 176))
            else -> notFound(ex)
        }
    }

    /** A minimal playable game: tap the moving target before time runs out. */
    private fun miniGamePage(game: Game, w: Int, h: Int): String = """
        <!DOCTYPE html><html><head><meta charset="utf-8">
        <meta name="viewport" content="width=device-width,initial-scale=1,user-scalable=no">
        <title>${escape(game.name)}</title><script src="data.js"></script>
        <style>html,body{margin:0;background:#1b1a1f;color:#fff;font-family:sans-serif}canvas{width:100%;display:block}</style>
        </head><body><canvas id="c" width="$w" height="$h"></canvas><script>
        var c=document.getElementById('c'),g=c.getContext('2d'),score=0,left=30,x=$w/2,y=$h/2,r=70,vx=9,vy=7;
        function hit(e){var b=c.getBoundingClientRect(),px=(e.clientX-b.left)*c.width/b.width,py=(e.clientY-b.top)*c.height/b.height;
          if(left>0&&(px-x)*(px-x)+(py-y)*(py-y)<r*r){score++;vx*=1.1;vy*=1.1;}}
        c.addEventListener('click',hit);
        setInterval(function(){if(left>0)left--;},1000);
        (function loop(){x+=vx;y+=vy;if(x<r||x>c.width-r)vx=-vx;if(y<r||y>c.height-r)vy=-vy;
          g.fillStyle='#1b1a1f';g.fillRect(0,0,c.width,c.height);g.fillStyle='#ffb300';g.beginPath();g.arc(x,y,r,0,7);g.fill();
          g.fillStyle='#fff';g.font='48px sans-serif';g.fillText(GAME_DATA.name+'  得分 '+score+'  剩余 '+left+'s',30,70);
          if(left==0)g.fillText('游戏结束，点击刷新再玩一次',30,150);requestAnimationFrame(loop);})();
        </script></body></html>
    """.trimIndent()

    // ---- agreements (the app's WebActivity shows them) ----

    private fun agreementPage(name: String): String? {
        val (title, body) = when (name) {
            "userAgreement.html" -> "用户协议" to listOf(
                "使用本应用即表示你同意本协议。", "账号以手机号登录，请妥善保管验证码，勿转告他人。",
                "充值与兑换的虚拟物品仅限本应用及其游戏内使用。", "违反法律法规或本协议的账号可能被限制使用。"
            )
            "privacyAgreement.html" -> "隐私政策" to listOf(
                "我们收集手机号用于登录与账号安全。", "实名信息仅用于防沉迷与支付相关的实名认证。",
                "设备信息与位置仅用于统计用户来源和保障账号安全。", "你可以在“我的”页面注销账号并清除本地数据。"
            )
            else -> return null
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>$title</title></head>" +
            "<body><h3>$title</h3>" + body.joinToString("") { "<p>$it</p>" } + "</body></html>"
    }

    /** The feature page (DescribeActivity): what the app offers, in plain text. */
    private fun featurePage(): String = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" +
        "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>功能介绍</title></head><body><h3>功能介绍</h3>" +
        listOf(
            "首页：游戏列表与推荐，点开游戏查看详情、开服时间和礼包码。", "在玩：玩过和收藏的游戏。",
            "签到：每周签到领积分。", "白嫖：免费大区、每日礼包、七日好礼、商城、天赋与抽卡。",
            "抵扣券：每天领取，游戏内充值时抵扣。", "我的：账号、实名认证与客服。"
        ).joinToString("") { "<p>$it</p>" } + "</body></html>"

    // ---- helpers ----

    private fun readParams(ex: HttpExchange): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        ex.requestURI.rawQuery?.let { parseForm(it, out) }
        val bytes = ex.requestBody.readBytes()
        val body = bytes.toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(String(bytes, Charsets.ISO_8859_1), type, out)
        } else if (body.isNotBlank()) {
            if (type.startsWith("application/json")) {
                val json = JsonParser.parseString(body)
                if (json.isJsonObject) {
                    for ((k, v) in json.asJsonObject.entrySet()) {
                        out[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                    }
                }
            } else {
                parseForm(body, out)
            }
        }
        return out
    }

    /** Each part under its name; values keep their bytes as ISO-8859-1 characters. */
    private fun parseMultipart(body: String, type: String, out: MutableMap<String, String>) {
        val boundary = "--" + type.substringAfter("boundary=").substringBefore(';').trim('"')
        for (part in body.split(boundary)) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            out[name] = part.substring(headerEnd + 4).removeSuffix("\r\n")
        }
    }

    private fun parseForm(text: String, out: MutableMap<String, String>) {
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            out[key] = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    private fun notFound(ex: HttpExchange) = send(ex, 404, "text/plain; charset=utf-8", "not found".toByteArray())

    fun escape(s: String): String = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    /** One solid colour per name, so different images tell apart. */
    private fun placeholderPng(name: String, w: Int, h: Int): ByteArray {
        val hash = name.hashCode()
        val rgb = byteArrayOf((64 + (hash and 0x7f)).toByte(), (64 + (hash shr 8 and 0x7f)).toByte(), (64 + (hash shr 16 and 0x7f)).toByte())
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0)
            repeat(w) { raw.write(rgb) }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val idat = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf))
        val png = ByteArrayOutputStream()
        png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream().apply {
            writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0))
        }
        chunk(png, "IHDR", ihdr.toByteArray())
        chunk(png, "IDAT", idat.toByteArray())
        chunk(png, "IEND", ByteArray(0))
        return png.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        out.writeInt(data.size)
        val typeBytes = type.toByteArray()
        out.write(typeBytes)
        out.write(data)
        val crc = CRC32().apply { update(typeBytes); update(data) }
        out.writeInt(crc.value.toInt())
    }

    private fun ByteArrayOutputStream.writeInt(v: Int) {
        write(v ushr 24); write(v ushr 16 and 0xff); write(v ushr 8 and 0xff); write(v and 0xff)
    }

    /**
     * APK downloads, answered on a plain socket: HttpServer always spells the length header "Content-length",
     * the JVM's HttpURLConnection hands header names on as sent, and the app's download library looks the
     * length up as "Content-Length", so from HttpServer it would read no length and fail the download.
     */
    private fun startApkHost(host: String, port: Int): ServerSocket {
        val socket = ServerSocket(port, 50, InetAddress.getByName(host))
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-apk-host").apply { isDaemon = true } }
        Thread({
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                pool.execute { client.use { answerApk(it) } }
            }
        }, "stub-apk-host").apply { isDaemon = true }.start()
        return socket
    }

    /** Answers GET and HEAD, whole or one "Range: bytes=a-b" slice, as download servers do. */
    private fun answerApk(client: Socket) {
        val reader = client.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val request = reader.readLine()?.split(" ") ?: return
        var range: String? = null
        while (true) {
            val header = reader.readLine()
            if (header.isNullOrEmpty()) break
            if (header.startsWith("Range:", ignoreCase = true)) range = header.substringAfter("bytes=", "").trim()
        }
        val path = request.getOrNull(1)
        val game = catalogue.games.firstOrNull { "/apk/${it.id}.apk" == path }
        val update = path == "/apk/update.apk"
        val whole = when {
            update -> packageArchive(appPackage, api.offeredVersionCode())
            game != null -> packageArchive(game.package_id, 1)
            else -> "not found".toByteArray()
        }
        val from = range?.substringBefore('-')?.toIntOrNull() ?: 0
        val to = (range?.substringAfter('-')?.toIntOrNull() ?: (whole.size - 1)).coerceAtMost(whole.size - 1)
        val found = game != null || update
        val partial = found && range != null && from <= to
        val body = if (partial) whole.copyOfRange(from, to + 1) else whole
        val status = if (!found) "404 Not Found" else if (partial) "206 Partial Content" else "200 OK"
        val head = "HTTP/1.1 $status\r\nContent-Type: " +
            (if (!found) "text/plain" else "application/vnd.android.package-archive") +
            (if (partial) "\r\nContent-Range: bytes $from-$to/${whole.size}" else "") +
            "\r\nAccept-Ranges: bytes\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n"
        client.getOutputStream().apply {
            write(head.toByteArray(Charsets.ISO_8859_1))
            if (request[0] != "HEAD") write(body)
            flush()
        }
    }

    private val archives = ConcurrentHashMap<String, ByteArray>()

    /**
     * A package archive whose binary manifest names [pkg] and [versionCode] (the real games and update can't be
     * had): made by Debian's aapt as the build makes the app's resources, once for each package and version.
     */
    private fun packageArchive(pkg: String, versionCode: Int): ByteArray = archives.getOrPut("$pkg-$versionCode") {
        val dir = Files.createTempDirectory("stub-apk").toFile()
        try {
            File(dir, "AndroidManifest.xml").writeText(
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"$pkg\" " +
                    "android:versionCode=\"$versionCode\"><application/></manifest>"
            )
            val aapt = ProcessBuilder(
                "aapt", "package", "-f", "-M", "$dir/AndroidManifest.xml",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "$dir/package.apk"
            ).redirectErrorStream(true).start()
            val log = aapt.inputStream.readBytes().toString(Charsets.UTF_8)
            check(aapt.waitFor() == 0) { "aapt: $log" }
            File(dir, "package.apk").readBytes()
        } finally {
            dir.deleteRecursively()
        }
    }

    /** The app's own package and version, from its manifest (versionCode 0 when it names none, as Android reads it). */
    private val appManifest: String by lazy { projectFile("src/main/AndroidManifest.xml").readText() }
    private val appPackage: String get() = Regex("package=\"([^\"]+)\"").find(appManifest)!!.groupValues[1]
    val appVersionCode: Int get() = Regex("android:versionCode=\"(\\d+)\"").find(appManifest)?.groupValues?.get(1)?.toInt() ?: 0

    // ---- hooks for tests only ----

    /** The last SMS code sent to [phone] (the server prints it on its console). */
    fun smsCode(phone: String): String? = api.smsCode(phone)

    /** Marks a money order paid, as the real payment service would; only tests call this. */
    fun markPaid(orderNo: String): Boolean = api.markPaid(orderNo)

    /** The catalogue file, found from the working directory (the project's root or below it). */
    internal fun catalogueFile(): File = projectFile("stubs/server/catalogue.json")

    private fun projectFile(path: String): File {
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, path)
            if (f.isFile) return f
            dir = dir.parentFile
        }
        error("$path not found from ${System.getProperty("user.dir")}")
    }
}
