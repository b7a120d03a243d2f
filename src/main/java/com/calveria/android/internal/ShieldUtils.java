/*
 * A static helper collection for an Android SDK. It reads secure, system and global settings and
 * returns fallbacks instead of throwing, checks permissions, location and Play services, and draws
 * noisy bitmaps carrying random text or two numbers. It also fingerprints an APK's signing
 * certificate, runs a process or a reflective static method as text, and supplies a single-thread
 * background executor. Almost every literal passes through decode, so class names, patterns, font
 * paths and fallback values are decoded at the point of use. Both image builders start from
 * createNoiseBitmap and draw over it, and computeCertificateHash relies on readEntryCertificates
 * fully draining each jar entry.
 */
package com.calveria.android.internal;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.calveria.android.ShieldException;
import com.calveria.android.i.ApkSignatures;
import com.calveria.android.crypto.Digester;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公用的工具类
 */
public final class ShieldUtils {


    /**
     * 判断指定的类能否加载
     */
    public static boolean isClassPresent() {
        // Class.forName throws when the decoded class is not on the classpath, and that exception
        // becomes false here.
        try {
            Class.forName(decode(""));
            return true;
        } catch (Exception p) {
            return false;
        }
    }

    /**
     * 文字颜色
     */
    private static final int[] colors = new int[]{Color.YELLOW, Color.RED, Color.CYAN, Color.BLUE, Color.GREEN, Color.BLACK};

    /**
     * 字体文件名
     */
    private static final String[] fontFiles = new String[]{decode(""), decode(""),
            decode(""), decode(""), decode(""), decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
    };

    /**
     * Only SettingNotFoundException is caught, so a missing key yields 0, which callers cannot
     * tell apart from a stored 0; other runtime exceptions still reach the caller.
     */
    public static int getSecureInt(Context context, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            return Settings.Secure.getInt(contentResolver, key);
        } catch (Settings.SettingNotFoundException e) {
        }
        return 0;
    }

    /**
     * Settings.Secure.getString returns null for a missing key, so callers may see null as well as
     * the decoded fallback, which is returned only when an exception is thrown.
     */
    public static String getSecureString(Context context, String key) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            return Settings.Secure.getString(contentResolver, key);
        } catch (Exception e) {
        }
        return decode("");
    }

    /**
     * Same contract as getSecureInt but against the System table: a missing key gives 0.
     */
    public static int getSystemInt(Context context, String key) {

        ContentResolver contentResolver = context.getContentResolver();
        try {
            return Settings.System.getInt(contentResolver, key);
        } catch (Settings.SettingNotFoundException e) {

        }
        return 0;
    }


    /**
     * Checks the app's own process; isPermissionGranted below uses checkCallingOrSelfPermission,
     * which also succeeds when an IPC caller holds the permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        int checkResult = ContextCompat.checkSelfPermission(context, permission);

        return checkResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the 200x120 background shared by createTextImage and createLabelImage.
     */
    private static Bitmap createNoiseBitmap() {
        int width = 200;
        int height = 120;
        Bitmap baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);


        baseBitmap.eraseColor(0xFF888888);


        int width1 = baseBitmap.getWidth();
        int height1 = baseBitmap.getHeight();
        int[] pixels = new int[width1 * height1];
        baseBitmap.getPixels(pixels, 0, width1, 0, 0, width1, height1);


        Random random = new Random();
        for (int y = 0; y < height1; y += 1) {
            for (int x = 0; x < width1; x += 1) {
                // nextInt(101) yields 0..100, and 41 of those 101 values are at least 60, so
                // roughly 41% of pixels get noise.
                if (random.nextInt(101) >= 60) {
                    int index = y * width1 + x;
                    int grayValue = random.nextInt(255);
                    // OR can only set bits, so each channel stays at or above the 0x88 base; for
                    // example gray 0x11 gives 0x88|0x11 = 0x99, and alpha stays 0xFF.
                    pixels[index] = Color.rgb(grayValue, grayValue, grayValue) | pixels[index];
                }
            }
        }

        Bitmap noiseBitmap = Bitmap.createBitmap(width1, height1, baseBitmap.getConfig());
        noiseBitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        Canvas canvas = new Canvas(noiseBitmap);
        canvas.drawBitmap(noiseBitmap, 0, 0, null);

        return noiseBitmap;
    }

    /**
     * True for null, for "" and for text made only of characters at or below a space, such as "
     * \t".
     */
    public static boolean isBlank(CharSequence self) {
        return TextUtils.isEmpty(self) || TextUtils.getTrimmedLength(self) == 0;
    }

    /**
     * The class lookup fails first when the Play services library is absent, so
     * GoogleApiAvailability is reached only when it can load; anything other than SUCCESS, or any
     * exception, gives false.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        try {
            Class.forName(decode(""));
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception p) { /*ignored*/
        }
        return false;
    }


    /**
     * The cast is unchecked, so a wrong T surfaces as ClassCastException where the caller assigns
     * the result, not inside this method.
     */
    public static <T> T getSystemService(Context context, String name) {
        return (T) context.getSystemService(name);
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * A null manager or any exception from the lookup or check is reported as location disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decode(""));
            return LocationManagerCompat.isLocationEnabled(locationManager);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 生成一个文字图片，每个字符随机颜色、字体和高度
     *
     */
    public static Bitmap createTextImage(String text) {

        Bitmap baseBitmap = createNoiseBitmap();
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, null);

        Paint paint = new Paint();
        // Character i is drawn at x = 30 + 24*i, so i = 5 lands at x = 150; from i = 8 on (x =
        // 222) it starts beyond the 200-pixel width.
        for (int i = 0; i < text.toCharArray().length; i++) {
            char c = text.toCharArray()[i];
            paint.setColor(colors[new Random().nextInt(colors.length)]);
            // The font path is a decoded directory prefix plus one random entry of fontFiles; if
            // loading throws, the paint keeps the typeface from the previous character, or the
            // default for the first one.
            try {
                StringBuilder q = new StringBuilder(decode(""));
                q.append(fontFiles[new Random().nextInt(fontFiles.length)]);
                Typeface typeface = Typeface.createFromFile(q.toString());
                paint.setTypeface(typeface);
            } catch (Exception r) { /*ignored*/
            }
            // Size falls in 24..31, and the baseline in 45..54 because nextInt(10) gives 0..9
            // before the -5 offset.
            paint.setTextSize(24 + new Random().nextInt(8));
            canvas.drawText(String.valueOf(c), 30 + i * 24, 50 + new Random().nextInt(10) - 5, paint);
        }
        return baseBitmap;
    }

    /**
     * Both decoded classes must load before Play services is queried; either lookup failing
     * returns false.
     */
    public static boolean isPlayServicesInstalled(Context context) {
        try {
            Class.forName(decode(""));
            Class.forName(decode(""));
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Exception p) { /*ignored*/
        }
        return false;
    }

    /**
     * 生成 6 位随机字符串
     *
     */
    public static String randomString() {
        StringBuilder ret = new StringBuilder(6);
        for (int i = 0; i < 6; i += 1) {
            // Each of the six characters is picked by index 0..35, so the decoded alphabet must be
            // at least 36 characters long or charAt throws.
            ret.append(decode("").charAt(new Random().nextInt(36)));
        }
        return ret.toString();
    }

    /**
     * Splits on one decoded regex and returns the first piece that fully matches a second decoded
     * regex; null or empty input, or no match, returns null.
     */
    public static String findMatchingPart(String str) {
        if (str != null && !str.isEmpty()) {
            int index = 0;
            String pattern = decode("");
            for (String part : str.split(pattern)) {
                if (part.matches(decode(""))) {
                    index = index + 1;
                    // 返回第一个匹配的部分
                    if (index == 1) {
                        return part;
                    }
                }
            }
        }
        return null;
    }


    /**
     * Produces uppercase hex, two digits per byte with the high nibble first: byte -1 masks to
     * 0xFF and gives "FF", and 0x0A gives "0A". An empty array gives an empty string.
     */
    public static String toHex(byte[] bytes) {

        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char[] hexChars = new char[bytes.length << 1];
        for (int i = 0; i < bytes.length; i += 1) {
            int unsignedByte = bytes[i] & 0xff;
            hexChars[i << 1] = hexDigits[unsignedByte >>> 4];
            hexChars[(i << 1) + 1] = hexDigits[unsignedByte & 0x0f];
        }

        return new String(hexChars);
    }

    /**
     * Reads the Global table, which needs API 17; a missing key returns 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getSecureGlobal(Context context, String key) {

        ContentResolver contentResolver = context.getContentResolver();
        try {
            return Settings.Global.getInt(contentResolver, key);
        } catch (Settings.SettingNotFoundException e) {
        }
        return 0;
    }

    /**
     * Despite the name, this reads the System table as a string and returns the decoded fallback
     * only when an exception is thrown.
     */
    public static String getSystemGlobal(Context context,String key){
        try {
            ContentResolver contentResolver = context.getContentResolver();
            return Settings.System.getString(contentResolver, key);
        }catch (Exception e){

        }
        return decode("");
    }

    /**
     * A JSONException, for example from a NaN or infinite double, is swallowed and the object is
     * left unchanged.
     */
    public static void putQuietly(JSONObject json,String key,Object val){
        try{
            json.put(key,val);
        }catch (JSONException e){

        }
    }

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }


    /**
     * 生成一个标签图片
     *
     */
    public static Bitmap createLabelImage(int op1, int op2) {
        Bitmap baseBitmap = createNoiseBitmap();
        Canvas canvas = new Canvas(baseBitmap);
        canvas.drawBitmap(baseBitmap, 0, 0, null);

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(24);
        // The label is op1, a decoded separator, op2 and a decoded suffix, drawn in black at 24px
        // from (30, 50).
        canvas.drawText(op1 + decode("") + op2 + decode(""), 30, 50, paint);
        return baseBitmap;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static String getGlobalString(Context context,String key){
        try {
            ContentResolver contentResolver = context.getContentResolver();
            return Settings.Global.getString(contentResolver, key);
        }catch (Exception e){

        }
        return decode("");
    }

    public static String computeCertificateHash(String packageFile, Digester digester) {
        Certificate certificate = null;

        // 方式1: 解析 APK 签名信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Any Throwable from parsing drops through to the jar scan below rather than failing
            // the call.
            try {
                ApkSignatures.SignatureBlock block = new ApkSignatures.FileSource(
                        new File(packageFile)).openZip().readSignatures();
                // The first scheme present, checked in the order v1, v2, signing block v2, v3,
                // supplies its first signer's certificate.
                if (block.hasV1Signers()) {
                    certificate = block.v1Signers().get(0).certificate();
                } else if (block.hasV2Signers()) {
                    certificate = block.v2Signers().get(0).certificate();
                } else if (block.hasSigningBlockV2()) {
                    certificate = block.signingBlockV2Signers().get(0).certificate();
                } else if (block.hasV3Signers()) {
                    certificate = block.v3Signers().get(0).certificate();
                }
                if (certificate != null) {
                    // The encoded certificate is digested with a decoded algorithm, turned into
                    // uppercase hex, and those UTF-8 bytes are what the digester hashes.
                    return digester.digest(toHex(
                            MessageDigest.getInstance(decode("")).digest(certificate.getEncoded()))
                            .getBytes(StandardCharsets.UTF_8));
                }
            } catch (Throwable ignored) {/* see fallback */}
        }

        // 方式2: V1 Jar 签名方案
        try {
            // Entries are scanned in jar order, and the first non-directory entry whose name
            // contains all three decoded substrings and yields certificates decides the result.
            JarFile jarFile = new JarFile(packageFile);
            byte[] buffer = new byte[8192];
            Enumeration<JarEntry> entries = jarFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName();
                if (!entry.isDirectory() && name.contains(decode("")) &&
                        name.contains(decode("")) && name.contains(decode(""))) {
                    Certificate[] certificates = readEntryCertificates(jarFile, entry, buffer);
                    if (certificates != null) {
                        byte[] encoded = certificates[0].getEncoded();
                        String hexCertFingerPrint = toHex(MessageDigest.getInstance(decode("")).digest(encoded));
                        // From KitKat on the hex is encoded as UTF-8; older releases use a charset
                        // looked up by decoded name.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                            return digester.digest(hexCertFingerPrint.getBytes(StandardCharsets.UTF_8));
                        }
                        return digester.digest(hexCertFingerPrint.getBytes(Charset.forName(decode(""))));

                    }
                }
            }
        } catch (Throwable t) {
        }
        // Reached when neither method found a certificate or any Throwable occurred during the jar
        // scan.
        return decode("");
    }

    /**
     * The buffer is reused across entries and must hold at least 8192 bytes, the length each read
     * requests; null comes back on any error or when the entry carries no certificates.
     */
    private static Certificate[] readEntryCertificates(JarFile jarFile, JarEntry jarEntry,byte[]buffer){
        try{
            InputStream is = jarFile.getInputStream(jarEntry);
            // 条目必须完整读取后才能取得证书
            while (is.read(buffer, 0, 8192) != -1) {
            }
            is.close();
            // 返回证书数组
            return jarEntry != null ? jarEntry.getCertificates() : null;
        }catch(Throwable e){
        }
        return null;
    }


    /**
     * Only standard output is collected, chunk by chunk with the platform charset, until end of
     * stream; a failure to start the command, or any later Throwable, returns the decoded
     * fallback.
     */
    public static String runCommand(String[] command) {
        try {
            StringBuilder processOutput = new StringBuilder();
            byte[] responseBytes = new byte[1024];

            Process process = new ProcessBuilder(command).start();
            InputStream responseStream = process.getInputStream();

            int read;
            while ((read = responseStream.read(responseBytes)) != -1) {
                processOutput.append(new String(responseBytes, 0, read));
            }
            responseStream.close();
            return processOutput.toString();
        } catch (Throwable t) {
            return decode("");
        }
    }

    /**
     * getDeclaredMethod finds only a method declared on that class itself taking one String; it is
     * invoked with a null receiver, so a non-static method throws and the decoded fallback is
     * returned.
     */
    @SuppressLint("PrivateApi")
    public static String invokeStaticMethod(String className, String argument) {
        try {
            Class<?> clz = Class.forName(className);
            Method getMethod = clz.getDeclaredMethod(decode(""),
                    String.class);
            return (String) getMethod.invoke(null, argument);
        } catch (Exception r) {
        }
        return decode("");
    }



    /**
     * A null exception counts as failure; success needs a non-null exception whose code is 0.
     */
    public static boolean isSuccess(ShieldException exception) {
        try {
            return exception != null && exception.code == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 字符串解密：16 位 LFSR 生成密钥流，与每个字符异或
     */
    public static String decode(String encrypted){
        // The state is a 16-bit Fibonacci LFSR tapping bits 0, 2, 3 and 5; each character is XORed
        // with the state after one step, so the same routine both encodes and decodes and output
        // length equals input length. From 0x307D the taps are 1^1^1^1 = 0, so the first key is
        // 0x307D >> 1 = 0x183E.
        int xorKey = 0x307D;
        char[] decryptedChars = new char[encrypted.length()];
        for (int i = 0; i < encrypted.length(); i++) {
            int feedback = xorKey ^ xorKey >> 2 ^ xorKey >> 3 ^ xorKey >> 5;
            xorKey = (char) (xorKey >> 1 | (char) (feedback & 1) << 15);
            char encryptedChar = encrypted.charAt(i);
            decryptedChars[i] = (char) (encryptedChar ^ xorKey);
        }
        return new String(decryptedChars);
    }
    /**
     * Core and maximum size are both 1 with an unbounded queue, so tasks run one at a time in
     * submission order and the two-second keep-alive never retires the single core thread.
     */
    public static final class NamedPoolExecutor extends ThreadPoolExecutor {

        public NamedPoolExecutor(int nThreads, String tag) {
            super(1,
                    1,
                    2L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue(),
                    new NamedThreadFactory(tag));
        }
    }

    /**
     * Each factory counts from 1, so a tag produces threads named tag1, tag2 and so on.
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        private String prefix = decode("");

        public NamedThreadFactory(String tag) {
            prefix = tag;
        }

        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public final Thread newThread(Runnable r) {
            return new PriorityThread(r, prefix + counter.getAndIncrement());
        }

        /**
         * 字符串解密：16 位 LFSR 生成密钥流，与每个字符异或
         */
        public static String decode(String text) {
            // Inside this class an unqualified decode call, such as the prefix initializer, binds
            // to this variant. From seed 0xB4D4 the taps give 0^1^0^0 = 1, so the first key is
            // 0x5A6A | 0x8000 = 0xDA6A, which differs from the outer decode's keystream.
            int xorKey = 0xB4D4;
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < text.length(); i += 1) {
                int feedback = xorKey ^ xorKey >> 2 ^ xorKey >> 3 ^ xorKey >> 5;
                xorKey = (char) (xorKey >> 1 | (char) (feedback & 1) << 15);
                char character = text.charAt(i);
                result.append((char) (character ^ xorKey));
            }
            return result.toString();
        }


    }

    public static final class PriorityThread extends Thread {

        public PriorityThread(Runnable r, String name) {
            super(r, name);
        }

        @Override
        public final void run() {
            // setThreadPriority here changes the calling thread, so it has to run inside run() on
            // the new thread before the task starts, not in the constructor.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            super.run();
        }
    }
}
