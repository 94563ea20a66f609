/*
 * Builds styled text and rounded backgrounds. Each span method wraps the input in a new
 * SpannableStringBuilder and attaches spans with SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later
 * at a span's edge is not styled. Both colour methods use the same fixed colour.
 * createClickableSpan appends the clickable text and forwards clicks to a MpgDialogActivity
 * listener.
 */
package com.meta.android.mpg.common.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.meta.android.mpg.common.api.internal.ui.activity.MpgDialogActivity;

/**
 * 以各种样式编排文本的帮助类。
 */
public class TextStyles {

    /**
     * 创建一个圆形角落的(背景)颜色的可绘制对象。
     *
     * @param radius 边角的半径。
     * @param color 填充颜色。
     * @return 已创建的圆角颜色的可绘制对象。
     */
    public static GradientDrawable createRoundedBackground(final float radius, final int color) {
        final GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }

    /**
     * 创建固定范围的颜色文本。
     *
     * @param text 原始的完整消息文本。
     * @param start 颜色跨度的开始索引。
     * @param end 颜色跨度的结束索引。
     * @return 已创建的颜色的格式文本。
     */
    public static SpannableStringBuilder createColorSpan(final String text, final int start, final int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // setSpan throws IndexOutOfBoundsException when start or end lies outside the text or end
        // comes before start.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 创建可点击的范围。
     *
     * @param text 原始的完整消息文本。
     * @param spanText 可点击范围的目标文本。
     * @param listener 已单击范围的动作侦听器。
     * @return 已创建可点击范围的样式文本。
     */
    public static SpannableStringBuilder createClickableSpan(final String text, final String spanText, final MpgDialogActivity.OnSpanClickListener listener) {
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        // The span covers exactly the appended part, so "Read " plus "terms" gives the range 5 to
        // 10.
        style.append(spanText);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null listener makes the click do nothing. The TextView also needs a movement
                // method such as LinkMovementMethod for onClick to fire.
                if (listener != null) {
                    listener.onSpanClick(widget);
                }
            }
        }, text.length(), style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 用一个唯一的颜色创建一些跨度。
     *
     * @param text 原始的完整消息文本。
     * @param spans 要着色的文本范围，每个数组的前两项为开始索引和结束索引。
     * @return 已创建的颜色的格式文本。
     */
    public static SpannableStringBuilder createColorSpans(final String text, final int[]... spans) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (int[] span : spans) {
            // Arrays shorter than two and empty or reversed ranges are skipped. For example, {2,5}
            // colours indices 2 to 4, while {5,5} and {7} add nothing. Extra items in an array are
            // ignored, and out-of-range indices still throw.
            if (span.length >= 2 && span[0] < span[1]) {
                // A new span object is made for each range because setting an already attached
                // span again moves it instead of adding a copy.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("")), span[0], span[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return style;
    }

}
