/*
 * Draws a seven-column grid of days under a header row of week-day names: either the whole shown
 * month, or only the week holding the selected day. shownDays builds the cells for the current
 * mode and is called by onMeasure, onDraw and onTouchEvent, so height, drawing and hit testing
 * share one layout. Paging and taps go through changeMonthIfNeeded, which reports month changes,
 * and then select, which copies a matching scheme onto the day and reports it. Days outside the
 * min/max range are drawn grey and are reported through onCalendarOutOfRange instead of being
 * selected.
 */
package com.garvabex.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * The course calendar: a month grid (or, shrunk, the week of the selected day) with a header of
 * week days, course-day marks (schemes), a selected day, a range, and paging by month or week.
 */
public class CalendarView extends View {

    /**
     * isClick is true only for taps; paging and scrollToCurrent pass false. Days outside the range
     * go to onCalendarOutOfRange and are not selected.
     */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        /** @param isMonthView true when the month grid shows, false for the week row */
        void onViewChange(boolean isMonthView);
    }

    /**
     * Column order starts with Sunday, matching the DAY_OF_WEEK - 1 offset in shownDays.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint schemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to scale text, row height and the scheme dot.
     */
    private final float density;

    private Calendar minDate = Calendar.of(1971, 1, 1);
    private Calendar maxDate = Calendar.of(2055, 12, 31);
    /**
     * Starts on today, and the shown month starts on today's month.
     */
    private Calendar selected = Calendar.of(java.util.Calendar.getInstance());
    private int shownYear = selected.getYear();
    private int shownMonth = selected.getMonth();
    private boolean monthMode = true;
    private String maskText = "";
    /**
     * Keyed by the yyyymmdd toString of each day, so any Calendar for the same date finds its
     * mark.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        selectPaint.setColor(Color.parseColor("#FFC71B"));
        schemePaint.setColor(Color.parseColor("#FF7B3B"));
        maskPaint.setTextAlign(Paint.Align.CENTER);
        maskPaint.setTextSize(120 * density);
        maskPaint.setColor(Color.parseColor("#0F000000"));
    }

    // ---- state ----

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month (1-12). */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /**
     * Bounds are inclusive, as inRange shows; the current selection is not moved into the new
     * range.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = Calendar.of(minYear, minMonth, minDay);
        maxDate = Calendar.of(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** Replaces the course-day marks. */
    public void setSchemeDate(Map<String, Calendar> map) {
        // Keys are rebuilt from each value's toString, so the keys of the given map are ignored.
        schemes.clear();
        if (map != null) {
            for (Calendar c : map.values()) schemes.put(c.toString(), c);
        }
        invalidate();
    }

    /** The large faint text drawn behind the month grid. */
    public void setMaskTextViewContent(String text) {
        maskText = text == null ? "" : text;
        invalidate();
    }

    /** Start (first day, 0:00) and end (first day of the next month, 0:00) of a month, in millis. */
    public Pair<Long, Long> getMonthTime(int year, int month) {
        // The pair is half-open; add rolls month 12 over to January of the next year.
        java.util.Calendar c = Calendar.of(year, month, 1).toJava();
        long start = c.getTimeInMillis();
        c.add(java.util.Calendar.MONTH, 1);
        return new Pair<>(start, c.getTimeInMillis());
    }

    /**
     * Called from CalendarLayout. Returning to month mode shows the month of the selected day, and
     * requestLayout follows because the height changes between one row and the month's rows.
     */
    void setMonthMode(boolean month) {
        if (monthMode == month) return;
        monthMode = month;
        if (month) {
            shownYear = selected.getYear();
            shownMonth = selected.getMonth();
        }
        requestLayout();
        invalidate();
        if (viewChangeListener != null) viewChangeListener.onViewChange(month);
    }

    // ---- paging ----

    public void scrollToPre() {
        if (monthMode) scrollMonth(-1);
        else scrollWeek(-1);
    }

    public void scrollToNext() {
        if (monthMode) scrollMonth(1);
        else scrollWeek(1);
    }

    /** Back to today: reports the month and selects today. */
    public void scrollToCurrent() {
        // Unlike changeMonthIfNeeded, this reports the month change even when today's month is
        // already shown.
        Calendar today = Calendar.of(java.util.Calendar.getInstance());
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        requestLayout();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        select(today, false);
    }

    /**
     * A month lying wholly outside the range reports its nearest edge instead: the last day when
     * going back, the first day when going forward. Otherwise it selects the first day, or minDate
     * if that is later, or today when paging lands on the current month.
     */
    private void scrollMonth(int delta) {
        java.util.Calendar c = Calendar.of(shownYear, shownMonth, 1).toJava();
        c.add(java.util.Calendar.MONTH, delta);
        Calendar first = Calendar.of(c);
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        Calendar last = Calendar.of(c);
        // The month passes if any of its days is in range.
        if (last.compareTo(minDate) < 0 || first.compareTo(maxDate) > 0) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(delta < 0 ? last : first);
            return;
        }
        Calendar target = first.compareTo(minDate) < 0 ? minDate : first;
        if (first.getYear() == getCurYear() && first.getMonth() == getCurMonth()) {
            target = Calendar.of(java.util.Calendar.getInstance());
        }
        changeMonthIfNeeded(target);
        select(target, false);
    }

    /**
     * Moves the selection by exactly seven days, which keeps the weekday; crossing into another
     * month updates the shown month.
     */
    private void scrollWeek(int delta) {
        java.util.Calendar c = selected.toJava();
        c.add(java.util.Calendar.DAY_OF_MONTH, 7 * delta);
        Calendar target = Calendar.of(c);
        if (!inRange(target)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(target);
            return;
        }
        changeMonthIfNeeded(target);
        select(target, false);
    }

    private void changeMonthIfNeeded(Calendar target) {
        if (target.getYear() != shownYear || target.getMonth() != shownMonth) {
            shownYear = target.getYear();
            shownMonth = target.getMonth();
            requestLayout();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
        }
    }

    private boolean inRange(Calendar c) {
        return c.compareTo(minDate) >= 0 && c.compareTo(maxDate) <= 0;
    }

    /**
     * The scheme is copied onto the given day object, so the listener sees the mark.
     */
    private void select(Calendar day, boolean isClick) {
        Calendar scheme = schemes.get(day.toString());
        if (scheme != null) day.setScheme(scheme.getScheme());
        selected = day;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    // ---- layout and drawing ----

    /** The days shown, row by row (7 a row); days of neighbouring months fill the first and last row. */
    private Calendar[] shownDays() {
        java.util.Calendar c;
        int rows;
        if (monthMode) {
            c = Calendar.of(shownYear, shownMonth, 1).toJava();
            // lead counts the cells before the 1st, with Sunday as 0; a 31-day month starting on a
            // Saturday has lead 6 and (6 + 31 + 6) / 7 = 6 rows.
            int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
            int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            rows = (lead + days + 6) / 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        } else {
            c = selected.toJava();
            // Steps back to the Sunday of the selected day's week.
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            rows = 1;
        }
        Calendar[] out = new Calendar[rows * 7];
        for (int i = 0; i < out.length; i++) {
            out[i] = Calendar.of(c);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    private float rowHeight() {
        return 44 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = shownDays().length / 7;
        // One extra row holds the header, so a 5-row month is 6 × 44 dp high; the width is taken
        // from the spec as is.
        int height = (int) (rowHeight() * (rows + 1));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / 7f;
        float row = rowHeight();
        if (monthMode && maskText.length() > 0) {
            // Centred in the area under the header; adding a third of the text size shifts the
            // baseline down so the glyphs sit roughly centred.
            canvas.drawText(maskText, getWidth() / 2f, row + (getHeight() - row) / 2f + maskPaint.getTextSize() / 3f, maskPaint);
        }
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cell * i + cell / 2f, row / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
        Calendar[] days = shownDays();
        for (int i = 0; i < days.length; i++) {
            Calendar day = days[i];
            float cx = cell * (i % 7) + cell / 2f;
            float cy = row * (i / 7 + 1) + row / 2f;
            // Only month mode greys the days of other months; the week row draws them normally.
            boolean other = monthMode && day.getMonth() != shownMonth;
            if (day.equals(selected)) {
                // The radius is the smaller cell side divided by 2.4, which leaves a margin around
                // the highlight.
                canvas.drawCircle(cx, cy, Math.min(cell, row) / 2.4f, selectPaint);
            }
            if (schemes.containsKey(day.toString())) {
                canvas.drawCircle(cx, cy + row / 3f, 2.5f * density, schemePaint);
            }
            // Grey is checked before today's orange, so a today that is out of range or in another
            // month is drawn grey.
            if (!inRange(day) || other) textPaint.setColor(Color.parseColor("#CCCCCC"));
            else if (day.isCurrentDay()) textPaint.setColor(Color.parseColor("#FF7B3B"));
            else textPaint.setColor(Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day.getDay()), cx, cy + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN is what makes the later ACTION_UP arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        float row = rowHeight();
        // Row index under the header: with 88 px rows, y = 200 gives (200 - 88) / 88 = 1, the
        // second day row.
        int r = (int) ((event.getY() - row) / row);
        int col = (int) (event.getX() / (getWidth() / 7f));
        Calendar[] days = shownDays();
        int index = r * 7 + col;
        // Taps on the header, below the last row or past the right edge are swallowed without a
        // selection.
        if (event.getY() < row || index < 0 || index >= days.length || col > 6) return true;
        Calendar day = days[index];
        if (!inRange(day)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return true;
        }
        // A tap on a day from a neighbouring month switches the shown month to that month.
        changeMonthIfNeeded(day);
        select(day, true);
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
