/*
 * Installs itself as the process-wide handler for uncaught exceptions and keeps the previous
 * default so each crash is passed on after it is recorded. On a crash, uncaughtException builds a
 * report from a timestamp, the package version, every Build field and the stack trace. It writes
 * the report to a log file on external storage, sends it as a custom log through UMCrash, and
 * stores the file path in the "crash" preferences. A trace that mentions both "UnityMain" and
 * "arm64" also stores a time that isGameCrash later checks against a ten-minute window. init must
 * run before any crash, because the handler methods dereference the context and the previous
 * handler with !!.
 */
package com.belbera.tejiebox.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.umeng.umcrash.UMCrash
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    //程序的Context对象
    private var mContext: Context? = null

    fun init(ctx: Context?) {
        // Keeps the application context rather than the caller's context; a null ctx leaves
        // mContext null, which breaks the !! uses during a crash.
        mContext = ctx?.applicationContext
        // The previous handler must be read before this one replaces it, so that uncaughtException
        // can still forward to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 这个是最关键的函数，当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法
     * thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */
    override fun uncaughtException(thread: Thread?, ex: Throwable) {
        LogUtils.d("CrashHandler_捕捉到了异常")
        val simpleInfo = obtainExceptionInfo(ex)
        // Both substrings are required, so a trace with "UnityMain" but no "arm64" stores no time.
        if (simpleInfo.contains("UnityMain")) {
            if (simpleInfo.contains("arm64")) {
                // isGameCrash reads this timestamp.
                SPUtils.putValue("unity_crash_time", System.currentTimeMillis())
            }
        }
        // saveInfoToSD returns the path once it is built, even if the write then fails, so the
        // stored name may point to no file.
        cacheCrashFile(saveInfoToSD(ex))
        // Forwards to the handler that was in place before init, so the crash then goes on as it
        // would without this class.
        mDefaultHandler!!.uncaughtException(thread, ex)
    }

    private fun cacheCrashFile(fileName: String?) {
        // commit writes synchronously, so the name is stored before the previous handler takes
        // over.
        mContext!!.getSharedPreferences("crash", 0).edit().putString("CRASH_FILE_NAME", fileName).commit()
    }

    /**
     * Reads back the path stored by cacheCrashFile and wraps it in a File without checking that it
     * exists.
     */
    private val crashFile: File
        private get() {
            val fileName = mContext!!.getSharedPreferences("crash", 0)
                .getString("CRASH_FILE_NAME", "")
            return File(fileName)
        }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称
     */
    private fun saveInfoToSD(ex: Throwable): String? {
        var fos: FileOutputStream? = null
        var target: String? = null
        val sb = StringBuffer()
        // The first line of the report is the crash time in epoch milliseconds.
        sb.append(System.currentTimeMillis()).append("\n")
        val entry: Map<String, String> = obtainSimpleInfo(mContext)
        for ((key, value) in entry) {
            sb.append(key).append(" = ").append(value).append("\n")
        }
        sb.append(obtainExceptionInfo(ex))
        try {
            target = Environment.getExternalStorageDirectory().toString() + "/tj_error.log"
            val fileName = target
            // FileOutputStream opened this way overwrites the file, so only the latest crash
            // report is kept.
            fos = FileOutputStream(fileName)
            fos.write(sb.toString().toByteArray())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs whether or not the file write succeeded, so UMCrash always gets the report
            // text.
            UMCrash.generateCustomLog(sb.toString(), "UMException")
        }
        return target
    }

    /**
     * 获取APP基本信息
     *
     * @param context
     * @return 基本信息
     */
    private fun obtainSimpleInfo(context: Context?): HashMap<String, String> {
        val map = HashMap<String, String>()
        val mPackageManager = context!!.packageManager
        var mPackageInfo: PackageInfo? = null
        try {
            mPackageInfo = mPackageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val versionName = mPackageInfo!!.versionName
        map["versionName"] = versionName ?: ""
        val versionCode = "" + mPackageInfo.versionCode
        map["versionCode"] = versionCode
        map["MODEL"] = "" + Build.MODEL
        map["SDK_INT"] = "" + Build.VERSION.SDK_INT
        map["PRODUCT"] = "" + Build.PRODUCT
        // Adds the full dump of Build fields from mobileInfo.
        map["MOBLE_INFO"] = mobileInfo
        return map
    }

    /**
     * 获取异常的详细信息字符串
     */
    private fun obtainExceptionInfo(ex: Throwable): String {
        val mStringWriter = StringWriter()
        val mPrintWriter = PrintWriter(mStringWriter)
        // printStackTrace writes the whole trace, including any "Caused by" chain, into the string
        // buffer.
        ex.printStackTrace(mPrintWriter)
        mPrintWriter.close()
        return mStringWriter.toString()
    }

    companion object {
        private const val TAG = "CrashHandler"

        /**
         * 使用单例模式
         */
        private var crashUtils: CrashHandler? = null

        /**
         * Creates the single instance on first access and returns the same object after that.
         */
        val instance: CrashHandler?
            get() {
                if (crashUtils == null) {
                    crashUtils = CrashHandler()
                }
                return crashUtils
            }

        /**
         * 暴露此方法供外部使用，用于获取设备信息
         *
         * @return 设备型号，固件，cpu,基带版本，Android版本
         */
        val mobileInfo: String
            get() {
                val sb = StringBuffer()
                try {
                    //通过Build静态类获取机型的硬件信息
                    val fields = Build::class.java.declaredFields
                    for (f in fields) {
                        f.isAccessible = true
                        // f[null] reads static fields; any exception ends the loop, and the text
                        // appended so far is still returned.
                        sb.append(f.name + "=" + f[null].toString())
                        sb.append("\n")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return sb.toString()
            }
    }

    // 十分钟内是否发生过游戏崩溃
    val isGameCrash: Boolean
        get() =
            if (System.currentTimeMillis() - SPUtils.getLong(
                    "unity_crash_time"
                ) <= (10 * 60 * 1000)
            ) {
                // True when the stored Unity crash time lies within 600,000 ms (10 × 60 × 1000) of
                // now; a crash stored nine minutes ago gives 540,000 and so true.
                true
            } else {
                false
            }
}
