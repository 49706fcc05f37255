/*
 * Loads key=value configuration from app assets into one shared static map, then extends it with
 * settings fetched over the network on background threads. ReadConfig must run first: it fills
 * configKVs from a decrypted config.txt and a plain-text agreement/md5.txt, sets ProjName,
 * dispatch and sdkInfo, and then marks isInit. SetFirstData picks dispatch URLs from the
 * ChannelNumber prefix and tries them in order on a new thread. It merges the first non-empty
 * response into configKVs and calls SetPrivacy, which builds the agreement URLs from the merged
 * keys and fetches the protocol text on another thread into static fields.
 */
package com.dalravex.deviceutils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.xy2.AESUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigUtil {
    private static final String TAG = "ConfigUtil";

    /**
     * Single store for every key; later puts replace earlier ones, so md5.txt entries override
     * config.txt and remote dispatch entries override both.
     */
    public  static Map<String, String> configKVs = new HashMap<>();

    public static String ProjName = "";
    public static String dispatch = "";
    public static  String accountProtocol = "";
    public static  String privacyProtocol = "";
    public static String sdkInfo  = "";
    public static boolean isInit  = false;
    public static  String privacyAgreementUrl = "";
    public static String userAgreementUrl = "";

    /**
     * Clears the map first, so calling this again drops values added by setConfig or by the remote
     * fetch; with a null context it returns with the map empty and isInit unchanged.
     */
    public static void ReadConfig(Context context) {
        configKVs.clear();
        if (null == context) {
            Log.i(TAG,"dddd java ConfigUtil ReadConfig context = null");
            return;
        }

        {//get config from main package
            final List<String> lines = ReadAssetsByByte("config.txt", context);

            for (String view : lines) {
                if (IsDirtyLine(view))
                    continue;
                String[] tmp = view.split("[=]");
                if (tmp.length < 2)
                    continue;
                String key = tmp[0].trim();
                String value = tmp[1].trim();
                configKVs.put(key, value);
            }

            // ProjName becomes the prefix of the client-version file names built in SetFirstData.
            ProjName = getConfig("ProjName", "Tejie");

            dispatch = getConfig("dispatch", "");

            // Stays null when sdkinfo.txt cannot be opened.
            sdkInfo = ReadAssetsByString("sdkinfo.txt", context);

        }

        {//get config from agreement
            // Read without decryption but parsed the same way as config.txt.
            final List<String> lines = ReadAssets("agreement/md5.txt", context);

            for (String view : lines) {
                if (IsDirtyLine(view))
                    continue;
                String[] tmp = view.split("[=]");
                if (tmp.length < 2)
                    continue;
                String key = tmp[0].trim();
                String value = tmp[1].trim();
                configKVs.put(key, value);
            }

        }



        // Set even when either asset failed to read, since read failures only produce empty lists.
        isInit = true;

    }


    /**
     * Reads the whole asset one byte at a time, decrypts it with AESUtils.DecryptWithHead, decodes
     * it with the platform default charset and splits it into lines; any exception is printed and
     * an empty list is returned.
     */
    public static List<String> ReadAssetsByByte(String fileName, Context context) {
        List<String> lines = new ArrayList<String>();
        try {
            InputStream in = context.getAssets().open(fileName); //Read file content
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

            while (true) {
                int data = in.read();
                if (data == -1)
                    break;
                arrayOutputStream.write(data);
            }

            byte[] dataByte = arrayOutputStream.toByteArray();
            arrayOutputStream.close();
            in.close();

            byte[] decryptByte = AESUtils.DecryptWithHead(dataByte);
            String dataStr = new String(decryptByte);

            // Accepts both LF and CRLF endings; a trailing newline adds no empty last element
            // because split drops trailing empties.
            String[] tmp = dataStr.split("\\r?\\n");
            Collections.addAll(lines, tmp);

            return lines;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Same as ReadAssetsByByte but without the decryption step.
     */
    public static List<String> ReadAssets(String fileName, Context context) {
        List<String> lines = new ArrayList<String>();
        try {
            InputStream in = context.getAssets().open(fileName); //Read file content
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

            while (true) {
                int data = in.read();
                if (data == -1)
                    break;
                arrayOutputStream.write(data);
            }

            byte[] dataByte = arrayOutputStream.toByteArray();
            arrayOutputStream.close();
            in.close();

            String dataStr = new String(dataByte);

            String[] tmp = dataStr.split("\\r?\\n");
            Collections.addAll(lines, tmp);

            return lines;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Returns the whole asset text unsplit, or null on any failure.
     */
    public static String ReadAssetsByString(String fileName, Context context) {

        try {
            InputStream in = context.getAssets().open(fileName); //Read file content
            ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();

            while (true) {
                int data = in.read();
                if (data == -1)
                    break;
                arrayOutputStream.write(data);
            }

            byte[] dataByte = arrayOutputStream.toByteArray();
            arrayOutputStream.close();
            in.close();

            String dataStr = new String(dataByte);

            return  dataStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only a marker in the very first character counts as a comment, so "  #x" is not dirty; a
     * line of spaces is also not dirty, and it is later skipped because it has no '='.
     */
    public static boolean IsDirtyLine(String line) {
        if (null == line)
            return true;
        if (line.length() == 0)
            return true;
        if (line.equals(""))
            return true;
        if (line.startsWith(";"))
            return true;
        if (line.startsWith("；"))
            return true;
        if (line.startsWith("#"))
            return true;
        return false;
    }


    //Get string configuration
    public static String getConfig(String key, String defaultValue) {
        // Returns a stored value even if it is null; a null default becomes "".
        if (configKVs.containsKey(key))
            return configKVs.get(key);
        return (defaultValue == null ? "" : defaultValue);
    }

    public static void setConfig(String key, String value) {
        configKVs.put(key, value);
    }


    /**
     * Dispatch URL candidates written by SetFirstData and read by its worker thread; diss2 holds
     * the agreement desc.txt mirrors set in SetPrivacy.
     */
    static String[] diss = null;
    static String[] diss2 = null;
    /**
     * Depends on ReadConfig having set ProjName and dispatch, for example ProjName "Tejie" with
     * ChannelNumber "k2abc" gives a first candidate of dispatch +
     * "/clientres/dispatch/Tejie_stable_ClientVersion.txt".
     */
    public  static void SetFirstData(){
        String ChannelNumber = getConfig("ChannelNumber", "");

        String mykm = ProjName + "_stable_gm_ClientVersion.txt";
        String mystable = ProjName + "_stable_ClientVersion.txt";
        String myVm = ProjName + "_vm_ClientVersion.txt";
        String myv2 = ProjName + "_v2_ClientVersion.txt";

        String checkhttps = getConfig("ishttps", "");
        // When ishttps is "1", ".domain" is appended to all four file names, and so to every
        // candidate URL.
        if ("1".equals(checkhttps)) {
            mykm = mykm + ".domain";
            mystable = mystable + ".domain";
            myVm = myVm + ".domain";
            myv2 = myv2 + ".domain";
        }


        // Prefixes are checked as km, k2, vm, v2; each list starts with the configured dispatch
        // base, followed by two fixed hosts.
        if (ChannelNumber != null && ChannelNumber.startsWith("km")) {
            diss = new String[] {
                    dispatch + "/clientres/dispatch/" + mykm,
                    "http://203.0.113.10:8081/stable_dispatch_gm/" + mykm,
                    "http://203.0.113.20:8082/disp/" + mykm,
            };
        }
        else if (ChannelNumber != null && ChannelNumber.startsWith("k2")) {
            diss = new String[] {
                    dispatch + "/clientres/dispatch/" + mystable,
                    "http://203.0.113.10:8081/stable_dispatch/" + mystable,
                    "http://203.0.113.20:8082/disp/" + mystable,
            };
        }
        else if (ChannelNumber != null && ChannelNumber.startsWith("vm")) {
            diss = new String[] {
                    dispatch + "/clientres/dispatch/" + myVm,
                    "http://203.0.113.30:8081/dispatch_vm/" + myVm,
                    "http://203.0.113.20:8082/disp/" + myVm,
            };
        }
        else if (ChannelNumber != null && ChannelNumber.startsWith("v2")) {
            diss = new String[] {
                    dispatch + "/clientres/dispatch/" + myv2,
                    "http://203.0.113.30:8081/dispatch_v2/" + myv2,
                    "http://203.0.113.20:8082/disp/" + myv2,
            };
        }
        else {
            // An empty channel uses isdefaultk2: "v2" selects the v2 list and any other value the
            // stable list; a non-empty unrecognised channel also gets the stable list.
            String isdefaultk2 = getConfig("isdefaultk2", "");
            if (ChannelNumber == null || ChannelNumber.isEmpty()) {
                if ("1".equals(isdefaultk2) || "k2".equals(isdefaultk2)) {
                    diss = new String[] {
                            dispatch + "/clientres/dispatch/" + mystable,
                            "http://203.0.113.10:8081/stable_dispatch/" + mystable,
                            "http://203.0.113.20:8082/disp/" + mystable,
                    };
                }
                else if ("v2".equals(isdefaultk2)) {
                    diss = new String[]{
                            dispatch + "/clientres/dispatch/" + myv2,
                            "http://203.0.113.30:8081/dispatch_v2/" + myv2,
                            "http://203.0.113.20:8082/disp/" + myv2,
                    };
                }
                else {
                    diss = new String[] {
                            dispatch + "/clientres/dispatch/" + mystable,
                            "http://203.0.113.10:8081/stable_dispatch/" + mystable,
                            "http://203.0.113.20:8082/disp/" + mystable,
                    };
                }
            }
            else {
                diss = new String[] {
                        dispatch + "/clientres/dispatch/" + mystable,
                        "http://203.0.113.10:8081/stable_dispatch/" + mystable,
                        "http://203.0.113.20:8082/disp/" + mystable,
                };
            }
        }


        Thread thd = new Thread(() -> {

            // The first URL with a non-empty body wins and the rest are skipped; if all return
            // nothing, SetPrivacy is never called.
            for (String itor : diss) {
                String val = NetUtils.doGet(itor);
                if (val == null || val.isEmpty())
                    continue;
                else {
                    String[] lines = val.split("\n");
                    for (int i = 0; i < lines.length; i++) {
                        if (IsDirtyLine(lines[i]))
                            continue;
                        // Limit 2 keeps any further '=' in the value: "a=b=c" stores key "a" with
                        // value "b=c".
                        String[] each = lines[i].split("=", 2);

                        if (each.length > 1) {
                            String key = each[0].trim();
                            String value = each[1].trim();
                            configKVs.put(key, value);
                        }
                    }

                    // Runs on this background thread, after the remote keys are merged, so version
                    // and version_res_url1 can come from the response.
                    SetPrivacy();

                    break;
                }
            }
        });
        thd.start();
    }

    /**
     * Maps the channel prefix to a short code, with "gm" for empty or unknown channels; the
     * initial "vm" is overwritten in every branch.
     */
    public static String GetGameCode(){
            String ChannelNumber = getConfig("ChannelNumber", "");

            String urlcode = "vm";
            if (ChannelNumber.startsWith("vm")) {
                urlcode = "vm";
            } else if (ChannelNumber.startsWith("km")) {
                urlcode = "km";
            } else if (ChannelNumber.startsWith("k2")) {
                urlcode = "k2";
            } else if (ChannelNumber.startsWith("v2")) {
                urlcode = "v2";
            } else {
                urlcode = "gm";
            }

            return urlcode;
    }


    /**
     * Without a "version" key the code plus "1" is used, so channel "v2x" gives "v21" and a
     * privacy URL of version_res_url1 + "0_agreement/v21/privacyAgreement.html".
     */
    public static void SetPrivacy(){
            String myversion = getConfig("version", "");
            if (myversion == null || myversion == "") {
                String urlcode = GetGameCode();
                myversion = urlcode + "1";
            }

            privacyAgreementUrl =  getConfig("version_res_url1", "") + "0_agreement/" + myversion + "/privacyAgreement.html";
            userAgreementUrl = getConfig("version_res_url1", "") + "0_agreement/" + myversion + "/userAgreement.html";

            Log.i(TAG,"dddd java ConfigUtil SetPrivacy privacyAgreementUrl =" + privacyAgreementUrl);
            Log.i(TAG,"dddd java ConfigUtil SetPrivacy userAgreementUrl =" + userAgreementUrl);

            // ALiStart runs only once a DevicesUtils instance exists, and on the calling thread,
            // which is the dispatch worker when reached from SetFirstData.
            if(DevicesUtils._instance != null) {
                Log.i(TAG,"dddd java ConfigUtil DevicesUtils.ALiStart");
                DevicesUtils._instance.ALiStart();
            }


            // Two mirrors are tried in order for the same desc.txt path.
            diss2  = new String[]{
                    getConfig("version_res_url1", "") + "0_agreement/" + myversion + "/desc.txt",
                    getConfig("version_res_url2", "") + "0_agreement/" + myversion + "/desc.txt",
            };

            Thread thd = new Thread(() -> {
                String agreement = null;
                for (String itor : diss2) {
                    agreement = NetUtils.doGet(itor);
                    if (agreement != null && !agreement.isEmpty())
                        break;
                }

                if (agreement != null && !agreement.isEmpty()) {
                    // Needs at least three "###" parts: part 0 is ignored, part 1 becomes the
                    // account text and part 2 the privacy text; "h###A###P" sets accountProtocol
                    // to the Base64 of "<pre>A</pre>". With fewer parts both protocol fields keep
                    // their previous values.
                    String[] ag = agreement.split("###");
                    if (ag.length < 3)
                        return;
                    String value = "<pre>" + ag[1] + "</pre>";
                    byte[] itemBytes2 = value.getBytes(StandardCharsets.UTF_8);

                    // Flag 0 is Base64.DEFAULT, which wraps output lines at 76 characters and ends
                    // with a newline.
                    accountProtocol = Base64.encodeToString(itemBytes2,0);
                    value = "<pre>" + ag[2] + "</pre>";
                    byte[] itemBytes3 = value.getBytes(StandardCharsets.UTF_8);
                    privacyProtocol = Base64.encodeToString(itemBytes3,0);
                }
            });
            thd.start();
    }


}
