package app.util;

import android.os.Build;
import android.view.View;

public abstract class MediaUtils {

    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * Clamped to 0..100, and 0 when duration is zero or negative. For example, progress 30000 and
     * duration 120000 give 25. Progress past the duration gives 100.
     */
    public static int percent(long progress, long duration) {
        int result = duration > 0
                ? (int) ((progress * 1.0 / duration) * 100)
                : 0;
        result = Math.min(Math.max(0, result), 100);
        return result;
    }

    /**
     * 获得播放时间的文本
     */
    public static String formatDuration(long duration) {
        StringBuilder stringBuilder = new StringBuilder();
        long min = duration / (1000 * 60);
        long second = duration % (1000 * 60 * 60) % (1000 * 60) / 1000;
        if (min >= 10) {
            stringBuilder.append(min);
        } else if (min > 0) {
            stringBuilder.append(0);
            stringBuilder.append(min);
        } else {
            stringBuilder.append("00");
        }
        stringBuilder.append(":");
        if (second >= 10) {
            stringBuilder.append(second);
        } else if (second > 0) {
            stringBuilder.append(0);
            stringBuilder.append(second);
        } else {
            stringBuilder.append("00");
        }
        return stringBuilder.toString();
    }

    /**
     * When z is true, all system UI flags are cleared. Otherwise the flags depend on the API
     * level, and older levels get a lighter hide. A null view is ignored.
     */
    public static void setImmersive(View view, boolean z) {
        if (view == null) {
            return;
        }

        if (z) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (Build.VERSION.SDK_INT >= 16) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }
}
