/*
 * Shares text, web links, images, documents or several images from an Activity through Android
 * send intents, optionally aimed at a mapped social app, and reports each outcome through
 * SDKUtility.SendMessage. share checks that the target package is installed, builds the intent
 * with createShareIntent, narrows it with setupTargetApp and starts it for result with request
 * code 1001. createShareIntent first resolves a thumbnail from dfpic, downloading it when it is a
 * URL, and otherwise falls back to a cached copy of the bundled logo.png. The host Activity must
 * forward onActivityResult so that request 1001 becomes a SUCCESS or CANCEL callback. Every
 * callback is a "status|message" string posted to the main thread.
 */
package com.dalravex.deviceutils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.sdk.SDKUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带IntentFilter检查的分享工具类
 */
public class SystemShareHelper {
    /**
     * Maps a platform key to the package that isAppInstalled and setupTargetApp look up; "system"
     * maps to an empty package, so both methods treat it like an unknown key and leave the intent
     * unrestricted.
     */
    public static final Map<String, String> TARGET_PACKAGES = new HashMap<String, String>() {{
        put("wechat", "com.tencent.mm");
        put("qq", "com.tencent.mobileqq");
        put("weibo", "com.sina.weibo");
        put("system", "");
    }};
    /**
     * Holds the platform keys that share compares against and that index TARGET_PACKAGES.
     */
    public class Plat {
        public static final String wechat = "wechat";
        public static final String qq = "qq";
        public static final String weibo = "weibo";
        public static final String system = "system";
    }
    /**
     * Holds the scene keys used by WECHAT_SCENES and by the timeline check in createShareIntent.
     */
    public class Scene {
        public static final String session = "session";
        public static final String timeline = "timeline";
        public static final String favorite = "favorite";
    }
    /**
     * Maps a scene to the WeChat activity class that setupTargetApp puts in the explicit
     * component; a scene missing from this map yields null, and the intent is then limited to the
     * package only.
     */
    public static final Map<String, String> WECHAT_SCENES = new HashMap<String, String>() {{
        put(Scene.session, "com.tencent.mm.ui.tools.ShareImgUI");
        put(Scene.timeline, "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        put(Scene.favorite, "com.tencent.mm.ui.tools.AddFavoriteUI");
    }};
    private static final String TAG = "SystemShareHelper";
    /**
     * Extra keys added next to the standard title and text extras for the timeline and single-file
     * intents.
     */
    private static final String WECHAT_MOMENT_TITLE = "Ktitle";
    private static final String WECHAT_MOMENT_DESCRIPTION = "Kdescription";

    /**
     * Copies an asset into the cache directory as "share_" plus its name, so "logo.png" becomes
     * cacheDir/share_logo.png and replaces any earlier copy; a failure to open or write throws
     * IOException to the caller, while failures on close are ignored.
     */
    public static File copyAssetToCache(Context mContext, String fileName) throws IOException {
        AssetManager assetManager = mContext.getAssets();
        File imageFile = new File(mContext.getCacheDir(), "share_" + fileName);

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = assetManager.open(fileName);
            outputStream = new FileOutputStream(imageFile);

            byte[] buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } finally {
            // 确保流总是被关闭
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
            }

            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
            }
        }

        return imageFile;
    }


    /**
     * 分享入口（支持IntentFilter检查）
     */
    public static void share(Activity activity, ShareData shareData) {
        // Any exception thrown while building or launching the intent lands in the catch below and
        // is reported as ERROR.
        try {
            String platform = shareData.targetApp;
            String scene = shareData.scene;
            
            // 检查目标应用
            if (!platform.equals(Plat.system) && !isAppInstalled(activity, platform)) {
                sendCallbackToUnity(activity, "NOT_INSTALLED", "目标应用未安装");
                return;
            }
            
            // 创建Intent
            Intent shareIntent = createShareIntent(activity, shareData);
            // createShareIntent returns null when no thumbnail file exists, when the share type is
            // not 1 to 5, or when a media path gives no existing file.
            if (shareIntent == null) {
                sendCallbackToUnity(activity, "ERROR", "创建分享Intent失败");
                return;
            }
            
            // 配置目标应用（包括场景）
            if (!platform.equals(Plat.system)) {
                setupTargetApp(activity, shareIntent, platform, scene);
            }

            // 启动分享
            shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 1001 must match the check in onActivityResult, or no result callback is
            // sent.
            activity.startActivityForResult(shareIntent, 1001);
            
        } catch (Exception e) {
            Log.e(TAG, "分享失败", e);
            sendCallbackToUnity(activity, "ERROR", e.getMessage());
        }
    }

    /**
     * 创建分享Intent
     */
    private static Intent createShareIntent(Context context, ShareData shareData) {
        // Numeric share type codes read from shareData.shareType; any other value ends in the
        // default branch and returns null.
        final int peiqiShareType_ShareType_text = 1,
                peiqiShareType_ShareType_picture = 2,
                peiqiShareType_ShareType_web = 3,
                peiqiShareType_ShareType_document = 4,
                peiqiShareType_ShareType_picture_list = 5;
        int shareType = shareData.shareType;
        String title = shareData.title;
        String description = shareData.description;
        String extra = shareData.extra;
        
        Intent intent = new Intent();
        // A dfpic that is not a valid URL, or whose download fails, gives null here and is then
        // tried as a local file path.
        File url =  downloadAndGetUri(context, shareData.dfpic, "web_thumb");
        if (url==null && shareData.dfpic != null){
            url = new File(shareData.dfpic);
        }
        try {
            // Falls back to the bundled logo whenever the download gave nothing and the path does
            // not point to an existing file; a failed asset copy is rethrown unchecked and caught
            // by share.
            if(url == null || !url.exists()) {
               url = copyAssetToCache(context, "logo.png");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Every share type, including picture, document and picture list, stops here with null
        // when neither dfpic nor the bundled logo gives an existing file, even though only the
        // text and web path attaches this file.
        if (!url.exists()) {
            Log.e("SystemShareHelper", "默认图文件不存在: " + "");
            return null;
        }
        Log.e("SystemShareHelper", "Share: "+shareData.dfpic);
        // The authority is the app package plus ".fileprovider", which must match a FileProvider
        // declared for this app; the URI is used only by the timeline branch below.
        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                url);

        switch (shareType) {
            case peiqiShareType_ShareType_text:
            case peiqiShareType_ShareType_web:
                // 纯文本和网页分享使用下方的通用逻辑
                break;
            // Picture and document shares pass content as one path or URL; only the MIME type
            // differs.
            case peiqiShareType_ShareType_picture:
                // 单张图片分享
                return createMediaShareIntent(context, shareData.content, "image/*", title, description, false);
            case peiqiShareType_ShareType_document:
                // 文档分享
                return createMediaShareIntent(context, shareData.content, "*/*", title, description, false);
            case peiqiShareType_ShareType_picture_list:
                // 多图分享
                String[] imagePaths = shareData.content.split(",");
                return createMediaShareIntent(context, imagePaths, "*/*", title, description, true);
            default:
                return null;
        }
        String shareText = shareData.content;
        intent.setAction(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, description);
        // A null scene throws here and share reports it as ERROR; for timeline, the text goes out
        // as an image share with the thumbnail stream and read permission, and every other scene
        // sends plain text only.
        if (shareData.scene.equals(Scene.timeline)) {
            intent.putExtra("sms_body", shareText);
            intent.putExtra(WECHAT_MOMENT_TITLE, title);
            intent.putExtra(WECHAT_MOMENT_DESCRIPTION, shareText);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.setType("text/plain");
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 根据单个文件路径或网络地址创建分享Intent
     */
    private static Intent createMediaShareIntent(Context context, String picturePath, String type, String title, String description, boolean isMultiple) {
        
        // Tries the path as a URL first and downloads it; when that yields nothing, the same
        // string is treated as a local file path.
        File file = downloadAndGetUri(context, picturePath, "web_thumb");
        if (file==null){
            file = new File(picturePath);
        }
        if (!file.exists()) {
            Log.e(TAG, "文件不存在: " + picturePath);
            return null;
        }

        // 获取FileProvider URI
        Uri uri = FileProvider.getUriForFile(
            context,
            context.getPackageName() + ".fileprovider",
            file);

        Intent shareIntent = new Intent(isMultiple?Intent.ACTION_SEND_MULTIPLE:Intent.ACTION_SEND);
        shareIntent.setType(type);
        // Both calls in this class pass false, so the single-URI ACTION_SEND branch is the one
        // taken; with true, one URI is wrapped in an array.
        if (isMultiple){
            shareIntent.putExtra(Intent.EXTRA_STREAM, new Uri[]{uri});
        }else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, description);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra("sms_body", description);
        shareIntent.putExtra(WECHAT_MOMENT_TITLE, title);
        shareIntent.putExtra(WECHAT_MOMENT_DESCRIPTION, description);

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    /**
     * 从文件路径列表创建多文件分享Intent
     */
    private static Intent createMediaShareIntent(Context context, String[] imagePaths, String type, String title, String description, boolean isMultiple) {
        
        ArrayList<Uri> imageUris = new ArrayList<>();

        // Paths are used as local files only; unlike the single-path overload, no download is
        // attempted, and files that do not exist are dropped silently.
        for (String imagePath : imagePaths) {
            File imageFile = new File(imagePath);
            if (imageFile.exists()) {
                Uri imageUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider",
                        imageFile);
                imageUris.add(imageUri);
            }
        }

        // Returns null when no listed path exists, and share then reports a failure to build the
        // intent.
        if (imageUris.isEmpty()) {
            return null;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType(type);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, description);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return shareIntent;
    }

    /**
     * 根据IntentFilter配置目标应用
     */
    private static void setupTargetApp(Activity activity, Intent shareIntent, String platform, String scene) {
        // A missing or empty package, as for "system", leaves the intent implicit.
        String targetPackage = TARGET_PACKAGES.get(platform);
        if (TextUtils.isEmpty(targetPackage)) return;

        // 1. 查找目标应用中能处理该Intent的Activity
        String targetActivity = null;
        // Only activities whose intent filters match the already built intent, including its
        // action and MIME type, are listed; the first one from the target package is chosen.
        List<ResolveInfo> activities = activity.getPackageManager()
                .queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        
        for (ResolveInfo info : activities) {
            if (info.activityInfo.packageName.equals(targetPackage)) {
                targetActivity = info.activityInfo.name;
                break;
            }
        }

        // 2. 目标为微信时，按场景选择微信专用Activity
        if (platform.equals(Plat.wechat)) {
            targetActivity = WECHAT_SCENES.get(scene);
        }

        // 3. 有Activity则直接指定组件，否则只限定包名
        if(targetActivity != null) {
            shareIntent.setComponent(new ComponentName(targetPackage, targetActivity));
        } else {
            shareIntent.setPackage(targetPackage);
        }
    }


    /**
     * 分享结果处理
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK, including a canceled or custom code, is reported
        // as CANCEL.
        if (requestCode == 1001) {
            String status = resultCode == Activity.RESULT_OK ? "SUCCESS" : "CANCEL";
            String message = resultCode == Activity.RESULT_OK ? "分享操作完成" : "用户取消分享";
            sendCallbackToUnity(activity, status, message);
        }
    }

    /**
     * 下载网络图片并返回本地文件
     */
    public static File downloadAndGetUri(Context context, String imageUrl, String subFolder) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection connection = null;

        try {
            // A null or malformed URL throws here and, like any other failure in this block, is
            // caught and ends with a null return.
            URL url = new URL(imageUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connect and read timeouts are 5000 ms each, and the call blocks the calling thread
            // until the download ends or times out.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoInput(true);
            connection.connect();

            // Only status 200 writes a file; any other status, such as 404 or an unfollowed
            // redirect, falls through to the null return.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();

                File baseDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (!baseDir.exists()) {
                    baseDir.mkdirs();
                }
                File downloadDir = baseDir;

                // Files are named by the current millisecond count with a ".png" suffix whatever
                // the real content type, and they are stored in the app's external Pictures
                // directory.
                String fileName = System.currentTimeMillis() + ".png";
                File localFile = new File(downloadDir, fileName);
                outputStream = new FileOutputStream(localFile);

                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();

                return localFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
                if (connection != null) connection.disconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 辅助方法：检查应用是否安装
     */
    private static boolean isAppInstalled(Context context, String platform) {
        String packageName = TARGET_PACKAGES.get(platform);
        // Returns true for a missing or empty package, so "system" and unknown keys always pass
        // the install check.
        if (TextUtils.isEmpty(packageName)) return true;
        
        try {
            // NameNotFoundException means the package is not installed; other exceptions propagate
            // to share.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 发送结果回Unity
     */
    private static void sendCallbackToUnity(Activity activity, String status, String message) {
        // Posts to the main looper, so the message is sent after the current call returns; a null
        // message is joined as the text "null", giving "ERROR|null".
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                String callback = status + "|" + message;
                SDKUtility.SendMessage("OnShareResult", callback);
            } catch (Exception e) {
                Log.e(TAG, "发送Unity回调失败", e);
            }
        });
    }

    public static void onResume(Activity activity) {}

}
