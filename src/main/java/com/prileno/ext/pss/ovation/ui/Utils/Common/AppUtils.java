/*
 * Static helpers for Android UI and device tasks. They read assets and streams into strings, build
 * icon drawables from a font, show alert and choice dialogs, launch share, mail, store and call
 * intents, and read version info. Other helpers convert dp and colors, parse integers, and rotate
 * and crop NV21 camera frames into bitmaps. Most methods stand alone. All alertMessage overloads
 * funnel into the eight-argument one, every mailTo builds its intent with mailToIntent, and
 * byteArrayToBitmap runs rotateNV21 before cropping and JPEG compression. Most failures are caught
 * and printed, and a fallback value is returned.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Common;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Activities.AppBaseActivity;
import com.prileno.ext.pss.ovation.ui.Utils.Font.FontDrawerBuilder;
import com.prileno.ext.pss.ovation.ui.Utils.Fragments.AppFragment;
import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Returns "" on any failure, such as a missing asset. The opened stream is closed through the
     * reader in getContentFromInputStream.
     */
    public static String getAssetFileData(Context context, String url) {
        String data = "";

        try {
            AssetManager assetManager = context.getAssets();
            InputStream fileInputStream = assetManager.open(url);
            data = getContentFromInputStream(fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * readLine drops line terminators and lines are appended without them, so "a\nb" comes back as
     * "ab". Bytes are decoded with the default charset. If an IOException occurs, the text read so
     * far is returned, and closing the reader also closes the stream.
     */
    public static String getContentFromInputStream(InputStream inputStream) {
        StringBuilder data = new StringBuilder("");
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = br.readLine()) != null) {
                data.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data.toString();
    }

    public static Drawable getMenuDrawer(Context context, @StringRes int iconsId) {
        return getMenuDrawer(context, iconsId, Color.WHITE);
    }

    public static Drawable getMenuDrawer(Context context, @StringRes int iconsId, @ColorInt int color) {
        return getMenuDrawer(context, iconsId, color, 25);
    }

    /**
     * The shorter overloads default to white and 25. size is taken as dp and converted to pixels
     * with getDPUnit before it becomes the paint's text size.
     */
    public static Drawable getMenuDrawer(Context context, @StringRes int iconsId, @ColorInt int color, int size) {
        FontDrawerBuilder builder = new FontDrawerBuilder(context, iconsId, PixelFormat.TRANSLUCENT);
        builder.getPaint().setColor(color);
        builder.getPaint().setTextSize(AppUtils.getDPUnit(context, size));

        return builder.build();
    }

    /**
     * Not cancelable and with an empty title. The positive button runs yesListener and the
     * negative one only cancels the dialog. A null yesListener leaves out the positive button.
     */
    public static void alertScanNullResultDialog(Context context, DialogInterface.OnClickListener yesListener) {
        alertMessage(context,
                false,
                "",
                context.getString(R.string.label_not_found),
                context.getString(R.string.browse),
                context.getString(R.string.try_again),
                yesListener,
                (dialog, which) -> {
                    dialog.cancel();
                });
    }

    public static void alertMessage(Context context, String title, String message) {
        // Both listeners are null, so this dialog shows no buttons and can only be dismissed by
        // back or an outside tap.
        alertMessage(context, true, title, message, "", "", null, null);
    }

    public static void alertMessage(Context context, String title, String message, String yesTitle) {
        alertMessage(context, true, title, message, yesTitle, "", (dialog, which) -> dialog.dismiss(), null);
    }

    public static void alertMessage(Context context, String title, String message, String yesTitle, DialogInterface.OnClickListener yesListener) {
        alertMessage(context, true, title, message, yesTitle, "", yesListener, null);
    }

    public static void alertMessage(Context context, boolean cancelable,
                                    String title, String message,
                                    String yesTitle, DialogInterface.OnClickListener yesListener) {
        alertMessage(context, cancelable, title, message, yesTitle, "", yesListener, null);
    }

    public static void alertMessage(Context context, boolean cancelable,
                                    String title, String message,
                                    String yesTitle, String noTitle,
                                    DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);

        // A button appears only when its listener is non-null; a title alone adds nothing. noTitle
        // "" with a null noListener therefore shows a single button.
        if (yesListener != null)
            builder.setPositiveButton(yesTitle, yesListener);

        if (noListener != null)
            builder.setNegativeButton(noTitle, noListener);

        builder.show();
    }

    /**
     * Reads a static int field by name through reflection, such as a constant in a generated
     * resource class. The argument to getInt is ignored for static fields. A missing field, a
     * non-int field or an instance field all end in -1.
     */
    public static int getResId(String resName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getDPUnit(Context context, int valueInDP) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
        return (int) (valueInDP * scale + 0.5f);
    }

    public static int[] convertRGBColors(int[][] RGBColors) {
        int[] pieColors = new int[RGBColors.length];
        int index = 0;
        for (int[] rgb : RGBColors) {
            // Each row needs at least red, green and blue in 0 to 255, and extra entries are
            // ignored. The resulting colors are fully opaque.
            pieColors[index] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            index++;
        }

        return pieColors;
    }

    /**
     * windowToken should come from a view in the window that currently shows the keyboard; flag 0
     * hides it unconditionally.
     */
    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    public static String getFullHexColorString(Context context, @ColorRes int colorRes) {
        // Gives, for example, "#3366cc", with alpha always dropped.
        return "#" + AppUtils.getHexColorString(context, colorRes);
    }

    /**
     * The RGB part as six hex digits, whatever the alpha: 0x803366CC gives "3366cc".
     */
    public static String getHexColorString(Context context, @ColorRes int colorRes) {
        return String.format("%06x", ContextCompat.getColor(context, colorRes) & 0xFFFFFF);
    }

    /**
     * True for anything Integer.parseInt accepts, such as "-12" or "+7". False for null, "", "1.5"
     * or values outside the int range.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns -1 on failure, which cannot be told apart from the input "-1".
     */
    public static int toInt(String str) {
        int value = -1;
        try {
            value = Integer.parseInt(str);
        } catch (NumberFormatException | NullPointerException ignored) {

        }
        return value;
    }

    public static String Capitalize(String string) {
        // Only the first character is upper-cased, using the default locale; null and "" are
        // returned as they are.
        return string != null && !string.isEmpty() ? string.substring(0, 1).toUpperCase() + string.substring(1) : string;
    }

    public static void ShareModule(Context context, String moduleName, String moduleType, int moduleIndex) {
        ShareModule(context, moduleName, moduleType, moduleIndex, -1, -1);
    }

    public static void ShareModule(Context context, String moduleName, String moduleType, int moduleIndex, int sectionIndex, int subSectionIndex) {

        // The section and sub-section pair is appended only when both indexes are 0 or more, so
        // the short overload's -1 values leave it out.
        String linkQueryParams = String.format("%s=%s&%s=%s", Values.PARAM_MODULE_TYPE_KEY, moduleType, Values.PARAM_MODULE_INDEX_KEY, moduleIndex);

        if (sectionIndex > -1 && subSectionIndex > -1)
            linkQueryParams = String.format("%s&%s=%s&%s=%s", linkQueryParams, Values.PARAM_SECTION_INDEX_KEY, sectionIndex, Values.PARAM_SUB_SECTION_INDEX_KEY, subSectionIndex);

        // Base64.DEFAULT breaks output into lines and adds a trailing newline; removing them keeps
        // the value on one line inside the link.
        String encodedQuery = Base64.encodeToString(linkQueryParams.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replace("\n", "").trim();

        // The encoded query is placed into the deep-link format string along with the scheme and
        // host.
        String deepLink = context.getString(R.string.deep_link_url
                , context.getString(R.string.deep_link_scheme)
                , context.getString(R.string.deep_link_host_module)
                , encodedQuery);
        try {
            String shortUrl = context.getString(R.string.deep_link_endpoint
                    , context.getString(R.string.endpoint), URLEncoder.encode(deepLink, StandardCharsets.UTF_8.toString()));

            String body = context.getString(R.string.share_description)
                    .replace("{Title}", moduleName)
                    .replace("{Link}", shortUrl)
                    .replace("{AppStoreLink}", context.getString(R.string.url_ios_app))
                    .replace("{PlayStoreLink}", context.getString(R.string.url_external_market, context.getPackageName()));

            // Initialize a new intent
            Intent intent = new Intent(Intent.ACTION_SEND);

            // Set the type of intent
            intent.setType("text/plain");

            // Add a subject
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject));

            // Add some description
            intent.putExtra(Intent.EXTRA_TEXT, body);

            // Create a chooser for the intent
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_title));

            // Display the chooser
            context.startActivity(chooser);
        } catch (Exception e) {
            // Any failure while building or launching the share only gets printed, and nothing is
            // shown to the user.
            e.printStackTrace();
        }
    }

    public static String getVersionName(Context context) {

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String version = pInfo.versionName;

            return context.getString(R.string.app_version, version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to the fixed label "7.0" when the package info cannot be read.
            return context.getString(R.string.app_version, "7.0");
        }
    }

    public static String getBuildNumber(Context context) {

        try {
            long buildCode;
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and later, getLongVersionCode also carries the major version in its upper
            // 32 bits; older releases only have the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                buildCode = pInfo.getLongVersionCode();
            else
                buildCode = pInfo.versionCode;

            return buildCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    /**
     * Rotates an NV21 frame clockwise by 0, 90, 180 or 270 degrees, with an optional horizontal
     * mirror. The frame is a width×height Y plane followed by interleaved chroma pairs at half
     * resolution, 1.5 bytes per pixel in total. Rotation 0 returns the input array itself and
     * ignores flipHorizontal. Other multiples of 90 outside 0 to 270 throw
     * IllegalArgumentException, and a length other than width*height*3/2 throws IOException:
     * 640×480 needs 460800 bytes.
     */
    public static byte[] rotateNV21(final byte[] yuv,
                                    final int width,
                                    final int height,
                                    final int rotation,
                                    final boolean flipHorizontal) throws IOException {
        if (rotation == 0) {
            return yuv;
        }
        if (rotation % 90 != 0 || rotation < 0 || rotation > 270) {
            throw new IllegalArgumentException("0 <= rotation < 360, rotation % 90 == 0");
        }

        final byte[] output = new byte[yuv.length];
        final int frameSize = width * height;

        final boolean swap = rotation % 180 != 0;
        // Without mirroring, 90 and 180 flip x and 270 does not; mirroring inverts that choice.
        // Together with the swap and yflip, 90 maps source (i, j) to (height-1-j, i), which is a
        // clockwise quarter turn.
        final boolean xflip = flipHorizontal ? (rotation % 270 == 0) : (rotation % 270 != 0);
        final boolean yflip = rotation >= 180;

        final int expected_yuv_size = frameSize * 3 / 2;
        if (expected_yuv_size != yuv.length) {
            throw new IOException("provided width and height don't jive with the data length (" + yuv.length + "). Width: " + width + " height: " + height + " = data length: " + expected_yuv_size);
        }
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                final int yIndex = (j * width) + i;
                // Each 2×2 block of pixels shares one chroma pair on row j>>1, starting at the
                // even column i&~1. For even width and height the pair stays whole through the
                // flips, so every write for a block carries the same two bytes in the same order.
                final int uIndex = (j >> 1) * width + frameSize + (i & ~1);
                final int vIndex = uIndex + 1;

                final int w = swap ? height : width;
                final int h = swap ? width : height;
                int i_dst = swap ? j : i;
                int j_dst = swap ? i : j;

                // now decide if and how to flip the image. We use the rotation for this.
                if (xflip) i_dst = w - i_dst - 1;
                // Example: a 4×2 frame at 90 degrees puts source (0,0) at (1,0) of the 2×4 output,
                // which is Y index 1.
                if (yflip) j_dst = h - j_dst - 1;

                final int yIndexOut = j_dst * w + i_dst;
                final int uIndexOut = frameSize + (j_dst >> 1) * w + (i_dst & ~0x1);
                final int vIndexOut = uIndexOut + 1;

                output[yIndexOut] = (byte) (0xff & yuv[yIndex]);
                output[uIndexOut] = (byte) (0xff & yuv[uIndex]);
                output[vIndexOut] = (byte) (0xff & yuv[vIndex]);
            }
        }

        return output;
    }

    /**
     * Rotates, mirroring if mirrorY, then crops a centered rectangle that covers wratio percent of
     * the rotated width and hratio percent of its height. The crop is compressed to JPEG at
     * quality 80 and decoded. Any exception is printed and null is returned. YuvImage accepts only
     * NV21 and YUY2 formats, and the rotation assumes NV21 layout.
     */
    public static Bitmap byteArrayToBitmap(byte[] array, int imageFormat, int w, int h, int rotation, int wratio, int hratio, boolean mirrorY) {
        YuvImage yuvimage;
        ByteArrayOutputStream baos = null;
        byte[] rawImage;
        Bitmap bitmap = null;
        try {
            int wNew = w, hNew = h;
            int x, y, ratioWidth, ratioHeight;
            array = rotateNV21(array, w, h, rotation, mirrorY);

            // For 90 and 270 the output frame is h wide and w high, so the crop and YuvImage use
            // the swapped size.
            if (rotation % 180 > 0) {
                wNew = h;
                hNew = w;
            }

            ratioWidth = Math.round(wratio * wNew / 100.0F);
            ratioHeight = Math.round(hratio * hNew / 100.0F);

            x = (wNew / 2) - (ratioWidth / 2);
            y = (hNew / 2) - (ratioHeight / 2);
            // Example: 640×480 at 90 gives 480×640. With 50 and 25 percent, the crop is 240×160 at
            // x 120 and y 240, so the Rect is (120, 240, 360, 400).
            Rect area = new Rect(x, y, (wNew / 2 + ratioWidth / 2), (hNew / 2 + ratioHeight / 2));

            baos = new ByteArrayOutputStream();
            yuvimage = new YuvImage(array, imageFormat, wNew, hNew, null);

            yuvimage.compressToJpeg(area, 80, baos);
            rawImage = baos.toByteArray();

            bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static void rateThisApp(Context context) {
        try {
            // Tries the store app's URL first and falls back to the web store URL when no activity
            // handles it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_local_market, context.getPackageName()))));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_external_market, context.getPackageName()))));
        }
    }

    public static void shareThisApp(Context context) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String externalStoreURL = context.getString(R.string.url_external_market, context.getPackageName());
        // The placeholders {AppName}, {AppStoreLink} and {PlayStoreLink} in the message resource
        // are replaced with the app name and store URLs.
        String messageBody = context.getString(R.string.share_this_app_message)
                .replace("{AppName}", context.getString(R.string.app_name)).
                        replace("{AppStoreLink}", context.getString(R.string.url_ios_app))
                .replace("{PlayStoreLink}", context.getString(R.string.url_external_market, context.getPackageName()));

        shareIntent.putExtra(Intent.EXTRA_TEXT, messageBody);
        try {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_this_app_title)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context, context.getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
        }
    }

    public static void feedBack(Context context) {
        // The feedback_message string is passed as the subject, and the body is empty.
        mailTo(context, context.getString(R.string.feedback_title),
                new String[]{context.getString(R.string.emerson_email)},
                context.getString(R.string.feedback_message), "");
    }

    public static void mailTo(Context context, String title, String[] to, String subject, String body) {
        try {
            context.startActivity(mailToIntent(to, subject, body, title));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context, context.getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
        }
    }

    public static void mailTo(AppActivity context, String title, int resultCode, String[] to, String subject, String body) {
        try {
            // resultCode is passed as the request code, so the result comes back to this
            // activity's onActivityResult under that value.
            context.startActivityForResult(mailToIntent(to, subject, body, title), resultCode);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context, context.getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
        }
    }

    public static void mailTo(AppFragment context, String title, int resultCode, String[] to, String subject, String body) {
        try {
            // Same as above, except the result comes to the fragment and the toast uses the
            // fragment's context.
            context.startActivityForResult(mailToIntent(to, subject, body, title), resultCode);
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(context.getContext(), context.getContext().getString(R.string.no_email_app_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The parameter order here (to, subject, body, title) differs from mailTo's (title, to,
     * subject, body). ACTION_SENDTO with a bare "mailto:" limits handlers to mail apps, and the
     * chooser shows title.
     */
    public static Intent mailToIntent(String[] to, String subject, String body, String title){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        return Intent.createChooser(emailIntent, title);
    }

    public static void callNumber(AppBaseActivity activity, String phoneNo) {
        // When CALL_PHONE is not granted, this only asks for it and places no call. The answer
        // arrives in the activity's onRequestPermissionsResult under
        // CALL_PHONE_PERMISSION_REQUEST, where the call would have to be made again.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + phoneNo));
            activity.startActivity(callIntent);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, Values.CALL_PHONE_PERMISSION_REQUEST);
        }
    }

    public static String getRawResource(Context context, int resId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                context.getPackageName() + "/" + resId;
    }

    public static void faultToolVersionDialog(Context context, String[] values, String selected, boolean cancelable, IEventListener<String> callback) {
        // Only the keys "3.4" and "3.5" have labels, so any other entry in values is listed with a
        // null label.
        Map<String, String> faultToolVersions = new LinkedHashMap<>();
        faultToolVersions.put("3.4", context.getString(R.string.fault_tool_3_4_version));
        faultToolVersions.put("3.5", context.getString(R.string.fault_tool_3_5_version));

        int selectedIdx = -1;
        int index = 0;
        List<String> toolVersions = new ArrayList<>();
        for (String version : values) {
            if (version.equals(selected)) {
                // selectedIdx stays -1 when selected is not in values, which leaves no item
                // checked.
                selectedIdx = index;
            }

            toolVersions.add(faultToolVersions.get(version));
            index++;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.select_version));
        builder.setCancelable(cancelable);

        // Labels are shown in the order of values, and a tap dismisses the dialog and passes the
        // raw value, not its label, to callback.
        builder.setSingleChoiceItems(toolVersions.toArray(new String[0]), selectedIdx, (dialog, which) -> {
            dialog.dismiss();
            callback.onListen(values[which]);
        });

        // Without a cancel button, a non-cancelable dialog can be closed only by choosing an item.
        if (cancelable) {
            builder.setNegativeButton(context.getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
        }

        builder.show();
    }
}
